/*
 * Parses the little-endian byte configuration that reached SlptClockClient back into a tree of
 * views. last takes the newest configuration the client kept. read walks it depth first from one
 * buffer whose position advances with each view. allPictures flattens a subtree's pictures in the
 * same order.
 */
package com.normezo.watch.watchface;

import com.solvodor.iwds.slpt.SlptClockClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads back one view of a configuration that a clock handed to the SLPT stand-in.
 */
public class SlptConfig {
    /**
     * Taken from the first five header ints and the fifteenth; the other nine header ints are read
     * and dropped.
     */
    public int type, x, y, width, height, color;
    public final List<byte[]> pictures = new ArrayList<>();
    public final List<SlptConfig> children = new ArrayList<>();
    public final List<Integer> angles = new ArrayList<>();

    /** The configuration that the last clock started handed on. */
    public static SlptConfig last() {
        List<byte[]> sent = SlptClockClient.clockConfigures;
        // Throws IndexOutOfBoundsException if no configuration has been sent yet.
        return read(sent.get(sent.size() - 1));
    }

    public static SlptConfig read(byte[] configure) {
        return read(ByteBuffer.wrap(configure).order(ByteOrder.LITTLE_ENDIAN));
    }

    private static SlptConfig read(ByteBuffer in) {
        SlptConfig view = new SlptConfig();
        int[] f = new int[15];
        for (int i = 0; i < f.length; i++) f[i] = in.getInt();
        view.type = f[0]; view.x = f[1]; view.y = f[2]; view.width = f[3]; view.height = f[4];
        view.color = f[14];
        // Types 2 to 4 carry a child count and then that many views, each read recursively from
        // the same buffer so its position ends past the child.
        if (view.type >= 2 && view.type <= 4) {
            for (int n = in.getInt(); n > 0; n--) view.children.add(read(in));
            return view;
        }
        // Types 1 and 5 to 9 hold exactly one length-prefixed picture with no count before it; any
        // other type first gives a count, e.g. 10 followed by ten length-prefixed byte blocks.
        boolean single = view.type == 1 || (view.type >= 5 && view.type <= 9);
        for (int n = single ? 1 : in.getInt(); n > 0; n--) {
            byte[] picture = new byte[in.getInt()];
            in.get(picture);
            view.pictures.add(picture);
        }
        // Angle ints come after the pictures, so a type 6 view ends with four ints after its
        // single picture, and types outside 5 to 9 end right after their pictures.
        int angles = view.type == 5 || view.type == 7 || view.type == 8 ? 3 : view.type == 6 || view.type == 9 ? 4 : 0;
        for (int i = 0; i < angles; i++) view.angles.add(in.getInt());
        return view;
    }

    /** Every picture of this view and the views inside it, in write order. */
    public List<byte[]> allPictures() {
        // Own pictures come first, then each child's in child order, matching the order read met
        // them.
        List<byte[]> all = new ArrayList<>(pictures);
        for (SlptConfig child : children) all.addAll(child.allPictures());
        return all;
    }
}
