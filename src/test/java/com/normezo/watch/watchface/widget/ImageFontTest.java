/*
 * Checks how ImageFont measures and places text, using two blank pictures, a 10 px wide 1 and a 4
 * px dot, and the string 1.x1 where x has no picture. lefts draws at x 100, y 7 with the given
 * paint alignment and returns each recorded left edge.
 */
package com.normezo.watch.watchface.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.normezo.watch.watchface.RecordingCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageFontTest {
    private final ImageFont font = new ImageFont("test");

    {
        font.addChar('1', Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888));
        font.addChar('.', Bitmap.createBitmap(4, 5, Bitmap.Config.ARGB_8888));
    }

    private List<Float> lefts(Paint.Align align) {
        RecordingCanvas canvas = new RecordingCanvas();
        Paint paint = new Paint();
        paint.setTextAlign(align);
        font.drawText(canvas, "1.x1", 100, 7, paint);
        List<Float> lefts = new ArrayList<>();
        for (RecordingCanvas.Draw draw : canvas.draws) {
            // Every glyph's top lands on y 7 whatever the alignment.
            assertEquals(7f, draw.y, 0f);
            lefts.add(draw.x);
        }
        return lefts;
    }

    @Test
    public void aCharWithoutPictureTakesNoRoom() {
        assertEquals(0, font.getCharWidth('x'));
        // 10 + 4 + 0 + 10 = 24.
        assertEquals(24, font.getFontWidth("1.x1"));
    }

    @Test
    public void thePaintsAlignmentPlacesTheText() {
        assertEquals(Arrays.asList(100f, 110f, 114f), lefts(Paint.Align.LEFT));
        // Right alignment ends the text at 100: it starts at 100 - 24 = 76, then the dot at 86,
        // and the last 1 at 90, since x adds nothing and draws nothing.
        assertEquals(Arrays.asList(76f, 86f, 90f), lefts(Paint.Align.RIGHT));
        // Center alignment starts at 100 - 24 / 2 = 88.
        assertEquals(Arrays.asList(88f, 98f, 102f), lefts(Paint.Align.CENTER));
    }
}
