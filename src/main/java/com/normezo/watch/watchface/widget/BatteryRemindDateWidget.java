package com.normezo.watch.watchface.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The battery level as a level picture and "NN%". Its data: the level in percent, an Integer.
 */
public abstract class BatteryRemindDateWidget extends DefaultWatchFaceDataWidget {
    public static final int DATA_TYPE = 10;
    private Drawable[] mLevelDrawables;

    public BatteryRemindDateWidget(Resources resources, int x, int y, int model, ImageFont font) {
        super(resources, x, y, model, font);
    }

    /**
     * The level pictures from empty to full; loaded once, at the first level.
     */
    protected abstract Drawable[] loadLevelDrawables(int level);

    @Override
    public int getDataType() {
        return DATA_TYPE;
    }

    @Override
    public void onDataUpdate(int type, Object... objects) {
        int level = (Integer) objects[0];
        if (mLevelDrawables == null) {
            mLevelDrawables = loadLevelDrawables(level);
        }
        mIcon = mLevelDrawables[level * (mLevelDrawables.length - 1) / 100];
        mText = level + "%";
    }
}
