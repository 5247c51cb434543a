/*
 * Defines a digital sport watch face whose engine clips to a circle, draws a background and then
 * its registered data widgets. onPrepareResources builds four image fonts from asset digits and
 * symbols. It then creates and registers widgets for time, date, calories, total distance, steps
 * against a target, weather and battery. Each data widget works out its text and positions in
 * onDataUpdate and only paints them in onDraw, so layout work happens once per data change. The
 * distance unit drawable is shared state: chosen from the measurement setting during preparation
 * and replaced in onMeasurementChanged.
 */
package com.normezo.watch.watchface;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.normezo.watch.watchface.util.Util;
import com.normezo.watch.watchface.widget.AbsWatchFaceDataWidget;
import com.normezo.watch.watchface.widget.BatteryRemindDateWidget;
import com.normezo.watch.watchface.widget.DefaultWatchFaceDataWidget;
import com.normezo.watch.watchface.widget.ImageFont;
import com.normezo.watch.watchface.widget.TextDateWidget;
import com.normezo.watch.watchface.widget.TimeDigitalWidget;
import com.normezo.watch.watchface.widget.WeatherDateWidget;

public class DigitalWatchFaceSportNineteen extends AbstractWatchFace {

    @Override
    public Engine onCreateEngine() {
        notifyStatusBarPosition(23f);
        return new Engine();
    }

    @Override
    protected Class<? extends AbstractSlptClock> slptClockClass() {
        // Pairs this face with DigitalWatchFaceSportNineteenSlpt as its Slpt clock.
        return DigitalWatchFaceSportNineteenSlpt.class;
    }

    private class Engine extends AnalogEngine {

        /**
         * Circle of radius 160 centred at (160, 160), the largest circle inside the 320 by 320
         * background bounds.
         */
        private Path mClip = new Path();
        private Drawable mBgDrawable;

