/*
 * Exercises the animated WholeNumber digit by drawing it into a 40 by 60 bitmap and counting the
 * pixels it covers. play pauses the Choreographer and advances the main looper in 100 steps of 16
 * ms, so an animation runs frame by frame while a listener records each frame's coverage. One test
 * checks that a change shrinks the old digit to a minimum mid-animation before growing the new
 * one. The other checks that a higher digit's change made while a lower digit runs does not start,
 * using the static run flags shared by all instances.
 */
package com.normezo.watch.watchface.cubedigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WholeNumberTest {

    /** The pixels the digit covers. */
    private static int coverage(WholeNumber digit) {
        // The new bitmap is fully transparent, so any pixel other than 0 was touched by the digit.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        digit.drawSelf(new Canvas(bitmap));
        int[] pixels = new int[40 * 60];
        bitmap.getPixels(pixels, 0, 40, 0, 0, 40, 60);
        int covered = 0;
        for (int pixel : pixels) {
            if (pixel != 0) covered++;
        }
        return covered;
    }

    private static void play() {
        // With the Choreographer paused, frame callbacks wait for looper time, so 100 idles of 16
        // ms give the animation 1.6 s in frame-sized steps.
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void aChangeCollapsesTheOldDigitThenExpandsTheNewOne() {
        WholeNumber digit = new WholeNumber(0, 0, 20, 3);
        digit.setCurNumber(8, false, 0);
        // The eight at rest, measured before the listener is attached, is the baseline for the
        // first frame.
        int eight = coverage(digit);
        List<Integer> frames = new ArrayList<>();
        digit.setListener(() -> frames.add(coverage(digit)));

        // The change starts a run that holds the static mIsMinLRun flag true until play lets the
        // animation finish.
        assertTrue(digit.setCurNumber(1));
        assertTrue(WholeNumber.mIsMinLRun);
        play();
        assertFalse(WholeNumber.mIsMinLRun);

        WholeNumber one = new WholeNumber(0, 0, 20, 3);
        one.setCurNumber(1, false, 0);
        // The smallest frame must lie more than 5 frames from either end and cover less than half
        // of a resting one, which shows a collapse before the expand.
        int smallest = frames.indexOf(Collections.min(frames));
        assertTrue(frames.get(smallest) < coverage(one) / 2);
        assertTrue(smallest > 5 && smallest < frames.size() - 5);
        // The first frame still matches the eight within 5 percent, and the last equals a one
        // drawn at rest.
        assertEquals(eight, frames.get(0), eight / 20);
        assertEquals(coverage(one), (int) frames.get(frames.size() - 1));
    }

    @Test
    public void aHigherDigitWaitsWhileALowerOneRuns() {
        WholeNumber minuteLow = new WholeNumber(0, 0, 20, 3);
        WholeNumber hourHigh = new WholeNumber(0, 0, 20, 0);
        minuteLow.setCurNumber(5);
        hourHigh.setCurNumber(2);
        // While the minute digit runs, this change does not start the hour run, and after play the
        // hour digit has drawn nothing.
        assertFalse(WholeNumber.mIsHourHRun);
        play();
        assertEquals(0, coverage(hourHigh));

        // Once the lower run has ended, the same value does start the hour run, and it clears
        // again after play, so the static flags are left false for the next test.
        hourHigh.setCurNumber(2);
        assertTrue(WholeNumber.mIsHourHRun);
        play();
        assertFalse(WholeNumber.mIsHourHRun);
    }
}
