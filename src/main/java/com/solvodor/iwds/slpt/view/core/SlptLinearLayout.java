package com.solvodor.iwds.slpt.view.core;

/**
 * Children side by side, left to right.
 */
public class SlptLinearLayout extends SlptLayout {

    @Override
    protected short initType() {
        return SVIEW_LINEAR_LAYOUT;
    }
}
