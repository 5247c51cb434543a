/*
 * An arc picture view that reports the SVIEW_ARC_ANGLE_PIC type; its configuration appends four
 * ints after the base picture fields: start_angle, len_angle, full_angle and draw_clockwise, in
 * that order.
 */
package com.solvodor.iwds.slpt.view.arc;

import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.utils.KeyWriter;

public class SlptArcAnglePicView extends SlptPictureView {
    public int start_angle = 0;
    public int len_angle = 0;
    public int full_angle = 0;
    public int draw_clockwise = 1; //0:逆时针, 1:顺时针

    @Override
    protected short initType() {
        return SVIEW_ARC_ANGLE_PIC;
    }

    @Override
    public void writeConfigure(KeyWriter keyWriter) {
        super.writeConfigure(keyWriter);
        keyWriter.writeInt(start_angle);
        keyWriter.writeInt(len_angle);
        keyWriter.writeInt(full_angle);
        keyWriter.writeInt(draw_clockwise);
    }
}
