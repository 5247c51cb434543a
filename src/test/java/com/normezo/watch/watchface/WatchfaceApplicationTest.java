/*
 * Checks state that application start-up has set up before the test body runs. An asset typeface
 * loads and is cached, the CrashHandler singleton is the default uncaught exception handler, and
 * the lock screen service is the first service started.
 */
package com.normezo.watch.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import com.normezo.watch.watchface.slpt.Lock.SlptLockScreenService;
import com.normezo.watch.watchface.util.TypefaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchfaceApplicationTest {

    @Test
    public void startReadiesTypefacesCrashHandlerAndLockScreen() {
        Typeface time = TypefaceManager.get().createFromAsset("typeface/AvenirLTStd-Medium.otf");
        // A result other than DEFAULT shows the asset was found; assertSame on the second request
        // shows results are cached by path.
        assertNotSame(Typeface.DEFAULT, time);
        assertSame(time, TypefaceManager.get().createFromAsset("typeface/AvenirLTStd-Medium.otf"));
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // getNextStartedService hands out started intents oldest first, so the lock screen service
        // must be the first service started.
        assertEquals(SlptLockScreenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
