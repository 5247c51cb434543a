package com.solvodor.iwds.slpt.view.digital;

import com.solvodor.iwds.slpt.view.core.SlptPictureGroupView;

/**
 * The weekday as one of seven pictures, Sunday first.
 */
public class SlptWeekView extends SlptPictureGroupView {

    public SlptWeekView() {
        super(7);
    }

    @Override
    protected short initType() {
        return SVIEW_WEEK;
    }
}
