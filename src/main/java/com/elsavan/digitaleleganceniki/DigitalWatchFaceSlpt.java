/*
 * Builds the low-power layout from fresh widgets of DigitalWatchFace.createWidgets, adding each
 * widget's views in order to one absolute layout on black.
 */
package com.elsavan.digitaleleganceniki;

import com.elsavan.digitaleleganceniki.widget.Widget;
import com.normezo.watch.watchface.AbstractSlptClock;
import com.solvodor.iwds.slpt.view.core.SlptAbsoluteLayout;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptViewComponent;

/**
 * Low-power clock of DigitalWatchFace: every widget's low-power views, on black.
 */
public class DigitalWatchFaceSlpt extends AbstractSlptClock {

    @Override
    protected void initWatchFaceConfig() {
    }

    @Override
    protected SlptLayout createClockLayout26WC() {
        // Null makes AbstractSlptClock fall back to the 8-colour layout.
        return null;
    }

    @Override
    protected SlptLayout createClockLayout8C() {
        SlptAbsoluteLayout layout = new SlptAbsoluteLayout();
        // The widgets are not init'd here; each builds its views from this service alone.
        for (Widget widget : DigitalWatchFace.createWidgets()) {
            for (SlptViewComponent component : widget.buildSlptViewComponent(this)) {
                layout.add(component);
            }
        }
        layout.background.color = 0xff000000;
        return layout;
    }
}
