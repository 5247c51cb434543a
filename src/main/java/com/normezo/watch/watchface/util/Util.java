package com.normezo.watch.watchface.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Util {

    /**
     * The order of the sport items is kept by the watch's sport layout; this app caches none of
     * it, so there is nothing to clear here.
     */
    public static void cleanSportItemOrder() {
    }

    /**
     * Two digits: 7 becomes "07".
     */
    public static String formatTime(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * The assets come in Chinese and English; every language but Chinese takes the English ones.
     */
    public static boolean needEnAssets() {
        return !Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }

    /**
     * The asset's image, or null when it cannot be read.
     */
    public static Bitmap decodeImage(Resources resources, String assetPath) {
        try (InputStream in = resources.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Drawable decodeBitmapDrawableFromAssets(Resources resources, String assetPath) {
        return new BitmapDrawable(resources, decodeImage(resources, assetPath));
    }

    /**
     * Two decimals: 3.2 becomes "3.20".
     */
    public static String getFormatDistance(double distance) {
        return String.format(Locale.US, "%.2f", distance);
    }
}
