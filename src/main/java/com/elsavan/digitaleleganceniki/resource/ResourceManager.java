/*
 * Maps each Font to its asset path and loads it through the shared TypefaceManager cache.
 */
package com.elsavan.digitaleleganceniki.resource;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.normezo.watch.watchface.util.TypefaceManager;

/**
 * The app's fonts, each loaded once by the TypefaceManager.
 */
public class ResourceManager {

    public enum Font {
        TSH_FONT("fonts/TSH.ttf");

        private final String path;

        Font(String path) {
            this.path = path;
        }
    }

    public static Typeface getTypeFace(Resources resources, Font font) {
        // Needs TypefaceManager.init to have run first, since get() returns null until then.
        return TypefaceManager.get().createFromAsset(font.path);
    }
}
