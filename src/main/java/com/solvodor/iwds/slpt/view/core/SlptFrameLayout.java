package com.solvodor.iwds.slpt.view.core;

/**
 * Children stacked on one another.
 */
public class SlptFrameLayout extends SlptLayout {

    @Override
    protected short initType() {
        return SVIEW_FRAME_LAYOUT;
    }
}
