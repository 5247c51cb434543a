/*
 * Checks the colormap picture parser and the naming of pre-drawn picture groups. colormap builds a
 * small well-formed buffer. A good one is kept as the picture's memory and parsed; a bad tag, a
 * cleared marker byte or a too short buffer leaves width 0 and a 32-byte memory. getName on a
 * group fails with an AssertionError until a container has written it to SlptClockClient, which
 * keeps each group sent; after that the name follows the group's place in the container.
 */
package com.solvodor.iwds.slpt.view.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.solvodor.iwds.slpt.SlptClockClient;
import com.solvodor.iwds.slpt.view.core.PreDrawedPictureGroup.PreDrawedPicture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreDrawedPictureGroupTest {

    /** A 2 x 1 colormap picture with two data bytes: tag, width, height, data, 12 0xff, count. */
    static byte[] colormap() {
        // An 8-byte tag, 4-byte width, 4-byte height, 2 data bytes, 12 marker bytes and a 4-byte
        // count make 34 bytes; width 2 and height 1 sit low byte first at offsets 8 and 12.
        byte[] data = new byte[8 + 4 + 4 + 2 + 12 + 4];
        System.arraycopy("colormap".getBytes(), 0, data, 0, 8);
        data[8] = 2;
        data[12] = 1;
        // Offsets 18 to 29 are the twelve 0xff marker bytes; noMarker below clears the last of
        // them.
        for (int i = 18; i < 30; i++) data[i] = (byte) 0xff;
        // The count 2 at offset 30 is what data_count reports.
        data[30] = 2;
        return data;
    }

    @Test
    public void onlyAWellFormedColormapIsAccepted() {
        byte[] good = colormap();
        PreDrawedPicture picture = new PreDrawedPicture(good);
        // A valid buffer is used directly rather than copied.
        assertSame(good, picture.mem);
        assertEquals(2, picture.width);
        assertEquals(1, picture.height);
        assertEquals(2, picture.data_count);

        byte[] badTag = colormap();
        badTag[0] = 'C';
        byte[] noMarker = colormap();
        noMarker[29] = 0;
        // new byte[20] is shorter than the 34-byte layout.
        for (byte[] bad : new byte[][] {badTag, noMarker, new byte[20]}) {
            PreDrawedPicture rejected = new PreDrawedPicture(bad);
            assertEquals(0, rejected.width);
            assertEquals(32, rejected.mem.length);
        }
    }

    @Test
    public void groupsAreNamedByTheirPlaceInTheContainer() {
        PreDrawedPictureGroup first = new PreDrawedPictureGroup(new byte[][] {colormap()});
        PreDrawedPictureGroup second = new PreDrawedPictureGroup(new byte[][] {colormap(), colormap()});
        assertThrows(AssertionError.class, first::getName);
        // A group built with no pictures is named pre_drawed_empty without being written.
        assertEquals("pre_drawed_empty", new PreDrawedPictureGroup().getName());
        assertEquals(1, second.get(1).index);

        PreDrawedPictureGroup.PreDrawedPictureContainer container = new PreDrawedPictureGroup.PreDrawedPictureContainer();
        container.add(first);
        container.add(second);
        container.writeToSlptService(new SlptClockClient());
        List<PreDrawedPictureGroup> sent = SlptClockClient.preDrawedGroups;
        // The container sends its groups in add order, so the second is the last one the client
        // kept.
        assertSame(second, sent.get(sent.size() - 1));
        assertEquals("pre_drawed_0", first.getName());
        assertEquals("pre_drawed_1", second.getName());
    }
}
