/*
 * Draws one piece of a digit: a square cell of side rectWidth filled with a triangle, square,
 * quarter disc or half disc. WholeNumber creates one per glyph entry and calls drawSmallRect from
 * drawSelf with its progress. The call first moves the cell with initPosition, then fills the
 * shape there. The Path and Paint are built once and reused on each draw.
 */
package com.normezo.watch.watchface.cubedigital;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SmallRect {
    private int mColor;
    private int mShape;
    private int mPosition;
    private float mRectWidth;

    private Path mPath;
    private Paint mPaint;

    private float mStartX;
    private float mStartY;

    private void drawArc(Canvas canvas, RectF rect, float startAngle, float sweepAngle) {
        // useCenter true closes the arc through the oval's centre, so arcs fill as wedges.
        canvas.drawArc(rect, startAngle, sweepAngle, true, mPaint);
    }

    private void drawRect(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, mPaint);
    }

    private void drawTriangle(Canvas canvas, Path path) {
        canvas.drawPath(path, mPaint);
    }

    /**
     * Sets the cell's top-left corner from progress p. At p = 1, positions 0–5 form a grid: (0,0),
     * (w,0), (0,w), (w,w), (0,2w), (w,2w). At p = 0 they all meet at (0,w). For example, position
     * 5 with w = 10 and p = 0.5 lands at (5, 15). An unknown position keeps the previous point.
     */
    private void initPosition(float progress) {
        switch (mPosition) {
            case 0:
                mStartX = 0;
                mStartY = mRectWidth * (1 - progress);
                break;
            case 1:
                mStartX = mRectWidth - mRectWidth * (1 - progress);
                mStartY = mRectWidth * (1 - progress);
                break;
            case 2:
                mStartX = 0;
                mStartY = mRectWidth;
                break;
            case 3:
                mStartX = mRectWidth - mRectWidth * (1 - progress);
                mStartY = mRectWidth;
                break;
            case 4:
                mStartX = 0;
                mStartY = 2 * mRectWidth - mRectWidth * (1 - progress);
                break;
            case 5:
                mStartX = mRectWidth - mRectWidth * (1 - progress);
                mStartY = 2 * mRectWidth - mRectWidth * (1 - progress);
                break;
        }
    }

    public SmallRect(int color, int shape, int pos, float rectWidth) {
        mColor = color;
        mShape = shape;
        mPosition = pos;
        mRectWidth = rectWidth;

        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        // Colour code 0 gives yellow, 1 blue, and anything else red.
        int paintColor = Color.RED;
        if (color == 0) {
            paintColor = Color.YELLOW;
        } else if (color == 1) {
            paintColor = Color.BLUE;
        }
        mPaint.setColor(paintColor);
    }

    public void drawSmallRect(Canvas canvas, float progress) {
        initPosition(progress);
        switch (mShape) {
            // Shapes 0–3 are diagonal half squares: 0 fills the lower-left half, 1 the
            // upper-right, 2 the upper-left and 3 the lower-right.
            case 0:
                mPath.reset();
                mPath.moveTo(mStartX, mStartY);
                mPath.lineTo(mStartX, mStartY + mRectWidth);
                mPath.lineTo(mStartX + mRectWidth, mStartY + mRectWidth);
                mPath.close();
                drawTriangle(canvas, mPath);
                break;
            case 1:
                mPath.reset();
                mPath.moveTo(mStartX, mStartY);
                mPath.lineTo(mStartX + mRectWidth, mStartY);
                mPath.lineTo(mStartX + mRectWidth, mStartY + mRectWidth);
                mPath.close();
                drawTriangle(canvas, mPath);
                break;
            case 2:
                mPath.reset();
                mPath.moveTo(mStartX, mStartY);
                mPath.lineTo(mStartX, mStartY + mRectWidth);
                mPath.lineTo(mStartX + mRectWidth, mStartY);
                mPath.close();
                drawTriangle(canvas, mPath);
                break;
            case 3:
                mPath.reset();
                mPath.moveTo(mStartX + mRectWidth, mStartY);
                mPath.lineTo(mStartX + mRectWidth, mStartY + mRectWidth);
                mPath.lineTo(mStartX, mStartY + mRectWidth);
                mPath.close();
                drawTriangle(canvas, mPath);
                break;
            case 4:
                drawRect(canvas, new RectF(mStartX, mStartY, mStartX + mRectWidth, mStartY + mRectWidth));
                break;
            // Shapes 5–8 are quarter discs of radius w that fill the cell. Each oval is centred on
            // one corner: bottom-right for 5, bottom-left for 6, top-right for 7, top-left for 8.
            // The wedge faces into the cell, so its curve bulges toward the opposite corner.
            case 5:
                drawArc(canvas, new RectF(mStartX, mStartY, mStartX + 2 * mRectWidth, mStartY + 2 * mRectWidth),
                        -90, -90);
                break;
            case 6:
                drawArc(canvas, new RectF(mStartX - mRectWidth, mStartY, mStartX + mRectWidth, mStartY + 2 * mRectWidth),
                        -90, 90);
                break;
            case 7:
                drawArc(canvas, new RectF(mStartX, mStartY - mRectWidth, mStartX + 2 * mRectWidth, mStartY + mRectWidth),
                        90, 90);
                break;
            case 8:
                drawArc(canvas, new RectF(mStartX - mRectWidth, mStartY - mRectWidth, mStartX + mRectWidth, mStartY + mRectWidth),
                        90, -90);
                break;
            // Shapes 9 and 10 are half discs of radius w/2. Shape 9 is centred on the middle of
            // the right edge and sweeps its left half. Shape 10 is centred on the left edge and
            // sweeps its right half.
            case 9:
                drawArc(canvas, new RectF(mStartX + mRectWidth / 2, mStartY, mStartX + mRectWidth * 3 / 2, mStartY + mRectWidth),
                        -90, -180);
                break;
            case 10:
                drawArc(canvas, new RectF(mStartX - mRectWidth / 2, mStartY, mStartX + mRectWidth / 2, mStartY + mRectWidth),
                        -90, 180);
                break;
        }
    }
}
