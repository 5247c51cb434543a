package com.normezo.watch.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;

import com.solvodor.iwds.slpt.SlptClockClient;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.digital.SlptHourHView;
import com.solvodor.iwds.slpt.view.digital.SlptHourLView;
import com.solvodor.iwds.slpt.view.digital.SlptMinuteHView;
import com.solvodor.iwds.slpt.view.digital.SlptMinuteLView;
import com.solvodor.iwds.slpt.view.utils.KeyWriter;

/**
 * A low-power clock: when created it builds its layout and hands the layout's configuration to the
 * watch's SLPT service, which shows it while the main processor sleeps.
 */
public abstract class AbstractSlptClock extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        initWatchFaceConfig();
        SlptLayout layout = createClockLayout26WC();
        if (layout == null) {
            layout = createClockLayout8C();
        }
        KeyWriter keyWriter = new KeyWriter();
        layout.writeConfigure(keyWriter);
        new SlptClockClient().writeClockConfigure(keyWriter.toByteArray());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * "HH:MM": the hour and minute digit views either side of the colon.
     */
    public static SlptLinearLayout createTimeLayout(SlptPictureView colon) {
        SlptLinearLayout timeLayout = new SlptLinearLayout();
        timeLayout.add(new SlptHourHView());
        timeLayout.add(new SlptHourLView());
        timeLayout.add(colon);
        timeLayout.add(new SlptMinuteHView());
        timeLayout.add(new SlptMinuteLView());
        return timeLayout;
    }

    /**
     * "HH:MM" drawn in the given text attributes, its baseline at y baseline, centred across the
     * 320 px face.
     */
    public static SlptLinearLayout createTextTimeLayout(float size, int color, Typeface typeface, int baseline) {
        SlptPictureView colon = new SlptPictureView();
        colon.setStringPicture(":");
        SlptLinearLayout timeLayout = createTimeLayout(colon);
        timeLayout.setTextAttrForAll(size, color, typeface);
        timeLayout.setStart(0, baseline - (int) size);
        timeLayout.setRect(320, (int) size);
        timeLayout.alignX = 2;
        return timeLayout;
    }

    /**
     * Runs first, before either layout is built.
     */
    protected abstract void initWatchFaceConfig();

    /**
     * The layout for the 8-colour display.
     */
    protected abstract SlptLayout createClockLayout8C();

    /**
     * The layout for the 26-colour display, or null to use the 8-colour one.
     */
    protected abstract SlptLayout createClockLayout26WC();
}
