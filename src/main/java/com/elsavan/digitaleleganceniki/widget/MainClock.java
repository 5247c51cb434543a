/*
 * Draws the current hour and minute on the canvas and supplies a matching low-power text layout,
 * both with the same font, size and baseline. It lists no data types, so the face's data routing
 * never reaches it.
 */
package com.elsavan.digitaleleganceniki.widget;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.elsavan.digitaleleganceniki.data.DataType;
import com.elsavan.digitaleleganceniki.resource.ResourceManager;
import com.normezo.watch.watchface.AbstractSlptClock;
import com.solvodor.iwds.slpt.view.core.SlptViewComponent;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The face's clock: "HH:MM" in white, centred, its baseline at y 150. The face's settings, such as
 * the language ("lang"), are stored under this class's name.
 */
public class MainClock extends AbstractWidget {
    /**
     * Shared by draw and buildSlptViewComponent so both displays place the text alike.
     */
    private static final float FONT_SIZE = 72f;
    private static final int BASELINE = 150;

    private TextPaint timeFont;

    @Override
    public void init(Service context) {
        // init must run before draw, which uses this paint.
        timeFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timeFont.setTypeface(typeface(context));
        timeFont.setTextSize(FONT_SIZE);
        timeFont.setColor(0xffffffff);
        timeFont.setTextAlign(Paint.Align.CENTER);
    }

    private static Typeface typeface(Service context) {
        return ResourceManager.getTypeFace(context.getResources(), ResourceManager.Font.TSH_FONT);
    }

    @Override
    public void onDataUpdate(DataType type, Object data) {
    }

    @Override
    public List<DataType> getDataTypes() {
        return Collections.emptyList();
    }

    @Override
    public void draw(Canvas canvas, float startX, float startY, float width, float height) {
        Calendar now = Calendar.getInstance();
        // Reads its own Calendar rather than the frame's time. Locale.US keeps ASCII digits, so
        // 9:05 draws "09:05" centred at startX + 160 on a 320-wide canvas, with its baseline at
        // startY + 150.
        canvas.drawText(String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)),
                startX + width / 2, startY + BASELINE, timeFont);
    }

    @Override
    public List<SlptViewComponent> buildSlptViewComponent(Service context) {
        // With size 72 and baseline 150, the layout starts at y 78 and is 320 x 72.
        return Collections.singletonList(
                AbstractSlptClock.createTextTimeLayout(FONT_SIZE, 0xffffffff, typeface(context), BASELINE));
    }
}
