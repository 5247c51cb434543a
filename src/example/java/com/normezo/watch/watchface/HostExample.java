/*
 * Runs three faces, seven low-power clocks, a cube digit and a pre-drawn picture group in order
 * from run, each through its own helper. The helpers share only the main looper's clock and
 * SlptClockClient's static list of configurations. Faces and the digit become PNG frames through
 * write, while clocks and pictures print what they handed over. Only idle moves time.
 */
package com.normezo.watch.watchface;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.elsavan.digitaleleganceniki.DigitalWatchFace;
import com.elsavan.digitaleleganceniki.DigitalWatchFaceSlpt;
import com.normezo.watch.watchface.cubedigital.WholeNumber;
import com.solvodor.iwds.slpt.SlptClockClient;
import com.solvodor.iwds.slpt.view.core.PreDrawedPictureGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

/**
 * Does the watch launcher's part under Robolectric, which has started the app: shows each face
 * with sample data and writes a frame of it to target/, starts each low-power clock and prints
 * what it handed to the SLPT stand-in, and runs a cube digit change and pre-drawn pictures. Not
 * a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Throws an IOException when target/ does not exist, because FileOutputStream creates no
     * directories; a file of the same name is overwritten.
     */
    private static void write(Bitmap frame, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }

    /**
     * Advances the main looper in 16 ms steps so that posts due in between run in time order. The
     * remainder of millis / 16 is dropped, so 250 moves 15 steps (240 ms), while 2000 and 1200
     * divide exactly.
     */
    private static void idle(int millis) {
        for (int i = 0; i < millis / 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void showFace(Class<? extends AbstractWatchFace> face, String name) throws IOException {
        AbstractWatchFace.BaseEngine engine = (AbstractWatchFace.BaseEngine) Robolectric.buildService(face).create()
                .get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // Type 1 is DataType.STEPS, so the digital face turns this call into Steps(4500, 6000).
        engine.onDataUpdate(1, 4500, 6000);
        engine.onDataUpdate(3, 3.2);
        engine.onDataUpdate(4, 123.7f);
        engine.onDataUpdate(10, 85);
        engine.onDataUpdate(11, 1, 23, 0);
        // Visible starts the one-second tick, which draws at once and then every 1000 ms, so
        // idle(2000) lets two more ticks run.
        engine.onVisibilityChanged(true);
        idle(2000);
        // 320 x 320 is the size DigitalEngine scales against, so widthScale and heightScale come
        // out as 1.
        Bitmap frame = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(frame), Calendar.getInstance());
        write(frame, name);
        // Stops the tick so it does not keep posting while later faces advance the same looper.
        engine.onVisibilityChanged(false);
    }

    private static void startClock(Class<? extends AbstractSlptClock> clock) {
        Robolectric.buildService(clock).create();
        // create() runs AbstractSlptClock.onCreate, which sends the layout's bytes through
        // SlptClockClient; the newest entry of the list is read as this clock's configuration.
        byte[] sent = SlptClockClient.clockConfigures.get(SlptClockClient.clockConfigures.size() - 1);
        int pictures = 0;
        // Counts the PNG signature (0x89 then "PNG") at every offset. The check i + 3 < length
        // keeps all four reads in bounds, so a configuration under four bytes reports 0.
        for (int i = 0; i + 3 < sent.length; i++) {
            if (sent[i] == (byte) 0x89 && sent[i + 1] == 'P' && sent[i + 2] == 'N' && sent[i + 3] == 'G') pictures++;
        }
        System.out.println(clock.getSimpleName() + ": handed the SLPT service " + sent.length
                + " bytes of configuration with " + pictures + " pictures");
    }

    private static void cubeDigit() throws IOException {
        ShadowChoreographer.setPaused(true);
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        WholeNumber digit = new WholeNumber(10, 10, 20, 3);
        digit.setCurNumber(3, false, 0);
        digit.drawSelf(new Canvas(frame));
        write(frame, "cube-before");
        digit.setCurNumber(4);
        String[] names = {"cube-during", "cube-after"};
        for (String name : names) {
            // The first frame is taken 240 ms after the change to 4, the second 1200 ms after
            // that.
            idle(name.equals("cube-during") ? 250 : 1200);
            // Clears the bitmap to transparent so each PNG holds only that draw.
            frame.eraseColor(0);
            digit.drawSelf(new Canvas(frame));
            write(frame, name);
        }
    }

    private static void preDrawedPictures() {
        byte[][] pictures = new byte[2][];
        for (int p = 0; p < 2; p++) {
            // "colormap", width 1 and height 1 (little-endian), one data byte, 12 0xff, count 1.
            pictures[p] = new byte[8 + 4 + 4 + 1 + 12 + 4];
            // The buffer is 8 + 4 + 4 + 1 + 12 + 4 = 33 bytes: the name at 0-7, width at 8, height
            // at 12, data at 16, the 0xff run at 17-28 and the count at 29.
            System.arraycopy("colormap".getBytes(), 0, pictures[p], 0, 8);
            pictures[p][8] = pictures[p][12] = pictures[p][29] = 1;
            pictures[p][16] = (byte) p;
            for (int i = 17; i < 29; i++) pictures[p][i] = (byte) 0xff;
        }
        PreDrawedPictureGroup group = new PreDrawedPictureGroup(pictures);
        PreDrawedPictureGroup.PreDrawedPictureContainer container = new PreDrawedPictureGroup.PreDrawedPictureContainer();
        container.add(group);
        container.writeToSlptService(new SlptClockClient());
        System.out.println("pre-drawn pictures: handed the SLPT service group " + group.getName() + " of "
                + group.size() + " pictures, " + group.get(0).width + " x " + group.get(0).height);
    }

    @Test
    public void run() throws IOException {
        showFace(SunriseDigitalWatchFace.class, "sunrise");
        showFace(DigitalWatchFaceSportNineteen.class, "sport-nineteen");
        showFace(DigitalWatchFace.class, "digital");
        startClock(SunriseDigitalSlptClock.class);
        startClock(DigitalWatchFaceSportNineteenSlpt.class);
        startClock(DigitalWatchFaceSlpt.class);
        startClock(DigitalWatchFaceSportFiveSlpt.class);
        startClock(TurnTableSlptClock.class);
        startClock(WhiteAnalogSlptClock.class);
        startClock(WireAnalogSlptClock.class);
        cubeDigit();
        preDrawedPictures();
    }
}
