package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The units digit of the minute.
 */
public class SlptMinuteLView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_MINUTE_L;
    }
}