        @Override
        protected void onPrepareResources(Resources resources) {
            mClip.addCircle(160,160,160, Path.Direction.CCW);
            mBgDrawable = resources.getDrawable(R.drawable.bg_19,null);
            mBgDrawable.setBounds(0,0,320,320);

            // Font for the date and battery text: digits plus '.' for the MM.dd date and '%' for
            // the level.
            ImageFont digitalFont = new ImageFont("19");
            for(int i = 0 ; i < 10 ; i ++) {
                String path = String.format("datawidget/font/19/%d.png",i);
                digitalFont.addChar(Character.forDigit(i,10), Util.decodeImage(resources,path));
            }
            digitalFont.addChar('.',Util.decodeImage(resources,"datawidget/font/19/point.png"));
            digitalFont.addChar('%',Util.decodeImage(resources,"datawidget/font/19/percent.png"));

            // Font for the calorie, distance and weather values: digits, minus, dot, slash and
            // both temperature unit signs.
            ImageFont darkFont = new ImageFont("19_1");
            for(int i = 0 ; i < 10 ; i ++) {
                String path = String.format("datawidget/font/19_1/%d.png",i);
                darkFont.addChar(Character.forDigit(i,10), Util.decodeImage(resources,path));
            }

            darkFont.addChar('-',Util.decodeImage(resources,"datawidget/font/19_1/minus.png"));
            darkFont.addChar('.',Util.decodeImage(resources,"datawidget/font/19_1/dot.png"));
            darkFont.addChar('/',Util.decodeImage(resources,"datawidget/font/19_1/separator.png"));
            darkFont.addChar('℃',Util.decodeImage(resources,"datawidget/font/19_1/C.png"));
            darkFont.addChar('℉',Util.decodeImage(resources,"datawidget/font/19_1/F.png"));

            // Large time font with digits, colon and the letters A, P and M.
            ImageFont digitalBigTimeFont = new ImageFont("time19");
            for(int i = 0 ; i < 10 ; i ++) {
                digitalBigTimeFont.addChar(Character.forDigit(i,10), Util.decodeImage(resources,String.format("datawidget/font/time19/%d.png",i)));
            }

            digitalBigTimeFont.addChar(':',Util.decodeImage(resources,"datawidget/font/time19/colon.png"));
            digitalBigTimeFont.addChar('A',Util.decodeImage(resources,"datawidget/font/time19/A.png"));
            digitalBigTimeFont.addChar('P',Util.decodeImage(resources,"datawidget/font/time19/P.png"));
            digitalBigTimeFont.addChar('M',Util.decodeImage(resources,"datawidget/font/time19/M.png"));

            TimeDigitalWidget timeWidget = new TimeDigitalWidget(0,62,59,196,72,digitalBigTimeFont,0,0,199,49);
            // Sets a separate colour, 0xFFFAD91E, for the minute digits.
            timeWidget.setMinuteColor(0xFFFAD91E);
            addWidget(timeWidget);

            Bitmap[] dateUnit = new Bitmap[7];
            for(int i = 0 ; i < dateUnit.length ; i ++) {
                // Seven weekday images, always read from the en folder here.
                dateUnit[i] = Util.decodeImage(resources,String.format("datawidget/date_19/en/%d.png",i));
            }

            TextDateWidget dateWidget = new TextDateWidget(resources,118,131,84,24,digitalFont,dateUnit);
            dateWidget.setDatePosition(0,0);
            dateWidget.setWeekPosition(48,0);
            // MM.dd gives, for example, 03.07 for March 7; the dot it needs was added to
            // digitalFont above.
            dateWidget.setDateFormat("MM.dd");

            addWidget(dateWidget);

            final Drawable todayCalIcon = resources.getDrawable(R.drawable.icon_19_calories,null);
            final Drawable todayCalUnit = resources.getDrawable(R.drawable.calorie_unit,null);

            // Calorie widget for data type 4, 106 wide at (54, 222). It ends at x 160, exactly
            // where the distance widget starts.
            addWidget(new AbsWatchFaceDataWidget() {

                @Override
                public int getDataType() {
                    return 4;
                }

                @Override
                public int getX() {
                    return 54;
                }

                @Override
                public int getY() {
                    return 222;
                }

                public int getWidth() {
                    return 106;
                }

                private Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
                private String mTodayCal = "0";
                private int textX;
                private int unitX;

                @Override
                public void onDataUpdate(int dataType, Object... args) {
                    // args[0] must be a Float. Its value is truncated to an int, so 123.9 shows as
                    // 123.
                    if (4 == dataType && args != null && args[0] != null ) {
                        mTodayCal = String.valueOf((int)(float)(Float)args[0]);
                        int width = darkFont.getFontWidth(mTodayCal);

                        // Centres text plus unit inside the 106-pixel width. With text 30 wide and
                        // a unit 20 wide, textX = (106 - 30 - 20) / 2 = 28 and the unit starts at
                        // 58.
                        textX = (getWidth() - width - todayCalUnit.getIntrinsicWidth()) / 2;
                        unitX = textX + width;
                        todayCalUnit.setBounds(unitX,18,unitX + todayCalUnit.getIntrinsicWidth(),18 + todayCalUnit.getIntrinsicHeight());
                    }
                }

                @Override
                public void onDraw(Canvas canvas) {
                    // The icon is re-centred on every draw at 45 below the widget top, beneath the
                    // text row at 18. Before the first update, textX is 0 and the unit has no
                    // bounds set by this widget.
                    if ( todayCalIcon != null ) {
                        int width = todayCalIcon.getIntrinsicWidth();
                        int height = todayCalIcon.getIntrinsicHeight();
                        int left = (getWidth() - width)/ 2;
                        todayCalIcon.setBounds(left,45,left + width,45 + height);
                        todayCalIcon.draw(canvas);
                    }
                    darkFont.drawText(canvas,mTodayCal,textX,18,p);
                    todayCalUnit.draw(canvas);
                }
            });

            final Drawable totalDistanceIcon = resources.getDrawable(R.drawable.icon_19_total,null);
            // Unit image is mi when the measurement is 1 and km otherwise. It is kept in a field
            // so onMeasurementChanged can replace it.
            totalDistanceUnit =  Util.decodeBitmapDrawableFromAssets(resources,getMeasurement() == 1 ? "guard/superAvante/26WC/numBlack/mi.png" : "guard/superAvante/26WC/numBlack/km.png");

            // Distance widget for data type 3 at (160, 222), laid out the same way as the calorie
            // widget.
            addWidget(new AbsWatchFaceDataWidget() {

                @Override
                public int getDataType() {
                    return 3;
                }

                @Override
                public int getX() {
                    return 160;
                }

                @Override
                public int getY() {
                    return 222;
                }

                public int getWidth() {
                    return 106;
                }

                private Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
                private String mTotalDistance = "0";
                private int textX;
                private int unitX;

                @Override
                public void onDataUpdate(int dataType, Object... args) {
                    if ( 3 == dataType && args != null && args[0] != null) {
                        // args[0] must be a Double; Util.getFormatDistance turns it into the
                        // string shown.
                        mTotalDistance = Util.getFormatDistance((Double) args[0]);
                        int width = darkFont.getFontWidth(mTotalDistance);

                        // Reads the field at each update, so a unit swapped by
                        // onMeasurementChanged is measured and placed here on the next update.
                        textX = (getWidth() - width - totalDistanceUnit.getIntrinsicWidth()) / 2;
                        unitX = textX + width;
                        totalDistanceUnit.setBounds(unitX,18,unitX + totalDistanceUnit.getIntrinsicWidth(),18 + totalDistanceUnit.getIntrinsicHeight());
                    }
                }

                @Override
                public void onDraw(Canvas canvas) {
                    if ( totalDistanceIcon != null ) {
                        int width = totalDistanceIcon.getIntrinsicWidth();
                        int height = totalDistanceIcon.getIntrinsicHeight();
                        int left = (getWidth() - width)/ 2;
                        totalDistanceIcon.setBounds(left,45,left + width,45 + height);
                        totalDistanceIcon.draw(canvas);
                    }
                    darkFont.drawText(canvas,mTotalDistance,textX,18,p);
                    totalDistanceUnit.draw(canvas);
                }
            });

            ImageFont stepFont = new ImageFont("19_2");
            for(int i = 0 ; i < 10 ; i ++) {
                String path = String.format("datawidget/font/19_2/%d.png",i);
                stepFont.addChar(Character.forDigit(i,10), Util.decodeImage(resources,path));
            }

            // The '|' glyph separates the step count from the target.
            stepFont.addChar('|', Util.decodeImage(resources,"datawidget/font/19_2/line.png"));
            final Drawable stepIcon = resources.getDrawable(R.drawable.icon_19_step,null);
            // Step icon bounds are fixed once here, at (19, 18) within the widget.
            stepIcon.setBounds(19,18,19 + stepIcon.getIntrinsicWidth(),18 + stepIcon.getIntrinsicHeight());

            // Step widget for data type 1 at (20, 160). It draws "steps | target" with positions
            // taken as right edges, so the target ends at x 180.
            addWidget(new AbsWatchFaceDataWidget() {

                @Override
                public int getDataType() {
                    return 1;
                }

                @Override
                public int getX() {
                    return 20;
                }

                @Override
                public int getY() {
                    return 160;
                }

                private  int targetRight = 180;
                private  int y = 18;
                private  int lineRight;
                private  int stepRight;
                private  String step = "0";
                // Target shown before the first update; lineRight and stepRight stay 0 until then.
                private  String target = "2000";

                private  Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
                private  PorterDuffColorFilter cf = new PorterDuffColorFilter(0xFF6FFFAC, PorterDuff.Mode.SRC_ATOP);

                @Override
                public void onDataUpdate(int dataType, Object... args) {
                    // Expects args[0] as the step count and args[1] as the target, both Integers.
                    if ( 1 == dataType && args != null && args[0] != null ) {
                        step = String.valueOf((int)(Integer)args[0]);
                        target =  String.valueOf((int)(Integer)args[1]);

                        // Right edges are worked leftwards with 3-pixel gaps. A target 40 wide and
                        // a bar 4 wide give lineRight = 180 - 40 - 3 = 137 and stepRight = 137 - 4
                        // - 3 = 130.
                        lineRight = targetRight - stepFont.getFontWidth(target) - 3;
                        stepRight = lineRight - stepFont.getCharWidth('|') - 3;
                    }
                }

                @Override
                public void onDraw(Canvas canvas) {

                    if (stepIcon != null) {
                        stepIcon.draw(canvas);
                    }

                    // The target and bar are tinted 0xFF6FFFAC through SRC_ATOP, which keeps each
                    // glyph's alpha and replaces its colour.
                    p.setTextAlign(Paint.Align.RIGHT);
                    p.setColorFilter(cf);
                    stepFont.drawText(canvas,target,targetRight,y,p);
                    stepFont.drawText(canvas,String.valueOf('|'),lineRight,y,p);

                    // The shared paint's filter is cleared so the step count draws in the font's
                    // own colours rather than the tint.
                    p.setColorFilter(null);
                    stepFont.drawText(canvas,step,stepRight,y,p);
                }
            });

            // Weather widget at (224, 162) using darkFont, with the icon at the top, 6 pixels
            // between icon and text, and no progress background.
            DefaultWatchFaceDataWidget dataWidget = new WeatherDateWidget(resources,224, 162, 19,darkFont);
            dataWidget.setIconTop(0);
            dataWidget.setPaddingToDrawable(6);
            dataWidget.setProgressBackground(null);
            addWidget(dataWidget);

            BatteryRemindDateWidget batteryRemindDate = new BatteryRemindDateWidget(DigitalWatchFaceSportNineteen.this.getResources(), 99, 14, 1, digitalFont) {
                @Override
                protected Drawable[] loadLevelDrawables(int level) {
                    // Returns the same eleven images, power/0 to power/10, whatever level is
                    // passed.
                    Drawable[] ds = new Drawable[11];
                    for(int i = 0 ; i < ds.length ; i ++) {
                        ds[i] = Util.decodeBitmapDrawableFromAssets(resources, String.format("guard/superAvante/power/%d.png", i));
                    }
                    return ds;
                }

                @Override
                protected boolean isSupportProgress() {
                    // Turns off the progress display for this battery widget; its progress
                    // background is also cleared below.
                    return false;
                }
            };

            batteryRemindDate.setProgressBackground(null);
            batteryRemindDate.setPaddingToDrawable(1);
            addWidget(batteryRemindDate);

        }

        /**
         * Assigned in onPrepareResources and replaced in onMeasurementChanged; both distance
         * callbacks read this field.
         */
        private Drawable totalDistanceUnit;

        @Override
        protected void onMeasurementChanged(int measurement) {
            // Relies on onPrepareResources having set the drawable. The old bounds are copied onto
            // the new image, so it sits where the previous unit was until the next distance update
            // recomputes its position.
            Rect bounds = totalDistanceUnit.getBounds();
            totalDistanceUnit = Util.decodeBitmapDrawableFromAssets(DigitalWatchFaceSportNineteen.this.getResources(),measurement == 1 ? "guard/superAvante/26WC/numBlack/mi.png" : "guard/superAvante/26WC/numBlack/km.png");
            totalDistanceUnit.setBounds(bounds);
            invalidate();
        }

        @Override
        protected void onDrawAnalog(Canvas canvas,float hourAngle,float minuteAngle,float secondsAngle,float px,float py,float scale,float alpha) {
            // Clipping comes first so the background and every widget are cut to the round face;
            // widgets are drawn after the background so they appear over it.
            canvas.clipPath(mClip);
            if ( mBgDrawable != null ) {
                mBgDrawable.draw(canvas);
            }
            onDrawWidgets(canvas);
        }
    }

}
