/*
 * Gives its SlptRotateView the SVIEW_ANALOG_MINUTE type code through initType.
 */
package com.solvodor.iwds.slpt.view.analog;

/**
 * The minute hand.
 */
public class SlptAnalogMinuteView extends SlptRotateView {

    @Override
    protected short initType() {
        return SVIEW_ANALOG_MINUTE;
    }
}
