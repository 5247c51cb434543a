/*
 * Reads int settings from private SharedPreferences named by the caller.
 */
package com.elsavan.digitaleleganceniki.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings stored under the given name.
 */
public class APsettings {
    private final SharedPreferences preferences;

    public APsettings(String name, Context context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int get(String key, int defaultValue) {
        // Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException
        // if the key holds a non-int.
        return preferences.getInt(key, defaultValue);
    }
}
