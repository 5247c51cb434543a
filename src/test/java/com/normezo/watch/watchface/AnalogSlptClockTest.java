/*
 * Robolectric tests of the analog low-power clocks. Each clock service is created, and the first
 * child of the latest configuration is checked. Its width is checked, and its pictures must equal
 * the listed assets in order. A clock whose asset reads find nothing is expected to build an empty
 * root.
 */
package com.normezo.watch.watchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.solvodor.iwds.slpt.view.utils.SimpleFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalogSlptClockTest {

    private static void assertPictures(Class<? extends AbstractSlptClock> clock, String... assets) {
        Robolectric.buildService(clock).create();
        // SlptConfig.last() is the most recently built configuration, so each check reads the
        // clock created just above it.
        SlptConfig frame = SlptConfig.last().children.get(0);
        assertEquals(320, frame.width);
        List<byte[]> pictures = frame.allPictures();
        assertEquals(assets.length, pictures.size());
        for (int i = 0; i < assets.length; i++) {
            // The asset name doubles as the failure message, naming the picture that differs.
            assertArrayEquals(assets[i], SimpleFile.readFileFromAssets(RuntimeEnvironment.getApplication(), assets[i]),
                    pictures.get(i));
        }
    }

    @Test
    public void eachClockHandsOnItsBackgroundAndHandsInDrawOrder() {
        // Only the turntable clock starts with nothing.png, one picture ahead of its background.
        assertPictures(TurnTableSlptClock.class, "nothing.png", "slpt-analog-turntable/bg_8c.png",
                "slpt-analog-turntable/min_8c.png", "slpt-analog-turntable/hour_8c.png");
        assertPictures(WhiteAnalogSlptClock.class, "slpt-analog-white/bg_8c.png",
                "slpt-analog-white/hour_8c.png", "slpt-analog-white/minute_8c.png");
        assertPictures(WireAnalogSlptClock.class, "slpt-analog-wire/bg_8c.png",
                "slpt-analog-wire/min_8c.png", "slpt-analog-wire/hour_8c.png");
    }

    /** A clock whose assets hold only the background. */
    public static class NoHandsClock extends WireAnalogSlptClock {
        @Override
        public Context getApplicationContext() {
            // The wrapper returns a newly constructed AssetManager with nothing added to it. The
            // clock's asset reads therefore find no files, and SimpleFile returns null for them.
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public AssetManager getAssets() {
                    try {
                        return AssetManager.class.getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            };
        }
    }

    @Test
    public void aMissingAssetHandsOnAnEmptyLayout() {
        Robolectric.buildService(NoHandsClock.class).create();
        // With its pictures missing, the clock is expected to add no views to the root.
        assertEquals(0, SlptConfig.last().children.size());
    }
}
