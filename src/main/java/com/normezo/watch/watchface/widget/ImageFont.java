package com.normezo.watch.watchface.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * A font of one picture per character. A character without a picture takes no room and draws
 * nothing.
 */
public class ImageFont {
    private final String mName;
    private final Map<Character, Bitmap> mChars = new HashMap<>();

    public ImageFont(String name) {
        mName = name;
    }

    public void addChar(char c, Bitmap bitmap) {
        if (bitmap != null) {
            mChars.put(c, bitmap);
        }
    }

    public int getCharWidth(char c) {
        Bitmap bitmap = mChars.get(c);
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getFontWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += getCharWidth(text.charAt(i));
        }
        return width;
    }

    /**
     * y is the top of the text; x is its left, right or centre by the paint's alignment. The
     * paint's colour filter applies.
     */
    public void drawText(Canvas canvas, String text, int x, int y, Paint paint) {
        if (paint.getTextAlign() == Paint.Align.RIGHT) {
            x -= getFontWidth(text);
        } else if (paint.getTextAlign() == Paint.Align.CENTER) {
            x -= getFontWidth(text) / 2;
        }
        for (int i = 0; i < text.length(); i++) {
            Bitmap bitmap = mChars.get(text.charAt(i));
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x, y, paint);
                x += bitmap.getWidth();
            }
        }
    }
}
