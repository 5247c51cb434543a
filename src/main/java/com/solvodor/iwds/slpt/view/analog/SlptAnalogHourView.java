/*
 * Gives its SlptRotateView the SVIEW_ANALOG_HOUR type code through initType.
 */
package com.solvodor.iwds.slpt.view.analog;

/**
 * The hour hand.
 */
public class SlptAnalogHourView extends SlptRotateView {

    @Override
    protected short initType() {
        return SVIEW_ANALOG_HOUR;
    }
}
