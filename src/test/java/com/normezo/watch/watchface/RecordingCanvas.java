/*
 * Both drawBitmap overrides pass through record, which stores one Draw per call in face
 * coordinates before the real drawing runs on the backing bitmap. drawText only keeps the string.
 */
package com.normezo.watch.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A 320 px canvas that also records the text and bitmaps drawn on it, at face coordinates.
 */
public class RecordingCanvas extends Canvas {
    /**
     * One bitmap draw: the bitmap, its top-left corner after the canvas matrix, and the paint's
     * alpha and color filter.
     */
    public static class Draw {
        public Bitmap bitmap;
        public float x, y;
        public int alpha;
        public ColorFilter filter;
    }

    public final List<String> texts = new ArrayList<>();
    public final List<Draw> draws = new ArrayList<>();

    public RecordingCanvas() {
        super(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
    }

    private void record(Bitmap bitmap, float x, float y, Paint paint) {
        Draw draw = new Draw();
        float[] point = {x, y};
        // Mapping through the current matrix turns local coordinates into face coordinates, so a
        // draw at (0, 0) after translate(10, 20) is recorded at (10, 20).
        getMatrix().mapPoints(point);
        draw.bitmap = bitmap;
        draw.x = point[0];
        draw.y = point[1];
        // A null paint draws opaque and unfiltered, so it is recorded as alpha 255 with no filter.
        draw.alpha = paint == null ? 255 : paint.getAlpha();
        draw.filter = paint == null ? null : paint.getColorFilter();
        draws.add(draw);
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
        super.drawText(text, x, y, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        record(bitmap, left, top, paint);
        super.drawBitmap(bitmap, left, top, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        // Only the destination's top-left is kept; any scaling from src to dst is not recorded.
        record(bitmap, dst.left, dst.top, paint);
        super.drawBitmap(bitmap, src, dst, paint);
    }
}
