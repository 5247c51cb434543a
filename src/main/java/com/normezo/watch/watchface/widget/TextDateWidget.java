/*
 * Shows a date text and a weekday picture taken from a Calendar pushed as time data. onDataUpdate
 * formats the date and picks the picture, and onDraw draws both at positions set beforehand,
 * relative to the widget's origin. Until the first update the date is empty and no weekday picture
 * is drawn.
 */
package com.normezo.watch.watchface.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.normezo.watch.watchface.AbstractWatchFace;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date in an image font and the weekday picture (Sunday first), from the time data.
 */
public class TextDateWidget extends AbsWatchFaceDataWidget {
    private final ImageFont mFont;
    private final Bitmap[] mWeekBitmaps;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int mDateX, mDateY, mWeekX, mWeekY;
    /**
     * Locale.US keeps ASCII digits whatever the device locale. With "MM.dd", March 5 formats as
     * "03.05", so the font needs pictures for the digits and the dot.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM.dd", Locale.US);
    private String mDate = "";
    private Bitmap mWeek;

    public TextDateWidget(Resources resources, int x, int y, int width, int height, ImageFont font,
            Bitmap[] weekBitmaps) {
        super(x, y);
        mFont = font;
        mWeekBitmaps = weekBitmaps;
    }

    public void setDatePosition(int x, int y) {
        mDateX = x;
        mDateY = y;
    }

    public void setWeekPosition(int x, int y) {
        mWeekX = x;
        mWeekY = y;
    }

    public void setDateFormat(String format) {
        mDateFormat = new SimpleDateFormat(format, Locale.US);
    }

    @Override
    public int getDataType() {
        return AbstractWatchFace.DATA_TYPE_TIME;
    }

    @Override
    public void onDataUpdate(int type, Object... objects) {
        Calendar now = (Calendar) objects[0];
        mDate = mDateFormat.format(now.getTime());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index is 0 to 6 and
        // weekBitmaps must hold seven entries.
        mWeek = mWeekBitmaps[now.get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Override
    public void onDraw(Canvas canvas) {
        mFont.drawText(canvas, mDate, mDateX, mDateY, mPaint);
        if (mWeek != null) {
            canvas.drawBitmap(mWeek, mWeekX, mWeekY, mPaint);
        }
    }
}
