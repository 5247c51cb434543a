/*
 * Animated digital watch face: a sun bitmap travels along a circular arc while two cloud bitmaps
 * slide sideways, all clipped to a 320-pixel circle, with the time and date drawn on top. When the
 * face becomes visible, a one-second intro animator moves the sun part of the way along the arc
 * and fades in a light overlay. Its end handler hands over to a runnable that, every 333 ms, sets
 * the play time of the sun and cloud animators from wall-clock time instead of letting them run.
 * Update listeners write positions and light alpha into fields that onDrawDigital reads. Hiding
 * the face cancels both animations and resets every position.
 */
package com.normezo.watch.watchface;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.animation.LinearInterpolator;

import com.normezo.watch.watchface.util.TypefaceManager;
import com.normezo.watch.watchface.util.Util;
import com.elsavan.DigitalEleganceNiki.R;

public class SunriseDigitalWatchFace extends AbstractWatchFace {

	private static final float STATUSBAR_HEIGHT = 172f;

	@Override
	public Engine onCreateEngine() {
		// Passes the fixed status bar offset to the base class before each new engine is returned.
		notifyStatusBarPosition(STATUSBAR_HEIGHT);
		return new Engine();
	}
	
	@Override
	protected Class<? extends AbstractSlptClock> slptClockClass() {
		return SunriseDigitalSlptClock.class;
	}
	
	private class Engine extends DigitalEngine {

		private Paint mBmpPaint, mLightPaint;
		private Bitmap mBgBmp, mFgBmp, mSunBmp, mCloud0Bmp,
			mCloud1Bmp, mLightBmp;
		private Path mClipPath;
		private TextPaint mTimePaint, mDatePaint, mWeekPaint;
		private float mPosXCloud0, mPosXCloud1, mPosXSun, mPosYSun;
		
		/**
		 * Length in milliseconds of one full sun pass; the cloud cycle uses a separate 60000 ms
		 * literal.
		 */
		private static final int PERIOD = 120000;

		/**
		 * Last alpha given to mLightPaint, cached so setLight only calls setAlpha when the value
		 * changes.
		 */
		private int mLight = 0;
		
		/**
		 * Wall-clock origins for the slow animation: play time is (now - start) % period, so these
		 * fix where each cycle stands.
		 */
		private long mCurrentAnimTime, mSunStartTime, mCloudStartTime;
		
		private ValueAnimator mAnimSun, mAnimCloud, mInitAnim;
		private final LinearInterpolator LINEAR = new LinearInterpolator();

		private Handler mAnimHandler = new Handler();
		
		/**
		 * Checked at the end of each run; once cleared, the runnable stops rescheduling itself.
		 */
		private boolean isSlowAnimStart = false;
		private Runnable mSlowAnimRunnable = new Runnable () {
			@Override
			public void run() {
				mCurrentAnimTime = System.currentTimeMillis();
				// If the clock has moved back before the start times, both cycles restart from
				// now, so the modulo never sees a negative elapsed time.
				if (mCurrentAnimTime < mCloudStartTime) {
					mCloudStartTime = mSunStartTime = mCurrentAnimTime;
				}
				
				// Example: 61230 ms after mSunStartTime gives play time 61230, k about 0.51;
				// 121230 ms wraps to 1230.
				long time = (mCurrentAnimTime - mSunStartTime) % PERIOD;
				mAnimSun.setCurrentPlayTime(time);
				
				// The sun is set before the clouds because only the cloud listener calls
				// invalidate, and that redraw also picks up the new sun position.
				time = (mCurrentAnimTime - mCloudStartTime) % 60000;
				mAnimCloud.setCurrentPlayTime(time);
				
				if(isSlowAnimStart) {
					// 1000/3 is integer division, so the step is 333 ms.
					mAnimHandler.postDelayed(this, 1000/3);
				}
			}
		};

		/**
		 * Runs the first step at once; later steps come from the runnable's own postDelayed.
		 */
		private void startSlowAnim() {
			isSlowAnimStart = true;
			mSlowAnimRunnable.run();
		}
		
		/**
		 * Play time 0 fires both update listeners, putting the sun back at the start angle with
		 * light alpha 0 and the clouds at x 320 and 140.
		 */
		private void cancelSlowAnim() {
			isSlowAnimStart = false;
			mAnimHandler.removeCallbacks(mSlowAnimRunnable);
			mAnimSun.setCurrentPlayTime(0);
			mAnimCloud.setCurrentPlayTime(0);
		}
		
