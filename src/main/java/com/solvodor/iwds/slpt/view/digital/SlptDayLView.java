package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptNumView;

/**
 * The units digit of the day of the month.
 */
public class SlptDayLView extends SlptNumView {

    @Override
    protected short initType() {
        return SVIEW_DAY_L;
    }
}
