/*
 * Robolectric tests of the digital face. Each frame stores a language setting, builds the service
 * and its engine, and pushes a step count and target as data of type 1. It then draws one frame
 * onto a RecordingCanvas, whose recorded texts and bitmap draws are checked. A last test follows
 * the service the face starts and inspects the low-power view tree it builds.
 */
package com.elsavan.digitaleleganceniki;

import static com.solvodor.iwds.slpt.view.core.SlptViewComponent.SVIEW_TODAY_STEP_NUM;
import static com.solvodor.iwds.slpt.view.core.SlptViewComponent.SVIEW_TODAY_STEP_PIC_GROUP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.elsavan.DigitalEleganceNiki.R;
import com.elsavan.digitaleleganceniki.widget.MainClock;
import com.normezo.watch.watchface.AbstractWatchFace;
import com.normezo.watch.watchface.RecordingCanvas;
import com.normezo.watch.watchface.SlptConfig;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A frame with the steps handed in, the language stored as the face's setting. */
    private RecordingCanvas frame(int lang, int steps, int target) {
        // commit writes the setting before returning, ahead of the engine created next.
        app.getSharedPreferences(MainClock.class.getName(), Context.MODE_PRIVATE).edit().putInt("lang", lang).commit();
        AbstractWatchFace.BaseEngine engine = (AbstractWatchFace.BaseEngine) Robolectric
                .buildService(DigitalWatchFace.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onDataUpdate(1, steps, target);
        RecordingCanvas canvas = new RecordingCanvas();
        engine.draw(canvas, Calendar.getInstance());
        return canvas;
    }

    private void assertIcon(int drawable, RecordingCanvas frame) {
        // Exactly one bitmap draw is expected, so the progress icon must be the frame's only
        // picture.
        assertEquals(1, frame.draws.size());
        assertTrue(frame.draws.get(0).bitmap.sameAs(BitmapFactory.decodeResource(app.getResources(), drawable)));
    }

    @Test
    public void aFrameShowsTheStepsAndTheirProgressIcon() {
        RecordingCanvas frame = frame(0, 4500, 6000);
        assertTrue(frame.texts.contains("STEPS: 4500"));
        // 4500 of 6000 is 75 percent, which floors to 70 and gives steps7.
        assertIcon(R.drawable.steps7, frame);
    }

    @Test
    public void theStoredLanguagePicksTheLabelWrappingPastTheLast() {
        assertTrue(frame(2, 4500, 6000).texts.contains("SCHRITTE: 4500"));
        // Settings 2 and 14 are each expected to give their own label; the second lies past the
        // last language and wraps round.
        assertTrue(frame(14, 4500, 6000).texts.contains("KROKY: 4500"));
    }

    @Test
    public void theIconIsTheLevelFlooredToTensAndFullAtTheTarget() {
        assertIcon(R.drawable.steps0, frame(0, 0, 6000));
        // 5999 of 6000 is just under 100 percent and floors to 90, giving steps9. Only reaching
        // the target shows steps10, and 9000 shows no higher picture.
        assertIcon(R.drawable.steps9, frame(0, 5999, 6000));
        assertIcon(R.drawable.steps10, frame(0, 6000, 6000));
        assertIcon(R.drawable.steps10, frame(0, 9000, 6000));
    }

    @Test
    public void creatingTheFaceStartsItsSlptClock() {
        Robolectric.buildService(DigitalWatchFace.class).create();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Creating the face is expected to have started the low-power clock service last. So the
        // newest started intent is taken and replayed to create that service.
        Intent clock = started.get(started.size() - 1);
        assertEquals(DigitalWatchFaceSlpt.class.getName(), clock.getComponent().getClassName());
        Robolectric.buildService(DigitalWatchFaceSlpt.class, clock).create();
        List<SlptConfig> views = SlptConfig.last().children;
        assertEquals(3, views.size());
        // The root is expected to hold three views: the first carries 41 pictures, and the
        // second's third child is the step number view.
        assertEquals(41, views.get(0).allPictures().size());
        assertEquals(SVIEW_TODAY_STEP_NUM, views.get(1).children.get(2).type);
        assertEquals(-320, views.get(1).x);
        SlptConfig progress = views.get(2);
        assertEquals(SVIEW_TODAY_STEP_PIC_GROUP, progress.type);
        assertEquals(11, progress.pictures.size());
        // The progress group holds 11 pictures, indices 0 to 10, and the last must match the
        // full-progress asset byte for byte.
        assertArrayEquals(SimpleFile.readFileFromAssets(app, "slpt_steps/steps10.png"), progress.pictures.get(10));
    }
}
