package com.solvodor.iwds.utils;

import android.util.Log;

public class IwdsAssert {

    /**
     * Fails loudly: logs the message under the tag and throws when cond holds.
     */
    public static void dieIf(String tag, boolean cond, String msg) {
        if (cond) {
            Log.e(tag, msg);
            throw new AssertionError(tag + ": " + msg);
        }
    }
}
