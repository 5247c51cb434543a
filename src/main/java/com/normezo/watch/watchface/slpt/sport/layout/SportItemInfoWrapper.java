package com.normezo.watch.watchface.slpt.sport.layout;

import android.content.Context;
import android.graphics.Typeface;

import com.elsavan.DigitalEleganceNiki.R;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.core.SlptViewComponent;

public class SportItemInfoWrapper {

    /**
     * The low-battery sign: its text in the given colour, on the given background colour (0 for
     * none), as high as the low-battery height.
     */
    public static SlptViewComponent createLowBatteryView(Context context, int color, int backgroundColor) {
        SlptPictureView view = new SlptPictureView();
        view.setStringPicture(context.getString(R.string.low_battery));
        view.setTextAttr(context.getResources().getInteger(R.integer.low_battery_height), color, Typeface.DEFAULT);
        view.background.color = backgroundColor;
        view.alignX = 2;
        return view;
    }
}
