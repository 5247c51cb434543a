package com.elsavan.digitaleleganceniki.widget;

import android.app.Service;

import com.solvodor.iwds.slpt.view.core.SlptViewComponent;

import java.util.List;

/**
 * Supplies the views that show it on the low-power display.
 */
public interface HasSlptViewComponent {

    List<SlptViewComponent> buildSlptViewComponent(Service context);
}
