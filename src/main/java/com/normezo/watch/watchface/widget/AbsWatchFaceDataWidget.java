package com.normezo.watch.watchface.widget;

import android.graphics.Canvas;

import com.normezo.watch.watchface.WatchDataListener;

/**
 * A part of a face that shows the data of its type; it draws in its own coordinates, which the
 * engine places at getX(), getY().
 */
public abstract class AbsWatchFaceDataWidget implements WatchDataListener {
    private final int mX, mY;

    /**
     * For a widget that gives its own position.
     */
    public AbsWatchFaceDataWidget() {
        this(0, 0);
    }

    protected AbsWatchFaceDataWidget(int x, int y) {
        mX = x;
        mY = y;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public abstract void onDraw(Canvas canvas);
}
