/*
 * Builds the 8C SLPT layout for the turntable face: four asset images are read into picture views,
 * stacked in one 320 by 320 frame and wrapped in an outer frame. If any asset read returns null,
 * the outer frame is returned with nothing in it. The 26WC variant returns null.
 */
package com.normezo.watch.watchface;

import android.content.Context;

import com.solvodor.iwds.slpt.view.analog.SlptAnalogHourView;
import com.solvodor.iwds.slpt.view.analog.SlptAnalogMinuteView;
import com.solvodor.iwds.slpt.view.core.SlptFrameLayout;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

public class TurnTableSlptClock extends AbstractSlptClock {

    private Context mContext;

    @Override
    protected void initWatchFaceConfig() {
        // Cached here and used by createClockLayout8C, which needs this to have run first or
        // mContext is null.
        mContext = getApplicationContext();
    }

    @Override
    protected SlptLayout createClockLayout26WC() {
        // No layout is built for this variant; callers get null.
        return null;
    }

    @Override
    protected SlptLayout createClockLayout8C() {
        SlptLayout item = new SlptFrameLayout();
        SlptFrameLayout pictureitem = new SlptFrameLayout();
        SlptAnalogHourView hourhand = new SlptAnalogHourView();
        SlptAnalogMinuteView minhand = new SlptAnalogMinuteView();
        SlptPictureView nothingpic = new SlptPictureView();
        SlptPictureView background = new SlptPictureView();

        // Reads are checked in order; the first missing file ends the build before anything is
        // added, leaving the outer frame empty.
        byte[] nothingdata = SimpleFile.readFileFromAssets(mContext, "nothing.png");
        if (nothingdata == null) {
            return item;
        }
        nothingpic.setImagePicture(nothingdata);

        byte[] hourhanddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-turntable/hour_8c.png");
        if (hourhanddata == null) {
            return item;
        }
        hourhand.setImagePicture(hourhanddata);

        byte[] minhanddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-turntable/min_8c.png");
        if (minhanddata == null) {
            return item;
        }
        minhand.setImagePicture(minhanddata);

        byte[] backgrounddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-turntable/bg_8c.png");
        if (backgrounddata == null) {
            return item;
        }
        background.setImagePicture(backgrounddata);

        // Unlike the white face, the minute hand is added before the hour hand, after the extra
        // nothing picture and the background.
        pictureitem.add(nothingpic);
        pictureitem.add(background);
        pictureitem.add(minhand);
        pictureitem.add(hourhand);

        pictureitem.alignX = 2;
        pictureitem.alignY = 2;
        pictureitem.descHeight = 2;
        pictureitem.descWidth = 2;
        // The frame is 320 by 320, the same size as the clip circle of the digital face.
        pictureitem.rect.height = 320;
        pictureitem.rect.width = 320;

        item.add(pictureitem);
        return item;
    }
}
