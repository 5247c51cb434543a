package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The tens digit of the day of the month.
 */
public class SlptDayHView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_DAY_H;
    }
}
