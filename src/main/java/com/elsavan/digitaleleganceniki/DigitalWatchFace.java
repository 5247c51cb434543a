/*
 * Shows a fixed list of widgets on black. createWidgets builds the list, and the engine inits each
 * widget before the first frame, routes incoming data to the widgets by type and draws them every
 * second. The same list is rebuilt for the low-power clock, so both displays show the same
 * widgets.
 */
package com.elsavan.digitaleleganceniki;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.elsavan.digitaleleganceniki.data.DataType;
import com.elsavan.digitaleleganceniki.widget.MainClock;
import com.elsavan.digitaleleganceniki.widget.StepsWidget;
import com.elsavan.digitaleleganceniki.widget.Widget;
import com.normezo.watch.watchface.AbstractSlptClock;
import com.normezo.watch.watchface.AbstractWatchFace;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own face: its widgets drawn on black, in the order createWidgets gives them.
 */
public class DigitalWatchFace extends AbstractWatchFace {

    /**
     * Returns new widgets on every call, so the engine and DigitalWatchFaceSlpt each get their own
     * instances.
     */
    static List<Widget> createWidgets() {
        return Arrays.asList(new MainClock(), new StepsWidget());
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }

    @Override
    protected Class<? extends AbstractSlptClock> slptClockClass() {
        return DigitalWatchFaceSlpt.class;
    }

    private class Engine extends DigitalEngine {
        private final List<Widget> mWidgets = createWidgets();

        @Override
        protected void onPrepareResources(Resources resources) {
            for (Widget widget : mWidgets) {
                widget.init(DigitalWatchFace.this);
            }
        }

        /**
         * Hands each widget the data of the types it lists.
         */
        @Override
        public void onDataUpdate(int type, Object... values) {
            for (Widget widget : mWidgets) {
                for (DataType dataType : widget.getDataTypes()) {
                    if (dataType.getType() == type) {
                        // Example: onDataUpdate(1, 4500, 6000) matches STEPS and hands new
                        // Steps(4500, 6000) to each widget listing STEPS. A widget listing no
                        // types, such as MainClock, gets nothing.
                        widget.onDataUpdate(dataType, dataType.toData(values));
                    }
                }
            }
        }

        @Override
        protected void onDrawDigital(Canvas canvas, float centerX, float centerY, float widthScale,
                float heightScale, int seconds, int minute, int hour, int year, int month, int day, int dayOfWeek,
                int isAmOrPm) {
            // Black goes down first so each frame covers the last one. The time arguments are not
            // passed on to the widgets.
            canvas.drawColor(0xff000000);
            for (Widget widget : mWidgets) {
                widget.draw(canvas, widget.getX(), widget.getY(), canvas.getWidth(), canvas.getHeight());
            }
        }
    }
}
