/*
 * Draws frames of the DigitalWatchFaceSportNineteen face onto a RecordingCanvas and names each
 * drawn bitmap by matching it against a table of known pictures. createFaceWithData fills that
 * table from drawables and two asset trees, then creates the engine and feeds it data. frame draws
 * at a fixed time and turns the draws into a space-separated string of picture names. at then
 * looks up where that frame drew one picture. The tests compare a whole frame, follow a
 * unit-setting change through the main looper, and check that creating the face started its SLPT
 * clock service.
 */
package com.normezo.watch.watchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;

import com.normezo.watch.watchface.util.Util;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceSportNineteenTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    /**
     * Insertion order matters: frame takes the first entry whose bitmap matches, so identical
     * images keep the name added first, with drawables before datawidget before guard/superAvante.
     */
    private final Map<String, Bitmap> pictures = new LinkedHashMap<>();
    private AbstractWatchFace.BaseEngine engine;
    private RecordingCanvas canvas;

    @Before
    public void createFaceWithData() throws IOException {
        // Drawables are looked up by name at run time, so each name here must exist as a drawable
        // resource of the app.
        for (String name : new String[] {"bg_19", "icon_19_calories", "calorie_unit", "icon_19_total", "icon_19_step"}) {
            pictures.put(name, BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable",
                    RuntimeEnvironment.getApplication().getPackageName())));
        }
        addAssets("datawidget");
        addAssets("guard/superAvante");
        engine = (AbstractWatchFace.BaseEngine) Robolectric.buildService(DigitalWatchFaceSportNineteen.class)
                .create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The expected frame shows these values as: the 4500 and 6000 pair as a tinted 6000 then
        // 4500, 3.2 as 3.20 km, 123.7 as 123 before the calorie unit, 85 as power/8 with 85
        // percent, and the 1, 23, 0 triple as weather/19/1 with 23 C.
        engine.onDataUpdate(1, 4500, 6000);
        engine.onDataUpdate(3, 3.2);
        engine.onDataUpdate(4, 123.7f);
        engine.onDataUpdate(10, 85);
        engine.onDataUpdate(11, 1, 23, 0);
    }

    private void addAssets(String dir) throws IOException {
        for (String name : res.getAssets().list(dir)) {
            String path = dir + "/" + name;
            if (name.endsWith(".png")) {
                // The regex strips the asset root and the .png suffix, so datawidget/font/19/1.png
                // is named font/19/1; any entry not ending in .png is listed again as a directory.
                pictures.put(path.replaceAll("^(datawidget|guard/superAvante)/|\\.png$", ""), Util.decodeImage(res, path));
            } else {
                addAssets(path);
            }
        }
    }

    /** The pictures of a frame at 9:05 on Wednesday 2026-12-16, in draw order; tinted ones end in '*'. */
    private String frame() {
        // A fresh canvas for each frame, so at() sees only this frame's draws.
        canvas = new RecordingCanvas();
        engine.draw(canvas, new GregorianCalendar(2026, Calendar.DECEMBER, 16, 9, 5));
        List<String> drawn = new ArrayList<>();
        for (RecordingCanvas.Draw draw : canvas.draws) {
            for (Map.Entry<String, Bitmap> picture : pictures.entrySet()) {
                // sameAs compares pixels rather than identity, so a separately decoded copy
                // matches the engine's bitmap; a draw that matches nothing is left out of the
                // string.
                if (picture.getValue().sameAs(draw.bitmap)) {
                    // A star marks a draw made with a color filter, such as the minutes 0* 5* at
                    // 9:05 and the tinted 6000 step figure.
                    drawn.add(picture.getKey() + (draw.filter != null ? "*" : ""));
                    break;
                }
            }
        }
        return String.join(" ", drawn);
    }

    /** Where the last frame drew the given picture. */
    private float[] at(String picture) {
        for (RecordingCanvas.Draw draw : canvas.draws) {
            if (pictures.get(picture).sameAs(draw.bitmap)) {
                return new float[] {draw.x, draw.y};
            }
        }
        return null;
    }

    @Test
    public void aFrameShowsEveryWidgetWithItsData() {
        // At 9:05 the hour shows as 09 followed by AM, and the date as 12.16 with date_19/en/3
        // after it.
        assertEquals("bg_19"
                + " font/time19/0 font/time19/9 font/time19/colon font/time19/0* font/time19/5* font/time19/A font/time19/M"
                + " font/19/1 font/19/2 font/19/point font/19/1 font/19/6 date_19/en/3"
                + " icon_19_calories font/19_1/1 font/19_1/2 font/19_1/3 calorie_unit"
                + " icon_19_total font/19_1/3 font/19_1/dot font/19_1/2 font/19_1/0 26WC/numBlack/km"
                + " icon_19_step font/19_2/6* font/19_2/0* font/19_2/0* font/19_2/0* font/19_2/line*"
                + " font/19_2/4 font/19_2/5 font/19_2/0 font/19_2/0"
                + " weather/19/1 font/19_1/2 font/19_1/3 font/19_1/C"
                + " power/8 font/19/8 font/19/5 font/19/percent", frame());
    }

    @Test
    public void switchingToMilesShowsTheMilesUnit() {
        // The mile frame below still shows 7.25, so the value is not converted between units; only
        // the unit picture is swapped.
        engine.onDataUpdate(3, 7.25);
        String km = frame();
        float[] kmAt = at("26WC/numBlack/km");
        // Idling the main looper lets the face act on the changed MEASUREMENT setting before the
        // next frame is drawn.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), AbstractWatchFace.MEASUREMENT, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String mi = frame();
        assertTrue(mi, mi.contains("font/19_1/7 font/19_1/dot font/19_1/2 font/19_1/5 26WC/numBlack/mi"));
        // A delta of 0: the mi picture must sit exactly where km was.
        assertArrayEquals(kmAt, at("26WC/numBlack/mi"), 0);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), AbstractWatchFace.MEASUREMENT, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the value back to 0 must restore the identical km frame and position.
        assertEquals(km, frame());
        assertArrayEquals(kmAt, at("26WC/numBlack/km"), 0);
    }

    @Test
    public void creatingTheFaceStartsItsSlptClock() {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // Creating the face in createFaceWithData started the clock service, and the last started
        // intent is taken as that one.
        Intent clock = started.get(started.size() - 1);
        assertEquals(DigitalWatchFaceSportNineteenSlpt.class.getName(), clock.getComponent().getClassName());
        // Building the clock service with that intent makes it send its configuration, which
        // SlptConfig.last then reads.
        Robolectric.buildService(DigitalWatchFaceSportNineteenSlpt.class, clock).create();
        SlptConfig time = SlptConfig.last();
        assertEquals(59, time.y);
        assertEquals(5, time.children.size());
        // children[3] is the fourth view of the time row; its picture 3 must equal the bytes of
        // the time19 font's 3 asset.
        assertArrayEquals(SimpleFile.readFileFromAssets(RuntimeEnvironment.getApplication(), "datawidget/font/time19/3.png"),
                time.children.get(3).pictures.get(3));
    }
}
