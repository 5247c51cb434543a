package com.solvodor.iwds.slpt.view.arc;

/**
 * An arc showing today's progress to the step target.
 */
public class SlptTodayStepArcAnglePicView extends SlptArcAnglePicView {

    @Override
    protected short initType() {
        return SVIEW_TODAY_STEP_ARC;
    }
}
