/*
 * Writes SLPT view trees with a KeyWriter and reads them back with SlptConfig to check what
 * reaches the configuration. picture makes a one-byte picture view, so each written picture is
 * identified by its single byte. One test shows nested layouts writing children in add order, with
 * the inner layout's start written as its y. The other shows an array set for all reaching the
 * week view but not the picture view's own picture. It also shows text attributes set for all
 * making the later digit view draw its ten digits.
 */
package com.solvodor.iwds.slpt.view.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;

import com.normezo.watch.watchface.SlptConfig;
import com.solvodor.iwds.slpt.view.digital.SlptDayHView;
import com.solvodor.iwds.slpt.view.digital.SlptWeekView;
import com.solvodor.iwds.slpt.view.utils.KeyWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlptLayoutTest {

    private static SlptPictureView picture(int b) {
        SlptPictureView view = new SlptPictureView();
        view.setImagePicture(new byte[] {(byte) b});
        return view;
    }

    private static SlptConfig write(SlptViewComponent view) {
        KeyWriter keyWriter = new KeyWriter();
        view.writeConfigure(keyWriter);
        // A round trip through the byte form, so assertions see the bytes a clock would hand to
        // SlptClockClient.
        return SlptConfig.read(keyWriter.toByteArray());
    }

    @Test
    public void aLayoutWritesItsChildrenInAddOrder() {
        SlptLinearLayout outer = new SlptLinearLayout();
        SlptFrameLayout inner = new SlptFrameLayout();
        outer.add(picture(1));
        outer.add(inner);
        inner.add(picture(2));
        outer.add(picture(3));
        // setStart comes after the layout was added and still shows in the written y, so the start
        // is read at write time.
        inner.setStart(5, 6);
        // Depth first: byte 1 from outer, 2 from inner, then 3 from outer again.
        List<byte[]> pictures = write(outer).allPictures();
        assertEquals(3, pictures.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(new byte[] {(byte) (i + 1)}, pictures.get(i));
        }
        assertEquals(6, write(outer).children.get(1).y);
    }

    @Test
    public void picturesForAllReachPictureGroupsAndTextDrawsTheRest() {
        SlptLinearLayout layout = new SlptLinearLayout();
        SlptPictureView own = picture(7);
        SlptWeekView week = new SlptWeekView();
        SlptDayHView day = new SlptDayHView();
        layout.add(own);
        layout.add(week);
        byte[][] days = new byte[7][];
        for (int i = 0; i < 7; i++) days[i] = new byte[] {(byte) (10 + i)};
        // Only own and week are in the layout at this point; day is added afterwards and gets no
        // pictures from this array.
        layout.setImagePictureArrayForAll(days);
        layout.add(day);
        layout.setTextAttrForAll(20, 0xffffffff, Typeface.DEFAULT);

        SlptConfig written = write(layout);
        // own keeps its byte 7, so the seven-picture array did not replace a plain picture view's
        // picture.
        assertArrayEquals(new byte[] {7}, written.children.get(0).pictures.get(0));
        // days[6] holds 16 and must be the week view's seventh picture.
        assertArrayEquals(days[6], written.children.get(1).pictures.get(6));
        // A digit view given no pictures has its ten digits drawn as PNGs with the text attributes.
        assertEquals(10, written.children.get(2).pictures.size());
        assertEquals((byte) 0x89, written.children.get(2).pictures.get(9)[0]);
    }
}