		/**
		 * Top-left x of the sun bitmap on a circle of radius 76.35 around x 27.8; angle is in
		 * radians.
		 */
		private float getSunX(float angle) {
			return (float) Math.cos(angle) * 76.35f + 27.8f;
		}

		/**
		 * Canvas y grows downward, so sin is subtracted: a larger sin places the sun higher above
		 * y 202.
		 */
		private float getSunY(float angle) {
			return 202f - (float) Math.sin(angle) * 76.35f;
		}
		
		private void setLight(int light) {
			if (mLight != light) {
				mLight = light;
				mLightPaint.setAlpha(mLight);
			}
		}
		
		/**
		 * Builds the paints, the circular clip, the bitmaps and all three animators;
		 * onVisibilityChanged and the slow runnable use these animators, so this has to run before
		 * them.
		 */
		@Override
		protected void onPrepareResources(Resources res) {
			mTimePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			mTimePaint.setColor(0xffffffff);
			mTimePaint.setTypeface(TypefaceManager.get().createFromAsset(
					"typeface/AvenirLTStd-Medium.otf"));
			mTimePaint.setTextSize(res
					.getDimension(R.dimen.digital_watch_time_size));
			mTimePaint.setShadowLayer(2f, 0f, 3f, 0x38_000000);

			mDatePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			mDatePaint.setColor(0xffffffff);
			mDatePaint.setFakeBoldText(true);
			mDatePaint.setTypeface(TypefaceManager.get().createFromAsset(
					"typeface/Century-Gothic.ttf"));
			mDatePaint.setTextSize(res
					.getDimension(R.dimen.digital_watch_date_size));

			mWeekPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			mWeekPaint.setTypeface(Typeface.SANS_SERIF);
			mWeekPaint.setColor(0xffffffff);
			mWeekPaint.setTextSize(res
					.getDimension(R.dimen.digital_watch_week_size));
			mWeekPaint.setShadowLayer(2f, 0f, 3f, 0x38_000000);

			mClipPath = new Path();
			// A 160-radius circle centered at (160,160) covers a 320 by 320 face; onDrawDigital
			// clips to it.
			mClipPath.addCircle(160f, 160f, 160f, Path.Direction.CCW); // center
																		// + r

			mBmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			mLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

			final Resources resources = SunriseDigitalWatchFace.this.getResources();

			mBgBmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_bg);
			mFgBmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_fg);
			mLightBmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_light);
			mSunBmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_sun);
			mCloud0Bmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_cloud0);
			mCloud1Bmp = BitmapFactory.decodeResource(resources,
					R.drawable.digital_sunrise_cloud1);

			// Start positions, the same ones the cloud animator gives at k 0.
			mPosXCloud0 = 320f;
			mPosXCloud1 = 140f;

			// The sun starts at angle 2.53072741539 rad, the angle every sun animator uses at k 0.
			mPosXSun = getSunX(2.53072741539f);
			mPosYSun = getSunY(2.53072741539f);

			mLightPaint.setAlpha(mLight);

			// Init Sun Animator
			mAnimSun = ValueAnimator.ofFloat(0f, 1f);
			mAnimSun.setDuration(PERIOD);
			mAnimSun.setInterpolator(LINEAR);
			mAnimSun.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					final float k = (float) animation.getAnimatedValue();

					// Over one period the angle drops by 1.39626340159 rad, from 2.53072741539 to
					// about 1.13446.
					final float angle = 2.53072741539f - 1.39626340159f * k;
					mPosXSun = getSunX(angle);
					mPosYSun = getSunY(angle);

					// Light ramps from 0 to 255 over the first 12.5% (15 s), stays full, then
					// ramps down over the last 12.5%; for example k 0.0625 gives 127.
					if (k < 0.125f) {
						setLight((int) (255 * k / 0.125f));
					} else if (k > 0.875f) {
						setLight((int) (255 * (1f - k) / 0.125f));
					} else {
						setLight(255);
					}
				}
			});

			// Init Cloud Animator
			mAnimCloud = ValueAnimator.ofFloat(0f, 1f);
			mAnimCloud.setDuration(60000);
			mAnimCloud.setInterpolator(LINEAR);
			mAnimCloud.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float k = (float) animation.getAnimatedValue();
					// Cloud 0 drifts left from x 320 to -78 while cloud 1 drifts right from 140 to
					// 320 over 60 s.
					mPosXCloud0 = 320f - 398f * k;
					mPosXCloud1 = 140f + 180f * k;

					invalidate();
				}
			});

			// Init Intro Animator
			mInitAnim = ValueAnimator.ofFloat(0f, 1f);
			mInitAnim.setDuration(1000);
			mInitAnim.setStartDelay(500);
			mInitAnim.setInterpolator(LINEAR);
			mInitAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					final float k = (float) animation.getAnimatedValue();

					// The intro turns the angle by 0.712443351746 rad in one second, ending near
					// 1.81828, while fading the light up to 255.
					final float angle = 2.53072741539f - 0.712443351746f * k;
					mPosXSun = getSunX(angle);
					mPosYSun = getSunY(angle);
					setLight((int) (255 * k));
					invalidate();
				}
			});
			mInitAnim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mCurrentAnimTime = System.currentTimeMillis();
					// Backdating the sun start by 61230 ms resumes where the intro stopped:
					// 61230/120000 is about 0.51025, and 1.39626 × 0.51025 ≈ 0.7124 rad, the
					// intro's whole sweep.
					mSunStartTime = mCurrentAnimTime - 61230L;
					mCloudStartTime = mCurrentAnimTime;
					mAnimSun.setCurrentPlayTime(61230L);
					startSlowAnim();
				}
			});
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// Each time the face is shown the scene is reset and the intro replays after its 500
			// ms start delay; the light alpha is set straight on the paint.
			if (visible) {
				mPosXCloud0 = 320f;
				mPosXCloud1 = 140f;
				mPosXSun = getSunX(2.53072741539f);
				mPosYSun = getSunY(2.53072741539f);
				mLightPaint.setAlpha(0);
				mInitAnim.start();
			} else {
				if (mInitAnim.isStarted())
					mInitAnim.cancel();
				// Must follow the intro cancel: Animator.cancel also delivers onAnimationEnd,
				// which starts the slow animation, and this call stops it again.
				cancelSlowAnim();
				mPosXCloud0 = 320f;
				mPosXCloud1 = 140f;
				mPosXSun = getSunX(2.53072741539f);
				mPosYSun = getSunY(2.53072741539f);
				mLightPaint.setAlpha(0);
			}
		}
		
		@Override
		protected void onDrawDigital(Canvas canvas, float centerX,
				float centerY, float widthScale, float heightScale, int seconds,
				int minute, int hour, int year, int month, int day,
				int dayOfWeek, int isAmOrPm) {
			// Clip state is saved here and restored at the end, so the circle clip does not carry
			// over to later drawing on this canvas.
			canvas.save(Canvas.CLIP_SAVE_FLAG);
			canvas.clipPath(mClipPath, Region.Op.INTERSECT); // Clip outside
			// Draw order sets the layering: background, sun, clouds, then the foreground over them
			// and the light overlay last with its animated alpha.
			canvas.drawBitmap(mBgBmp, 0, 0, mBmpPaint);
			canvas.drawBitmap(mSunBmp, mPosXSun, mPosYSun, mBmpPaint);
			canvas.drawBitmap(mCloud0Bmp, mPosXCloud0, 0, mBmpPaint);
			canvas.drawBitmap(mCloud1Bmp, mPosXCloud1, 0, mBmpPaint);
			
			canvas.drawBitmap(mFgBmp, 0, 0, mBmpPaint);
			canvas.drawBitmap(mLightBmp, 0, 0, mLightPaint);

			mTimePaint.setTextAlign(Paint.Align.RIGHT);
			// Hour text ends at x 138 and the minutes start at x 166, leaving a gap for the colon
			// centered at 153.
			canvas.drawText(Util.formatTime(hour), 138f, 97f, mTimePaint);

			mTimePaint.setTextAlign(Paint.Align.LEFT);	
			canvas.drawText(Util.formatTime(minute), 166f, 97f, mTimePaint);
			// The colon is drawn only when the inherited mDrawTimeIndicator flag is false.
			if (!mDrawTimeIndicator) {
				mTimePaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(":", 153f, 89f, mTimePaint);	
			}

			// The date reads year-month-day with no zero padding, followed by a weekday name;
			// index dayOfWeek - 1 is used, so dayOfWeek must be 1-based and 1 selects the first
			// array entry.
			canvas.drawText(
					year
							+ "-"
							+ month
							+ "-"

							+ day
							+ " "

							+ SunriseDigitalWatchFace.this.getApplicationContext()
									.getResources()
									.getStringArray(R.array.weekdays)[dayOfWeek - 1],
					83f, 133f, mWeekPaint);

			canvas.restore();
		}	
	}
}
