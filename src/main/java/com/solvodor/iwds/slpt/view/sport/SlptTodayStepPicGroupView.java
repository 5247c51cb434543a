package com.solvodor.iwds.slpt.view.sport;

import com.solvodor.iwds.slpt.view.core.SlptPictureGroupView;

/**
 * Today's progress to the step target as one of count pictures.
 */
public class SlptTodayStepPicGroupView extends SlptPictureGroupView {

    public SlptTodayStepPicGroupView(int count) {
        super(count);
    }

    @Override
    protected short initType() {
        return SVIEW_TODAY_STEP_PIC_GROUP;
    }
}
