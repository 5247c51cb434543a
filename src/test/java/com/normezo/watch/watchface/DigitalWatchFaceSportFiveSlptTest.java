/*
 * Checks the configuration that the DigitalWatchFaceSportFiveSlpt service sends when created,
 * decoding it with SlptConfig. start builds the service and reads back the newest configuration
 * sent. asset loads expected bytes from the guard/qiangjiepai assets so pictures can be compared
 * byte for byte. One test pins the type order and some layout values of the root's eight children
 * on an opaque black background. The other shows that the weekday pictures switch asset folders
 * with the default locale.
 */
package com.normezo.watch.watchface;

import static com.solvodor.iwds.slpt.view.core.SlptViewComponent.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solvodor.iwds.slpt.view.utils.SimpleFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceSportFiveSlptTest {

    /**
     * Creating the service is what makes it send its configuration, so SlptConfig.last must run
     * right after create to read this service's configuration rather than an earlier one.
     */
    private static SlptConfig start() {
        Robolectric.buildService(DigitalWatchFaceSportFiveSlpt.class).create();
        return SlptConfig.last();
    }

    private static byte[] asset(String path) {
        return SimpleFile.readFileFromAssets(RuntimeEnvironment.getApplication(), "guard/qiangjiepai/" + path);
    }

    @Test
    public void handsOnItsLayoutOnBlackInOrder() {
        SlptConfig face = start();
        assertEquals(0xff000000, face.color);
        List<Integer> types = new ArrayList<>();
        for (SlptConfig child : face.children) types.add(child.type);
        // The root's children in write order; the indexes used below depend on it, so adding or
        // moving a view shifts them.
        assertEquals(Arrays.asList((int) SVIEW_PIC, (int) SVIEW_LINEAR_LAYOUT, (int) SVIEW_LINEAR_LAYOUT,
                (int) SVIEW_WEEK, (int) SVIEW_LINEAR_LAYOUT, (int) SVIEW_TODAY_STEP_ARC, (int) SVIEW_LINEAR_LAYOUT,
                (int) SVIEW_PIC), types);
        assertArrayEquals(asset("watchface_step_bar_bg.png"), face.children.get(0).pictures.get(0));
        // hourH is the first view of the first layout inside children[1]; its picture at index 7
        // must be the time_7 asset.
        SlptConfig hourH = face.children.get(1).children.get(0).children.get(0);
        assertArrayEquals(asset("time_7.png"), hourH.pictures.get(7));
        assertEquals(214, face.children.get(2).y);
        assertArrayEquals(asset("step_3.png"), face.children.get(4).children.get(1).pictures.get(3));
        assertEquals(Arrays.asList(202, 0, 316, 1), face.children.get(5).angles);
        assertEquals(17, face.children.get(6).children.get(0).pictures.size());
        SlptConfig lowBattery = face.children.get(7);
        assertEquals(54, lowBattery.y);
        assertEquals(320, lowBattery.width);
        assertEquals(20, lowBattery.height);
    }

    @Test
    public void weekdayPicturesFollowTheLanguage() {
        // The default locale is process-wide and each start() builds a new service, so Chinese
        // gives the pictures at the folder root and the UK locale gives those under en/.
        Locale.setDefault(Locale.CHINA);
        assertArrayEquals(asset("week_2.png"), start().children.get(3).pictures.get(2));
        Locale.setDefault(Locale.UK);
        assertArrayEquals(asset("en/week_2.png"), start().children.get(3).pictures.get(2));
    }
}
