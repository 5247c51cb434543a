/*
 * Draws the SunriseDigitalWatchFace engine at a fixed time on a RecordingCanvas to follow its sun
 * animation, and checks the configuration its SLPT clock service sends. sunAndLight draws one
 * frame, asserts its texts and its six bitmap draws, and returns the draws at index 1 and 5 as sun
 * and light. Visibility drives the animation: after two seconds of main-looper time the sun has
 * moved right and up and the light is opaque. Hiding the face puts both back at their start.
 */
package com.normezo.watch.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SunriseDigitalWatchFaceTest {
    /**
     * A fixed time, so the drawn texts are always 09, 05 and the 2026-12-16 Wed date.
     */
    private static final Calendar TIME = new GregorianCalendar(2026, Calendar.DECEMBER, 16, 9, 5);

    /** The sun's and the light's draws of one frame. */
    private static RecordingCanvas.Draw[] sunAndLight(AbstractWatchFace.BaseEngine engine) {
        RecordingCanvas canvas = new RecordingCanvas();
        engine.draw(canvas, TIME);
        assertEquals(Arrays.asList("09", "05", ":", "2026-12-16 Wed"), canvas.texts);
        assertEquals(6, canvas.draws.size());
        // Index 1 is taken as the sun and index 5 as the light, so a change in draw order breaks
        // these picks.
        return new RecordingCanvas.Draw[] {canvas.draws.get(1), canvas.draws.get(5)};
    }

    @Test
    public void drawsTheSceneAndAnimatesWhileVisible() {
        AbstractWatchFace.BaseEngine engine = (AbstractWatchFace.BaseEngine) Robolectric
                .buildService(SunriseDigitalWatchFace.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        RecordingCanvas.Draw[] start = sunAndLight(engine);
        // Before the face is visible the sun sits off the left edge near x -34.7, and the light is
        // fully transparent.
        assertEquals(-34.7f, start[0].x, 0.1f);
        assertEquals(0, start[1].alpha);

        engine.onVisibilityChanged(true);
        // Idling the main looper runs the animation's queued steps over two seconds of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordingCanvas.Draw[] risen = sunAndLight(engine);
        assertTrue(risen[0].x > 5f);
        assertTrue(risen[0].y < start[0].y);
        assertEquals(255, risen[1].alpha);

        engine.onVisibilityChanged(false);
        RecordingCanvas.Draw[] hidden = sunAndLight(engine);
        // Hiding resets the scene at once, with no looper idling in between.
        assertEquals(start[0].x, hidden[0].x, 0.01f);
        assertEquals(0, hidden[1].alpha);
    }

    @Test
    public void creatingTheFaceStartsItsSlptClock() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the watch face service starts the clock service, whose intent is the last one
        // started.
        Robolectric.buildService(SunriseDigitalWatchFace.class).create();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent clock = started.get(started.size() - 1);
        assertEquals(SunriseDigitalSlptClock.class.getName(), clock.getComponent().getClassName());

        Robolectric.buildService(SunriseDigitalSlptClock.class, clock).create();
        SlptConfig time = SlptConfig.last();
        assertEquals(0xff000000, time.color);
        assertEquals(5, time.children.size());
        // Four digit views of ten digits drawn in the time font, and the colon.
        assertEquals(41, time.allPictures().size());
        for (byte[] picture : time.allPictures()) {
            // 0x89 is the first byte of the PNG signature, so every picture sent was encoded as a
            // PNG.
            assertEquals((byte) 0x89, picture[0]);
        }
    }
}
