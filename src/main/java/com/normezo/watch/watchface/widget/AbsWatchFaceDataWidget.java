package com.normezo.watch.watchface.widget;

import android.graphics.Canvas;

import com.normezo.watch.watchface.WatchDataListener;

/**
 * A part of a face that shows the data of its type; it draws in its own coordinates, which the
 * engine places at getX(), getY().
 */
public abstract class AbsWatchFaceDataWidget implements WatchDataListener {

    public abstract int getX();

    public abstract int getY();

    public abstract void onDraw(Canvas canvas);
}
