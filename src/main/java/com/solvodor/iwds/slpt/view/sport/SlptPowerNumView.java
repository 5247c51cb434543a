/*
 * Gives a ten-digit picture view the SVIEW_POWER_NUM type code, which is written first in its
 * record.
 */
package com.solvodor.iwds.slpt.view.sport;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The battery level in percent.
 */
public class SlptPowerNumView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_POWER_NUM;
    }
}
