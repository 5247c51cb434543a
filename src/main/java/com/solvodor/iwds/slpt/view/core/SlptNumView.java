package com.solvodor.iwds.slpt.view.core;

/**
 * Ten digit pictures. A digit given no picture is drawn with the text attributes, when set.
 */
public abstract class SlptNumView extends SlptPictureGroupView {

    public SlptNumView() {
        super(10);
    }

    @Override
    protected byte[] getPicture(int i) {
        byte[] picture = super.getPicture(i);
        return picture == null && textSize > 0 ? drawString(String.valueOf(i)) : picture;
    }
}
