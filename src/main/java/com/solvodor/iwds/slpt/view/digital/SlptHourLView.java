package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The units digit of the hour.
 */
public class SlptHourLView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_HOUR_L;
    }
}
