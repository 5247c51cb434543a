package com.normezo.watch.watchface;

import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.text.format.DateFormat;
import android.view.SurfaceHolder;

import com.normezo.watch.watchface.widget.AbsWatchFaceDataWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A watch face. The watch's launcher creates it and its engine, hands the engine the data of the
 * watch's data services through {@link BaseEngine#onDataUpdate}, and shows what the engine draws.
 */
public abstract class AbstractWatchFace extends WallpaperService {
    /** The system setting of the distance unit: 0 km, 1 miles. */
    public static final String MEASUREMENT = "measurement";
    /** Tells the launcher where the status bar goes; the extra "y" holds its top. */
    public static final String ACTION_STATUS_BAR_POSITION = "com.normezo.watch.action.STATUS_BAR_POSITION";
    /** The data type through which a frame's time reaches the widgets: a Calendar and whether the watch uses the 24-hour clock. */
    public static final int DATA_TYPE_TIME = 0;

    /**
     * The low-power clock shown while the watch sleeps with this face.
     */
    protected abstract Class<? extends AbstractSlptClock> slptClockClass();

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, slptClockClass()));
    }

    protected void notifyStatusBarPosition(float y) {
        sendBroadcast(new Intent(ACTION_STATUS_BAR_POSITION).putExtra("y", y));
    }

    public int getMeasurement() {
        return Settings.System.getInt(getContentResolver(), MEASUREMENT, 0);
    }

    public abstract class BaseEngine extends Engine {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                invalidate();
                mHandler.postDelayed(this, 1000);
            }
        };
        private final ContentObserver mMeasurementObserver = new ContentObserver(mHandler) {
            @Override
            public void onChange(boolean selfChange) {
                onMeasurementChanged(getMeasurement());
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            onPrepareResources(getResources());
            getContentResolver().registerContentObserver(Settings.System.getUriFor(MEASUREMENT), false,
                    mMeasurementObserver);
        }

        @Override
        public void onDestroy() {
            mHandler.removeCallbacks(mTick);
            getContentResolver().unregisterContentObserver(mMeasurementObserver);
            super.onDestroy();
        }

        /**
         * While visible, a frame is drawn every second.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            mHandler.removeCallbacks(mTick);
            if (visible) {
                mTick.run();
            }
        }

        /**
         * Called once, before the first frame.
         */
        protected abstract void onPrepareResources(Resources resources);

        protected void onMeasurementChanged(int measurement) {
        }

        /**
         * The one entry through which the watch's data services reach this face.
         */
        public void onDataUpdate(int type, Object... values) {
        }

        /**
         * Draws a frame on the surface now.
         */
        public void invalidate() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    draw(canvas, Calendar.getInstance());
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Draws the frame for the given time.
         */
        public abstract void draw(Canvas canvas, Calendar now);
    }

    protected abstract class DigitalEngine extends BaseEngine {
        protected boolean mDrawTimeIndicator;

        @Override
        public void draw(Canvas canvas, Calendar now) {
            onDrawDigital(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 320f,
                    canvas.getHeight() / 320f, now.get(Calendar.SECOND), now.get(Calendar.MINUTE),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_WEEK), now.get(Calendar.AM_PM));
        }

        /**
         * month is 1-12; dayOfWeek is Calendar's, 1 = Sunday; isAmOrPm is Calendar.AM or PM.
         */
        protected abstract void onDrawDigital(Canvas canvas, float centerX, float centerY, float widthScale,
                float heightScale, int seconds, int minute, int hour, int year, int month, int day, int dayOfWeek,
                int isAmOrPm);
    }

    protected abstract class AnalogEngine extends BaseEngine {
        private final List<AbsWatchFaceDataWidget> mWidgets = new ArrayList<>();

        protected void addWidget(AbsWatchFaceDataWidget widget) {
            mWidgets.add(widget);
        }

        /**
         * Hands the values to each widget of their type.
         */
        @Override
        public void onDataUpdate(int type, Object... values) {
            for (AbsWatchFaceDataWidget widget : mWidgets) {
                if (widget.getDataType() == type) {
                    widget.onDataUpdate(type, values);
                }
            }
        }

        /**
         * Draws each widget in its own coordinates, at its x and y.
         */
        protected void onDrawWidgets(Canvas canvas) {
            for (AbsWatchFaceDataWidget widget : mWidgets) {
                canvas.save();
                canvas.translate(widget.getX(), widget.getY());
                widget.onDraw(canvas);
                canvas.restore();
            }
        }

        @Override
        public void draw(Canvas canvas, Calendar now) {
            onDataUpdate(DATA_TYPE_TIME, now, DateFormat.is24HourFormat(AbstractWatchFace.this));
            float seconds = now.get(Calendar.SECOND);
            float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
            float hours = now.get(Calendar.HOUR) + minutes / 60f;
            onDrawAnalog(canvas, hours * 30f, minutes * 6f, seconds * 6f, canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f, canvas.getWidth() / 320f, 1f);
        }

        /**
         * The hand angles are in degrees clockwise from twelve; (px, py) is the centre.
         */
        protected abstract void onDrawAnalog(Canvas canvas, float hourAngle, float minuteAngle, float secondsAngle,
                float px, float py, float scale, float alpha);
    }
}
