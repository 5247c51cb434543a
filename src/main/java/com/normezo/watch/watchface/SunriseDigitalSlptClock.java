package com.normezo.watch.watchface;

import com.elsavan.DigitalEleganceNiki.R;
import com.normezo.watch.watchface.util.TypefaceManager;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;

/**
 * Low-power clock of SunriseDigitalWatchFace: "HH:MM" in the face's time font, on black.
 */
public class SunriseDigitalSlptClock extends AbstractSlptClock {

    @Override
    protected void initWatchFaceConfig() {
    }

    @Override
    protected SlptLayout createClockLayout26WC() {
        return null;
    }

    @Override
    protected SlptLayout createClockLayout8C() {
        SlptPictureView colon = new SlptPictureView();
        colon.setStringPicture(":");
        SlptLinearLayout timeLayout = createTimeLayout(colon);
        float size = getResources().getDimension(R.dimen.digital_watch_time_size);
        timeLayout.setTextAttrForAll(size, 0xffffffff,
                TypefaceManager.get().createFromAsset("typeface/AvenirLTStd-Medium.otf"));
        // The face's time row: baseline at y 97, centred across the 320 px face.
        timeLayout.setStart(0, 97 - (int) size);
        timeLayout.setRect(320, (int) size);
        timeLayout.alignX = 2;
        timeLayout.background.color = 0xff000000;
        return timeLayout;
    }
}
