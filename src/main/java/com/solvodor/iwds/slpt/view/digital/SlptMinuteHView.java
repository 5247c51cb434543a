package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The tens digit of the minute.
 */
public class SlptMinuteHView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_MINUTE_H;
    }
}
