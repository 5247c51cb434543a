/*
 * Shows today's step count as a localized label plus a progress picture, through two separate
 * render paths. init reads layout dimensions, the font, the language index and eleven progress
 * drawables. onDataUpdate stores the latest Steps value, and draw paints the label and one
 * drawable picked by ten-percent bucket from that stored value. buildSlptViewComponent builds a
 * text row and a picture group from resources and assets, and its step values come from the
 * SlptTodayStep views rather than from stepsData. init must run before draw, because draw uses the
 * paint, strings and drawable bounds that init sets.
 */
package com.elsavan.digitaleleganceniki.widget;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.core.SlptViewComponent;
import com.solvodor.iwds.slpt.view.sport.SlptTodayStepNumView;
import com.solvodor.iwds.slpt.view.sport.SlptTodayStepPicGroupView;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;
import com.elsavan.DigitalEleganceNiki.R;
import com.elsavan.digitaleleganceniki.data.DataType;
import com.elsavan.digitaleleganceniki.data.Steps;
import com.elsavan.digitaleleganceniki.resource.ResourceManager;
import com.elsavan.digitaleleganceniki.settings.APsettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StepsWidget extends AbstractWidget {

    /**
     * Percentage of the goal, recomputed on each draw call from the stored Steps data and
     * truncated to an int.
     */
    private int StepsLevel;
    private int StepsNum;
    private int StepsTargetNum;

    /**
     * Top-left corner shared by every progress drawable, read from dimension resources in init.
     */
    private float leftSteps;
    /**
     * Text anchor for drawText: with CENTER alignment this x is the horizontal middle of the
     * label, and the y is the baseline.
     */
    private float leftStepsText;
    private float topSteps;
    private float topStepsText;

    private TextPaint stepsFont;
    private String sSteps;
    /**
     * Latest value delivered by onDataUpdate; while it stays null, draw paints nothing.
     */
    private Steps stepsData;
    /**
     * Read from the steps boolean resource, and gates all drawing of both label and picture in
     * draw.
     */
    private Boolean stepsBool;

    /**
     * One drawable per ten-percent band, from steps0 up to steps10, all given the same top-left
     * corner so that draw paints exactly one of them per frame in the same spot.
     */
    private Drawable stepsIcon0;
    private Drawable stepsIcon10;
    private Drawable stepsIcon20;
    private Drawable stepsIcon30;
    private Drawable stepsIcon40;
    private Drawable stepsIcon50;
    private Drawable stepsIcon60;
    private Drawable stepsIcon70;
    private Drawable stepsIcon80;
    private Drawable stepsIcon90;
    private Drawable stepsIcon100;

    private String[] numbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Label prefixes indexed by language, kept parallel to codes: both arrays have 13 entries, so
     * an index reduced modulo codes.length also selects the right label here.
     */
    public static String[] stepsStr = {"STEPS: ", "KROKY: ", "SCHRITTE: ", "PASOS: ", "PAS: ",
            "KORACI: ", "PASSI: ", "LÉPÉSEK: ", "KROKI: ", "PASSOS: ", "ШАГИ: ", "KROKY: ",
            "ADIMLARI: "};

    public static String[] codes = {"English", "Čeština", "Deutsch", "Español", "Français",
            "Hrvatski", "Italian", "Magyar", "Polski", "Português", "Русский", "Slovenčina",
            "Türkçe"};

    /**
     * Index into codes and stepsStr; 0 serves as the fallback when no "lang" setting is stored.
     */
    public int language = 0;

    public APsettings settings;

    @Override
    public void init(Service context) {

        // Settings are opened under MainClock's class name, so the "lang" value read here is the
        // one stored under that key.
        settings = new APsettings(MainClock.class.getName(), context);
        language = settings.get("lang", language);
        // Wraps a stored index of 13 or more back into the arrays, for example 14 becomes 1, which
        // selects "KROKY: ".
        language %= codes.length;

        leftStepsText = context.getResources().getDimension(R.dimen.steps_text_left);
        leftSteps = context.getResources().getDimension(R.dimen.steps_progress_left);
        topSteps = context.getResources().getDimension(R.dimen.steps_progress_top);
        topStepsText = context.getResources().getDimension(R.dimen.steps_text_top);
        stepsBool = context.getResources().getBoolean(R.bool.steps);

        stepsFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        stepsFont.setTypeface(ResourceManager.getTypeFace(context.getResources(), ResourceManager.Font.TSH_FONT));
        stepsFont.setTextSize(context.getResources().getDimension(R.dimen.steps_font_size));
        stepsFont.setColor(context.getResources().getColor(R.color.steps_colour));
        // CENTER alignment makes leftStepsText the midpoint of the drawn label rather than its
        // left edge.
        stepsFont.setTextAlign(Paint.Align.CENTER);

        stepsBool = context.getResources().getBoolean(R.bool.steps);

        stepsIcon0 = context.getResources().getDrawable(R.drawable.steps0, null);
        stepsIcon10 = context.getResources().getDrawable(R.drawable.steps1, null);
        stepsIcon20 = context.getResources().getDrawable(R.drawable.steps2, null);
        stepsIcon30 = context.getResources().getDrawable(R.drawable.steps3, null);
        stepsIcon40 = context.getResources().getDrawable(R.drawable.steps4, null);
        stepsIcon50 = context.getResources().getDrawable(R.drawable.steps5, null);
        stepsIcon60 = context.getResources().getDrawable(R.drawable.steps6, null);
        stepsIcon70 = context.getResources().getDrawable(R.drawable.steps7, null);
        stepsIcon80 = context.getResources().getDrawable(R.drawable.steps8, null);
        stepsIcon90 = context.getResources().getDrawable(R.drawable.steps9, null);
        stepsIcon100 = context.getResources().getDrawable(R.drawable.steps10, null);

        // Each bounds rectangle starts at (leftSteps, topSteps) and takes the drawable's intrinsic
        // size, so the pictures are never scaled; with left 30, top 40 and a 100x20 picture it
        // spans 30,40 to 130,60.
        stepsIcon0.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon0.getIntrinsicWidth(), (int) topSteps + stepsIcon0.getIntrinsicHeight());
        stepsIcon10.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon10.getIntrinsicWidth(), (int) topSteps + stepsIcon10.getIntrinsicHeight());
        stepsIcon20.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon20.getIntrinsicWidth(), (int) topSteps + stepsIcon20.getIntrinsicHeight());
        stepsIcon30.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon30.getIntrinsicWidth(), (int) topSteps + stepsIcon30.getIntrinsicHeight());
        stepsIcon40.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon40.getIntrinsicWidth(), (int) topSteps + stepsIcon40.getIntrinsicHeight());
        stepsIcon50.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon50.getIntrinsicWidth(), (int) topSteps + stepsIcon50.getIntrinsicHeight());
        stepsIcon60.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon60.getIntrinsicWidth(), (int) topSteps + stepsIcon60.getIntrinsicHeight());
        stepsIcon70.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon70.getIntrinsicWidth(), (int) topSteps + stepsIcon70.getIntrinsicHeight());
        stepsIcon80.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon80.getIntrinsicWidth(), (int) topSteps + stepsIcon80.getIntrinsicHeight());
        stepsIcon90.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon90.getIntrinsicWidth(), (int) topSteps + stepsIcon90.getIntrinsicHeight());
        stepsIcon100.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon100.getIntrinsicWidth(), (int) topSteps + stepsIcon100.getIntrinsicHeight());
    }

    @Override
    public void onDataUpdate(DataType type, Object data) {
        // The cast relies on getDataTypes asking only for STEPS, so every update handed to this
        // widget should carry a Steps object.
        stepsData = (Steps) data;
    }

    @Override
    public List<DataType> getDataTypes() {
        return Collections.singletonList(DataType.STEPS);
    }

    @Override
    public void draw(Canvas canvas, float startX, float startY, float width, float height) {
        if ((stepsData != null) && (stepsBool)) {
            StepsTargetNum = stepsData.getTarget();
            StepsNum = stepsData.getSteps();
            // The float division keeps fractions before truncation: 4500 of 6000 steps gives 0.75
            // * 100 = 75.
            StepsLevel = (int) ((float) StepsNum / StepsTargetNum * 100.0f);

            sSteps = String.format("%s%d", stepsStr[language], StepsNum);

            if (stepsBool) {
                canvas.drawText(sSteps, leftStepsText, topStepsText, stepsFont);
            }
            // Reaching or passing the target always shows the full picture, so the last band is
            // picked by the raw counts rather than by the truncated level.
            if (StepsNum >= StepsTargetNum) {
                stepsIcon100.draw(canvas);
            } else {
                // The checks run from high to low, so the first band the level reaches wins; a
                // level of 75 draws stepsIcon70, and anything under 10 draws stepsIcon0.
                if (StepsLevel >= 90) stepsIcon90.draw(canvas);
                else if (StepsLevel >= 80) stepsIcon80.draw(canvas);
                else if (StepsLevel >= 70) stepsIcon70.draw(canvas);
                else if (StepsLevel >= 60) stepsIcon60.draw(canvas);
                else if (StepsLevel >= 50) stepsIcon50.draw(canvas);
                else if (StepsLevel >= 40) stepsIcon40.draw(canvas);
                else if (StepsLevel >= 30) stepsIcon30.draw(canvas);
                else if (StepsLevel >= 20) stepsIcon20.draw(canvas);
                else if (StepsLevel >= 10) stepsIcon10.draw(canvas);
                else stepsIcon0.draw(canvas);
            }
        }
    }

    @Override
    public List<SlptViewComponent> buildSlptViewComponent(Service context) {
        // The number of progress frames comes from a resource, and the array and picture group
        // below are both sized to it.
        int count = context.getResources().getInteger(R.integer.steps_steps);
        byte[][] imageArray = new byte[count][];

        settings = new APsettings(MainClock.class.getName(), context);
        language = settings.get("lang", language);
        // The language is read again here, so the text row uses the current stored setting even if
        // init ran earlier.
        language %= codes.length;

        SlptPictureView firstStr = new SlptPictureView();
        firstStr.setStringPicture(stepsStr[language]);

        SlptPictureView secondStr = new SlptPictureView();
        secondStr.setStringPicture(" ");

        SlptTodayStepNumView todaySteps = new SlptTodayStepNumView();

        // The row holds the localized label, a one-space picture and the live step number view,
        // all styled by setTextAttrForAll.
        SlptLinearLayout stepsTextGroup = new SlptLinearLayout();
        stepsTextGroup.add(firstStr);
        stepsTextGroup.add(secondStr);
        stepsTextGroup.add(todaySteps);
        stepsTextGroup.setTextAttrForAll(context.getResources().getDimension(R.dimen.steps_font_size),
                context.getResources().getColor(R.color.steps_colour_slpt),
                ResourceManager.getTypeFace(context.getResources(), ResourceManager.Font.TSH_FONT));
        stepsTextGroup.alignX = 2;
        stepsTextGroup.alignY = 0;

        // left-right align or centered
        int stepsTextLeft = (int) context.getResources().getDimension(R.dimen.steps_text_left);
        if (!context.getResources().getBoolean(R.bool.steps_left_align)) {
            // When not left-aligned, the row gets a width of 640 plus twice the configured left
            // offset, and its start x is then fixed at -320; a left offset of 20 gives a width of
            // 680.
            stepsTextGroup.setRect(640 + stepsTextLeft * 2, (int) context.getResources().getDimension(R.dimen.steps_font_size));
            stepsTextLeft = -320;
        }
        // The ascent is a resource percentage of the font size: a ratio of 75 with a size of 20
        // gives 15, so a text top of 100 places the row at y 85.
        float textAscent = context.getResources().getInteger(R.integer.textfont_ratio) / 100.0f * context.getResources().getDimension(R.dimen.steps_font_size);
        int stepsTextTop = (int) (context.getResources().getDimension(R.dimen.steps_text_top) - textAscent);
        stepsTextGroup.setStart(stepsTextLeft, stepsTextTop);

        // Hiding the row only sets show to false; the components are still built and returned.
        if (!context.getResources().getBoolean(R.bool.steps)) {
            stepsTextGroup.show = false;
        }

        // Loads the assets slpt_steps/steps0.png through steps{count-1}.png in order, so frame i
        // of the picture group is file i.
        for (int i = 0; i < imageArray.length; i++) {
            imageArray[i] = SimpleFile.readFileFromAssets(context,
                    String.format("slpt_steps/steps%d.png", i));
        }

        SlptTodayStepPicGroupView todayStepPicGroupView = new SlptTodayStepPicGroupView(count);
        todayStepPicGroupView.setImagePictureArray(imageArray);

        todayStepPicGroupView.setStart((int) context.getResources().getDimension(R.dimen.steps_progress_left),
                (int) context.getResources().getDimension(R.dimen.steps_progress_top));
        // The picture group has its own visibility resource, separate from the text row's steps
        // flag above.
        if (!context.getResources().getBoolean(R.bool.steps_progress)) {
            todayStepPicGroupView.show = false;
        }

        // The text row comes first and the progress pictures second in the returned list.
        return Arrays.asList(new SlptViewComponent[]{stepsTextGroup, todayStepPicGroupView});
    }
}
