package com.normezo.watch.watchface.slpt.Lock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The low-power lock-screen service that the application starts; it offers no binding.
 */
public class SlptLockScreenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
