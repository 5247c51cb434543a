/*
 * Stores a widget's x and y, both 0 until set; DigitalWatchFace passes them to draw as startX and
 * startY.
 */
package com.elsavan.digitaleleganceniki.widget;

/**
 * Keeps a widget's position.
 */
public abstract class AbstractWidget implements Widget {
    private int x;
    private int y;

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setX(int i) {
        x = i;
    }

    @Override
    public void setY(int i) {
        y = i;
    }
}
