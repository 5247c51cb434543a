package com.solvodor.iwds.slpt.view.core;

/**
 * Each child at its own start.
 */
public class SlptAbsoluteLayout extends SlptLayout {

    @Override
    protected short initType() {
        return SVIEW_ABSOLUTE_LAYOUT;
    }
}
