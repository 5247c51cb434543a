/*
 * Stand-in for the client of the watch's SLPT service, the device that keeps showing the clock
 * while the main processor sleeps. It sends nothing anywhere: it keeps what it is sent, so that a
 * run can read it back.
 */
package com.solvodor.iwds.slpt;

import com.solvodor.iwds.slpt.view.core.PreDrawedPictureGroup;

import java.util.ArrayList;
import java.util.List;

public class SlptClockClient {
    /** Each clock configuration sent, oldest first. */
    public static final List<byte[]> clockConfigures = new ArrayList<>();
    /** Each pre-drawn picture group sent, oldest first. */
    public static final List<PreDrawedPictureGroup> preDrawedGroups = new ArrayList<>();

    public void writeClockConfigure(byte[] configure) {
        clockConfigures.add(configure);
    }

    public void writePreDrawedPicture(PreDrawedPictureInfo info) {
        preDrawedGroups.add(info.group);
        info.sendOk = true;
    }
}
