/*
 * Holds the layout fields that every low-power view shares and serialises them through a
 * KeyWriter. Subclasses append their own data after the base fields. They can also draw text into
 * PNG pictures using the stored text attributes.
 */
package com.solvodor.iwds.slpt.view.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solvodor.iwds.slpt.view.utils.KeyWriter;

import java.io.ByteArrayOutputStream;

/**
 * Base of all low-power views. The configuration it writes is read by the watch's SLPT service,
 * which lays out and draws the views while the main processor sleeps.
 */
public abstract class SlptViewComponent {
    /**
     * These are the type codes that subclasses return from initType; the chosen value is the first
     * thing written in a view's record.
     */
    public static final short SVIEW_PIC = 1;
    public static final short SVIEW_LINEAR_LAYOUT = 2;
    public static final short SVIEW_FRAME_LAYOUT = 3;
    public static final short SVIEW_ABSOLUTE_LAYOUT = 4;
    public static final short SVIEW_ROTATE_VIEW = 5;
    public static final short SVIEW_ARC_ANGLE_PIC = 6;
    public static final short SVIEW_ANALOG_HOUR = 7;
    public static final short SVIEW_ANALOG_MINUTE = 8;
    public static final short SVIEW_TODAY_STEP_ARC = 9;
    public static final short SVIEW_HOUR_H = 10;
    public static final short SVIEW_HOUR_L = 11;
    public static final short SVIEW_MINUTE_H = 12;
    public static final short SVIEW_MINUTE_L = 13;
    public static final short SVIEW_MONTH_H = 14;
    public static final short SVIEW_MONTH_L = 15;
    public static final short SVIEW_DAY_H = 16;
    public static final short SVIEW_DAY_L = 17;
    public static final short SVIEW_WEEK = 18;
    public static final short SVIEW_BATTERY = 19;
    public static final short SVIEW_TODAY_STEP_NUM = 20;
    public static final short SVIEW_POWER_NUM = 21;
    public static final short SVIEW_TODAY_STEP_PIC_GROUP = 22;

    public static class Rect {
        public int width;
        public int height;
    }

    public static class Background {
        public int color;
    }

    /**
     * This runs while the base class is being constructed, before a subclass's own field
     * initialisers. So initType must return a constant and must not read subclass fields.
     */
    public final short type = initType();
    public boolean show = true;
    public int startX, startY;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public int alignX, alignY;
    public int descWidth, descHeight;
    public final Rect rect = new Rect();
    public final Background background = new Background();

    /**
     * This stays 0 until setTextAttr is called. SlptNumView draws missing digits only when it is
     * above 0.
     */
    protected float textSize;
    protected int textColor;
    protected Typeface typeface;

    protected abstract short initType();

    public void setStart(int x, int y) {
        startX = x;
        startY = y;
    }

    public void setRect(int width, int height) {
        rect.width = width;
        rect.height = height;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * The attributes with which text of this view is drawn into pictures.
     */
    public void setTextAttr(float size, int color, Typeface typeface) {
        textSize = size;
        textColor = color;
        this.typeface = typeface;
    }

    public void writeConfigure(KeyWriter keyWriter) {
        // The short type widens to a four-byte int. The order of these writes is the record
        // layout, so moving one misaligns every field read after it.
        keyWriter.writeInt(type);
        keyWriter.writeInt(startX);
        keyWriter.writeInt(startY);
        keyWriter.writeInt(rect.width);
        keyWriter.writeInt(rect.height);
        keyWriter.writeInt(paddingLeft);
        keyWriter.writeInt(paddingTop);
        keyWriter.writeInt(paddingRight);
        keyWriter.writeInt(paddingBottom);
        keyWriter.writeInt(alignX);
        keyWriter.writeInt(alignY);
        keyWriter.writeInt(descWidth);
        keyWriter.writeInt(descHeight);
        keyWriter.writeInt(show ? 1 : 0);
        keyWriter.writeInt(background.color);
    }

    /**
     * Draws the text with this view's text attributes into a PNG picture just large enough for it.
     */
    protected byte[] drawString(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The width is the measured text advance rounded up, and the height is the font's
        // ascent-to-descent span. Each is at least 1, so an empty string still yields a 1-by-1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                Math.max(1, metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Drawing at baseline -ascent puts the text's top at the bitmap's top. With ascent -10 and
        // descent 3, the bitmap is 13 high and the baseline sits at y = 10.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
