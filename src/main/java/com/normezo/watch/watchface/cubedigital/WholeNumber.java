/*
 * Shows one digit as SmallRect pieces and animates a change in two phases. The in-animator drives
 * mInput from 1 to 0, so the old glyph collapses. When it ends, the pieces are rebuilt from the
 * new glyph and the out-animator drives mInput back to 1 so they spread out. Each frame calls the
 * listener's refreshView, and drawSelf paints at mInput. Four static flags, shared by all
 * instances, record each slot's running state so slots can wait on one another.
 */
package com.normezo.watch.watchface.cubedigital;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class WholeNumber {
    /**
     * Written by updateAnimationStatus: mPosition 0 sets mIsHourHRun, 1 sets mIsHourLRun, 2 sets
     * mIsMinHRun and 3 sets mIsMinLRun.
     */
    public static boolean mIsHourLRun = false;
    public static boolean mIsHourHRun = false;
    public static boolean mIsMinLRun = false;
    public static boolean mIsMinHRun = false;

    private int mCurNumber;
    private int mOldNumber;
    /**
     * Progress given to every piece: 1 is the full layout and 0 is fully collapsed. It starts at
     * 1, so a glyph set without animation appears laid out.
     */
    private float mInput = 1.0f;
    private float mRectWidth;

    private ValueAnimator mInAnimator;
    private ValueAnimator mOutAnimator;
    private IWholeNumber mListener = null;

    private float mStartX;
    private float mStartY;
    private boolean mIsNeedUpdated = false;
    private boolean mIsAnimationStarted = false;

    private List<SmallRect> mSmallRect;
    private int mPosition = -1;

    private static final Interpolator CubicInOut = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // Cubic ease-in-out: 0.25 maps to 0.0625, 0.5 to 0.5 and 0.75 to 0.9375.
            input *= 2.0f;

            if (input < 1) {
                return (0.5f * input * input * input);
            }

            input -= 2;
            return (0.5f * (input * input * input + 2.0f));
        }
    };

    public WholeNumber(float startX, float startY, float rectWidth, int pos) {
        mRectWidth = rectWidth;
        mStartX = startX;
        mStartY = startY;
        mPosition = pos;
        initAnimator();
    }

    private void initAnimator() {
        mInAnimator = ValueAnimator.ofFloat(0, 1);
        mInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                // Inverted so the collapse runs from 1 down to 0.
                mInput = 1 - ratio;
                if (mListener != null) {
                    mListener.refreshView();
                }
            }
        });
        mInAnimator.addListener(new AnimatorListenerAdapter() {
            boolean mIsCanceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                mIsCanceled = false;
                mIsAnimationStarted = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The framework still calls onAnimationEnd after a cancel; this flag stops it from
                // starting the second phase.
                mIsCanceled = true;
                mOldNumber = mCurNumber;
                mInput = 1;
                mIsAnimationStarted = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mOldNumber = mCurNumber;
                // Clearing mIsNeedUpdated before the call makes updateSmallRectInfo build the
                // glyph for mOldNumber, now the target, and start the out-animator instead of
                // another collapse.
                if (!mIsCanceled && mIsNeedUpdated) {
                    mIsNeedUpdated = false;
                    updateSmallRectInfo(mOldNumber, true, 0);
                } else {
                    // 当所有的动画都结束时，设置标志位为false;
                    mIsAnimationStarted = false;
                }

            }
        });
        mInAnimator.setDuration(500);
        mInAnimator.setInterpolator(CubicInOut);

        mOutAnimator = ValueAnimator.ofFloat(0, 1);
        mOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mInput = (float) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.refreshView();
                }
            }
        });
        mOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsAnimationStarted = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mOldNumber = mCurNumber;
                mInput = 1;
                mIsAnimationStarted = false;

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The change is complete here, so the slot flag is cleared and the next value can
                // be accepted.
                mOldNumber = mCurNumber;
                mIsAnimationStarted = false;
                updateAnimationStatus(false);
            }
        });
        mOutAnimator.setDuration(500);
        mOutAnimator.setInterpolator(CubicInOut);

    }

    private void updateAnimationStatus(boolean isRun) {
        switch (mPosition) {
            case 0:
                mIsHourHRun = isRun;
                break;
            case 1:
                mIsHourLRun = isRun;
                break;
            case 2:
                mIsMinHRun = isRun;
                break;
            case 3:
                mIsMinLRun = isRun;
                break;
        }
    }

    private void updateSmallRectInfo(int number, boolean isIn, int startDelay) {
        if (mSmallRect == null) {
            mSmallRect = new ArrayList<>();
        } else {
            mSmallRect.clear();
        }
        int i = 0;
        // When isIn is true the glyph comes from mOldNumber, so a change first collapses the digit
        // still on screen.
        int[][] glyph = CubeUtils.FONTS[isIn ? mOldNumber : number];
        while (i < glyph.length) {
            mSmallRect.add(new SmallRect(glyph[i][0], glyph[i][1], glyph[i][2], mRectWidth));
            i++;
        }
        if (isIn) {
            // true on the call from setCurNumber (collapse, with delay); false on the call from
            // onAnimationEnd (spread).
            if (mIsNeedUpdated) {
                mInAnimator.setStartDelay(startDelay);
                mInAnimator.start();
            } else {
                mOutAnimator.start();
            }
        } else {
            mOldNumber = number;
            mCurNumber = number;
        }
    }

    public void drawSelf(Canvas canvas) {
        if (mSmallRect != null) {
            canvas.save();
            // Pieces use the digit's own coordinates; save/restore keeps this offset off the
            // caller's canvas.
            canvas.translate(mStartX, mStartY);

            for (int i = 0; i < mSmallRect.size(); i++) {
                mSmallRect.get(i).drawSmallRect(canvas, mInput);
            }
            canvas.restore();
        }
    }

    /**
     * The check runs before updated is read, so even an unanimated set is dropped while any slot
     * with a higher position is animating.
     */
    public void setCurNumber(int number, boolean updated, int delayTime) {
        // 当正在运行动画时直接返回
        if (mIsAnimationStarted || (mPosition == 0 && (mIsHourLRun || mIsMinHRun || mIsMinLRun))
                || (mPosition == 1 && (mIsMinHRun || mIsMinLRun)) || (mPosition == 2 && mIsMinLRun)) {
            return;
        }
        if (updated) {
            mIsAnimationStarted = true;
            updateAnimationStatus(true);
        }
        mCurNumber = number;
        mIsNeedUpdated = updated;
        updateSmallRectInfo(number, updated, delayTime);

    }

    public boolean setCurNumber(int number) {
        return setCurNumber(number, 0);
    }

    /**
     * A fresh instance has mCurNumber 0, so a first request for 0 returns false and builds no
     * pieces.
     */
    public boolean setCurNumber(int number, int delayTime) {
        if (mCurNumber == number) {
            return false;
        }
        setCurNumber(number, true, delayTime);
        return true;
    }


    public void setListener(IWholeNumber listener) {
        mListener = listener;
    }

    public interface IWholeNumber {
        void refreshView();
    }

}
