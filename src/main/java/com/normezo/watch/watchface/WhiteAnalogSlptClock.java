/*
 * Builds the 8C SLPT layout for the white analog face: hour, minute and background images are read
 * from assets into picture views inside a 320 by 320 frame, which is wrapped in an outer frame. A
 * null read ends the build and returns the outer frame with nothing in it; the 26WC variant
 * returns null.
 */
package com.normezo.watch.watchface;

import android.content.Context;

import com.solvodor.iwds.slpt.view.analog.SlptAnalogHourView;
import com.solvodor.iwds.slpt.view.analog.SlptAnalogMinuteView;
import com.solvodor.iwds.slpt.view.core.SlptFrameLayout;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

public class WhiteAnalogSlptClock extends AbstractSlptClock {

    private Context mContext;

    @Override
    protected void initWatchFaceConfig() {
        // createClockLayout8C reads its assets through this context, so this must run first.
        mContext = getApplicationContext();
    }

    @Override
    protected SlptLayout createClockLayout26WC() {
        return null;
    }

    @Override
    protected SlptLayout createClockLayout8C() {
        SlptLayout item = new SlptFrameLayout();
        SlptFrameLayout pictureitem = new SlptFrameLayout();
        SlptAnalogHourView hourhand = new SlptAnalogHourView();
        SlptAnalogMinuteView minhand = new SlptAnalogMinuteView();
        SlptPictureView background = new SlptPictureView();

        // The first null read returns before any view is added, leaving the outer frame empty.
        byte[] hourhanddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-white/hour_8c.png");
        if (hourhanddata == null) {
            return item;
        }
        hourhand.setImagePicture(hourhanddata);

        byte[] minhanddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-white/minute_8c.png");
        if (minhanddata == null) {
            return item;
        }
        minhand.setImagePicture(minhanddata);

        byte[] backgrounddata = SimpleFile.readFileFromAssets(mContext,
                "slpt-analog-white/bg_8c.png");
        if (backgrounddata == null) {
            return item;
        }
        background.setImagePicture(backgrounddata);

        // Here the minute hand is added after the hour hand, the reverse of the wire and turntable
        // faces.
        pictureitem.add(background);
        pictureitem.add(hourhand);
        pictureitem.add(minhand);
        pictureitem.alignX = 2;
        pictureitem.alignY = 2;
        pictureitem.descHeight = 2;
        pictureitem.descWidth = 2;
        // The frame is 320 by 320, matching the clip circle of the digital face.
        pictureitem.rect.height = 320;
        pictureitem.rect.width = 320;

        item.add(pictureitem);
        return item;
    }
}
