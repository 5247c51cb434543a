/*
 * A rotating picture view: it reports the SVIEW_ROTATE_VIEW type and, after the base picture
 * configuration, writes start_angle, full_angle and draw_clockwise as three ints in that order.
 */
package com.solvodor.iwds.slpt.view.analog;

import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.utils.KeyWriter;

/***
 * 指针类型
 */
public class SlptRotateView extends SlptPictureView {
    public int start_angle = 0;
    public int full_angle = 0; 
    public int draw_clockwise = 1; //0:逆时针, 1:顺时针

    @Override
    protected short initType() {
        return SVIEW_ROTATE_VIEW;
    }

    /***
     *	@param keyWriter  名值对
     */
    @Override
    public void writeConfigure(KeyWriter keyWriter) {
        super.writeConfigure(keyWriter);
        keyWriter.writeInt(start_angle);
        keyWriter.writeInt(full_angle);
        keyWriter.writeInt(draw_clockwise);
    }
}
