package com.solvodor.iwds.slpt.view.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SimpleFile {

    /**
     * Returns the asset's bytes, or null when it cannot be read.
     */
    public static byte[] readFileFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
