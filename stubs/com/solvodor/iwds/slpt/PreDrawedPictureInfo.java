/*
 * Stand-in: what SlptClockClient sends to the watch's SLPT service for one pre-drawn picture group.
 */
package com.solvodor.iwds.slpt;

import com.solvodor.iwds.slpt.view.core.PreDrawedPictureGroup;

public class PreDrawedPictureInfo {
    PreDrawedPictureGroup group;
    boolean sendOk;

    public void setSendGroup(PreDrawedPictureGroup group) {
        this.group = group;
        sendOk = false;
    }

    public boolean isSendOk() {
        return sendOk;
    }
}
