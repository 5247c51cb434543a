package com.normezo.watch.watchface.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * An icon at (0, iconTop) and, paddingToDrawable to its right, a text in an image font; the
 * subclass sets both from its data.
 */
public abstract class DefaultWatchFaceDataWidget extends AbsWatchFaceDataWidget {
    protected final Resources mResources;
    protected final int mModel;
    protected Drawable mIcon;
    protected String mText = "";
    private final ImageFont mFont;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int mIconTop, mPaddingToDrawable;
    private Drawable mProgressBackground;

    /**
     * model names the face whose pictures the widget takes.
     */
    public DefaultWatchFaceDataWidget(Resources resources, int x, int y, int model, ImageFont font) {
        super(x, y);
        mResources = resources;
        mModel = model;
        mFont = font;
    }

    public void setIconTop(int iconTop) {
        mIconTop = iconTop;
    }

    public void setPaddingToDrawable(int padding) {
        mPaddingToDrawable = padding;
    }

    /**
     * Drawn behind the widget where it supports progress.
     */
    public void setProgressBackground(Drawable background) {
        mProgressBackground = background;
    }

    protected boolean isSupportProgress() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isSupportProgress() && mProgressBackground != null) {
            mProgressBackground.draw(canvas);
        }
        int textX = 0;
        if (mIcon != null) {
            mIcon.setBounds(0, mIconTop, mIcon.getIntrinsicWidth(), mIconTop + mIcon.getIntrinsicHeight());
            mIcon.draw(canvas);
            textX = mIcon.getIntrinsicWidth() + mPaddingToDrawable;
        }
        mFont.drawText(canvas, mText, textX, 0, mPaint);
    }
}
