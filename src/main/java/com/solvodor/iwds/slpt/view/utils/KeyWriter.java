package com.solvodor.iwds.slpt.view.utils;

import java.io.ByteArrayOutputStream;

/**
 * Collects a view tree's configuration as bytes, in call order. Ints are little-endian; a byte
 * array is its length followed by its bytes, and a missing one is length 0.
 */
public class KeyWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeInt(int v) {
        for (int shift = 0; shift < 32; shift += 8) {
            out.write(v >> shift);
        }
    }

    public void writeBytes(byte[] data) {
        if (data == null) {
            writeInt(0);
            return;
        }
        writeInt(data.length);
        out.write(data, 0, data.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
