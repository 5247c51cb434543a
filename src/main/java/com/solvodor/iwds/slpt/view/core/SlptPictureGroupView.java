/*
 * Writes a fixed picture count followed by exactly that many pictures, whatever array was set.
 */
package com.solvodor.iwds.slpt.view.core;

import com.solvodor.iwds.slpt.view.utils.KeyWriter;

/**
 * A fixed number of pictures, of which the watch shows the one its value selects.
 */
public abstract class SlptPictureGroupView extends SlptViewComponent {
    private final int count;
    private byte[][] pictures;

    public SlptPictureGroupView(int count) {
        this.count = count;
    }

    public void setImagePictureArray(byte[][] pictures) {
        this.pictures = pictures;
    }

    protected byte[] getPicture(int i) {
        // A missing array, or an index past its end, gives null, which is written as an empty
        // picture. With count 11 and ten pictures, index 10 is written empty.
        return pictures != null && i < pictures.length ? pictures[i] : null;
    }

    @Override
    public void writeConfigure(KeyWriter keyWriter) {
        super.writeConfigure(keyWriter);
        keyWriter.writeInt(count);
        for (int i = 0; i < count; i++) {
            keyWriter.writeBytes(getPicture(i));
        }
    }
}
