/*
 * A process-wide cache of asset typefaces keyed by path. init must run once with a context before
 * get, and calling init again replaces the instance and its cache.
 */
package com.normezo.watch.watchface.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each asset typeface once for the whole app.
 */
public class TypefaceManager {
    private static TypefaceManager sInstance;

    private final Context mContext;
    private final Map<String, Typeface> mTypefaces = new HashMap<>();

    private TypefaceManager(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        sInstance = new TypefaceManager(context);
    }

    public static TypefaceManager get() {
        return sInstance;
    }

    /**
     * The first call for a path loads it from the context's assets and stores it; later calls
     * return the same Typeface.
     */
    public Typeface createFromAsset(String path) {
        Typeface typeface = mTypefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), path);
            mTypefaces.put(path, typeface);
        }
        return typeface;
    }
}
