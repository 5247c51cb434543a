package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The units digit of the month.
 */
public class SlptMonthLView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_MONTH_L;
    }
}
