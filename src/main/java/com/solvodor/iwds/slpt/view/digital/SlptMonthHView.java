package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The tens digit of the month.
 */
public class SlptMonthHView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_MONTH_H;
    }
}
