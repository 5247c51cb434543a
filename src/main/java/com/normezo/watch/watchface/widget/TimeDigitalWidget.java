/*
 * Renders the time from pushed Calendar data. onDataUpdate turns it into hour, minute and AM/PM
 * strings, and onDraw lays them out in the image font. One shared paint draws everything, and its
 * colour filter is switched on only while the minutes are drawn.
 */
package com.normezo.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.normezo.watch.watchface.util.Util;

import java.util.Calendar;

/**
 * "HH:MM" in an image font, centred in its box at (timeX, timeY), the minutes tinted; on the
 * 12-hour clock "AM" or "PM" at (ampmX, ampmY). The time comes as data of the given type: a
 * Calendar and whether the watch uses the 24-hour clock.
 */
public class TimeDigitalWidget extends AbsWatchFaceDataWidget {
    private final int mDataType, mWidth;
    private final ImageFont mFont;
    private final int mTimeX, mTimeY, mAmPmX, mAmPmY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PorterDuffColorFilter mMinuteFilter;
    private String mHour = "00", mMinute = "00", mAmPm;

    public TimeDigitalWidget(int dataType, int x, int y, int width, int height, ImageFont font, int timeX, int timeY,
            int ampmX, int ampmY) {
        super(x, y);
        mDataType = dataType;
        mWidth = width;
        mFont = font;
        mTimeX = timeX;
        mTimeY = timeY;
        mAmPmX = ampmX;
        mAmPmY = ampmY;
    }

    public void setMinuteColor(int color) {
        mMinuteFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getDataType() {
        return mDataType;
    }

    @Override
    public void onDataUpdate(int type, Object... objects) {
        Calendar now = (Calendar) objects[0];
        boolean is24Hour = (Boolean) objects[1];
        // On the 12-hour clock HOUR runs from 0 to 11, so midnight and noon read 0, which the next
        // line shows as 12. At 00:30 that gives "12" with AM.
        int hour = now.get(is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR);
        mHour = Util.formatTime(is24Hour || hour != 0 ? hour : 12);
        mMinute = Util.formatTime(now.get(Calendar.MINUTE));
        mAmPm = is24Hour ? null : now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    }

    @Override
    public void onDraw(Canvas canvas) {
        String hours = mHour + ":";
        // Centres the whole "HH:MM" in the box: with width 200 and a text 120 wide, x is timeX +
        // 40. The paint keeps its default left alignment, so x is the left edge, and integer
        // division drops an odd pixel.
        int x = mTimeX + (mWidth - mFont.getFontWidth(hours + mMinute)) / 2;
        mFont.drawText(canvas, hours, x, mTimeY, mPaint);
        mPaint.setColorFilter(mMinuteFilter);
        mFont.drawText(canvas, mMinute, x + mFont.getFontWidth(hours), mTimeY, mPaint);
        // Clearing the filter keeps the AM/PM text and the next frame's hours untinted. Without a
        // setMinuteColor call the filter is null, and the minutes are untinted too.
        mPaint.setColorFilter(null);
        if (mAmPm != null) {
            mFont.drawText(canvas, mAmPm, mAmPmX, mAmPmY, mPaint);
        }
    }
}
