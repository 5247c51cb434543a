package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The tens digit of the hour.
 */
public class SlptHourHView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_HOUR_H;
    }
}
