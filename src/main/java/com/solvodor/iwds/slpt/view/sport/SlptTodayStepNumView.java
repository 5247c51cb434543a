/*
 * Gives a ten-digit picture view the SVIEW_TODAY_STEP_NUM type code, which is written first in its
 * record.
 */
package com.solvodor.iwds.slpt.view.sport;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * Today's step count.
 */
public class SlptTodayStepNumView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_TODAY_STEP_NUM;
    }
}
