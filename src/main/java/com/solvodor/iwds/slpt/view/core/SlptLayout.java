/*
 * Lets a view tree nest. A layout keeps its children in add order and forwards text attributes
 * down the tree. It writes its own fields, then the child count, then each child's configuration.
 */
package com.solvodor.iwds.slpt.view.core;

import android.graphics.Typeface;

import com.solvodor.iwds.slpt.view.utils.KeyWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holding others; add order is draw order.
 */
public abstract class SlptLayout extends SlptViewComponent {
    private final List<SlptViewComponent> children = new ArrayList<>();

    public void add(SlptViewComponent child) {
        children.add(child);
    }

    /**
     * Gives the pictures to every child that takes a picture array; plain picture views keep theirs.
     */
    public void setImagePictureArrayForAll(byte[][] pictures) {
        for (SlptViewComponent child : children) {
            // Only direct children are checked, so pictures don't reach views inside a nested
            // layout.
            if (child instanceof SlptPictureGroupView) {
                ((SlptPictureGroupView) child).setImagePictureArray(pictures);
            }
        }
    }

    public void setTextAttrForAll(float size, int color, Typeface typeface) {
        setTextAttr(size, color, typeface);
    }

    @Override
    public void setTextAttr(float size, int color, Typeface typeface) {
        super.setTextAttr(size, color, typeface);
        // Each child layout overrides this method too, so the attributes reach every depth.
        for (SlptViewComponent child : children) {
            child.setTextAttr(size, color, typeface);
        }
    }

    @Override
    public void writeConfigure(KeyWriter keyWriter) {
        super.writeConfigure(keyWriter);
        // The count tells the reader how many child records follow.
        keyWriter.writeInt(children.size());
        for (SlptViewComponent child : children) {
            child.writeConfigure(keyWriter);
        }
    }
}
