package com.solvodor.iwds.slpt.view.core;

import com.solvodor.iwds.slpt.view.utils.KeyWriter;

/**
 * One picture: image bytes, or a string drawn with the text attributes when the view is written.
 */
public class SlptPictureView extends SlptViewComponent {
    private byte[] picture;
    private String string;

    @Override
    protected short initType() {
        return SVIEW_PIC;
    }

    public void setImagePicture(byte[] picture) {
        this.picture = picture;
        string = null;
    }

    public void setStringPicture(String string) {
        this.string = string;
    }

    @Override
    public void writeConfigure(KeyWriter keyWriter) {
        super.writeConfigure(keyWriter);
        keyWriter.writeBytes(string != null ? drawString(string) : picture);
    }
}
