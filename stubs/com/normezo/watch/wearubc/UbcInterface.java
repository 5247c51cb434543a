/*
 * Stand-in for the watch's usage-statistics service: it only logs what the app reports.
 */
package com.normezo.watch.wearubc;

import android.content.Context;
import android.util.Log;

public class UbcInterface {

    public static void initialize(Context context, String appId, String version) {
        Log.i("UbcInterface", context.getPackageName() + " " + appId + " " + version);
    }
}
