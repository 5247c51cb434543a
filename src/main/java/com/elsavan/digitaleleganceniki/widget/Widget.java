/*
 * Contract for a watch-face widget: set up with init, painted with draw and positioned through x
 * and y, and it also receives data and builds low-power views through its parent interfaces.
 */
package com.elsavan.digitaleleganceniki.widget;

import android.app.Service;
import android.graphics.Canvas;

import com.elsavan.digitaleleganceniki.data.MultipleWatchDataListener;

public interface Widget extends MultipleWatchDataListener, HasSlptViewComponent {

    void init(Service context);

    void draw(Canvas canvas, float startX, float startY, float width, float height);

    int getX();

    int getY();

    void setX(int i);

    void setY(int i);
}
