package com.solvodor.iwds.slpt.view.core;

/**
 * The battery level as one of count pictures.
 */
public class SlptBatteryView extends SlptPictureGroupView {

    public SlptBatteryView(int count) {
        super(count);
    }

    @Override
    protected short initType() {
        return SVIEW_BATTERY;
    }
}
