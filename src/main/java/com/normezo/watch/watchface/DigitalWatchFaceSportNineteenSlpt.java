package com.normezo.watch.watchface;

import android.content.Context;

import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

/**
 * Low-power clock of DigitalWatchFaceSportNineteen: "HH:MM" from the face's time19 pictures, where
 * the face shows its time, on black.
 */
public class DigitalWatchFaceSportNineteenSlpt extends AbstractSlptClock {

    private Context mContext;

    @Override
    protected void initWatchFaceConfig() {
        mContext = getApplicationContext();
    }

    @Override
    protected SlptLayout createClockLayout26WC() {
        return null;
    }

    @Override
    protected SlptLayout createClockLayout8C() {
        byte[][] timeBitmaps = new byte[10][];
        for (int i = 0; i < 10; i++) {
            timeBitmaps[i] = SimpleFile.readFileFromAssets(mContext,
                    String.format("datawidget/font/time19/%d.png", i));
        }
        SlptPictureView colon = new SlptPictureView();
        colon.setImagePicture(SimpleFile.readFileFromAssets(mContext, "datawidget/font/time19/colon.png"));
        SlptLinearLayout timeLayout = createTimeLayout(colon);
        timeLayout.setImagePictureArrayForAll(timeBitmaps);
        // The face's time box: 196 x 72 at (62, 59), the time centred in it.
        timeLayout.setStart(62, 59);
        timeLayout.setRect(196, 72);
        timeLayout.alignX = 2;
        timeLayout.background.color = 0xff000000;
        return timeLayout;
    }
}
