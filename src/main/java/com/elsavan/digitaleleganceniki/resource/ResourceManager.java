package com.elsavan.digitaleleganceniki.resource;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Loads each of the app's fonts once.
 */
public class ResourceManager {

    public enum Font {
        TSH_FONT("fonts/TSH.ttf");

        private final String path;

        Font(String path) {
            this.path = path;
        }
    }

    private static final Map<Font, Typeface> TYPEFACES = new EnumMap<>(Font.class);

    public static Typeface getTypeFace(Resources resources, Font font) {
        Typeface typeface = TYPEFACES.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.getAssets(), font.path);
            TYPEFACES.put(font, typeface);
        }
        return typeface;
    }
}
