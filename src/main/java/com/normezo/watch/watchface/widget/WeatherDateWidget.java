package com.normezo.watch.watchface.widget;

import android.content.res.Resources;

import com.normezo.watch.watchface.util.Util;

/**
 * The weather icon and the temperature. Its data: the weather (0 sunny, 1 cloudy, 2 rain, 3 snow),
 * the temperature and its unit (0 Celsius, 1 Fahrenheit), all Integers.
 */
public class WeatherDateWidget extends DefaultWatchFaceDataWidget {
    public static final int DATA_TYPE = 11;

    public WeatherDateWidget(Resources resources, int x, int y, int model, ImageFont font) {
        super(resources, x, y, model, font);
    }

    @Override
    public int getDataType() {
        return DATA_TYPE;
    }

    @Override
    public void onDataUpdate(int type, Object... objects) {
        mIcon = Util.decodeBitmapDrawableFromAssets(mResources,
                String.format("datawidget/weather/%d/%d.png", mModel, (Integer) objects[0]));
        mText = objects[1] + ((Integer) objects[2] == 1 ? "℉" : "℃");
    }
}
