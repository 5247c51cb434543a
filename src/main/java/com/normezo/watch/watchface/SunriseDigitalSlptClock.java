package com.normezo.watch.watchface;

import com.elsavan.DigitalEleganceNiki.R;
import com.normezo.watch.watchface.util.TypefaceManager;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;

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
        // The face's time row: baseline at y 97.
        SlptLinearLayout timeLayout = createTextTimeLayout(getResources().getDimension(R.dimen.digital_watch_time_size),
                0xffffffff, TypefaceManager.get().createFromAsset("typeface/AvenirLTStd-Medium.otf"), 97);
        timeLayout.background.color = 0xff000000;
        return timeLayout;
    }
}
