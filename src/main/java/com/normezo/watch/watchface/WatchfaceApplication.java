/*
 * Application that sets up shared helpers when the process starts and holds two app-wide settings,
 * the SLPT theme index and needWatchFace. onCreate initializes analytics, typefaces and crash
 * handling, starts the lock screen service and cleans the sport item order.
 */
package com.normezo.watch.watchface;

import android.app.Application;
import android.content.Intent;

import com.normezo.watch.watchface.slpt.Lock.SlptLockScreenService;
import com.normezo.watch.watchface.util.PointUtils;
import com.normezo.watch.watchface.util.TypefaceManager;
import com.normezo.watch.watchface.util.Util;
import com.normezo.watch.wearubc.UbcInterface;

public class WatchfaceApplication extends Application {
	private int slptThemes = 0; //0:黑色,1:白色
	private boolean needWatchFace = true;

  public boolean getNeedWatchFace() {
    return needWatchFace;
  }

	/**
	 * Example: theme 1 with isEn true gives "sport/white/en/"; any theme other than 1 gives the
	 * black folder, and isEn false gives zh/.
	 */
	public String getSlptThemesDir(boolean isEn) {
		String langStr = "zh/";
		if (isEn)
			langStr = "en/";
		if (slptThemes == 1)
			return "sport/white/" + langStr;
		else
			return "sport/black/" + langStr;
	}

	public int getSlptThems() {
		return slptThemes;
	}

	@Override
	public void onCreate() {
		super.onCreate();

        UbcInterface.initialize(this, "17", PointUtils.getApplicationVersion(this));
		// Set up here so that later TypefaceManager.get() calls, such as those in the digital
		// faces, find it ready.
		TypefaceManager.init(getApplicationContext());
		CrashHandler.getInstance().init(getApplicationContext());
		Intent i = new Intent(this, SlptLockScreenService.class);
		i.setPackage(getPackageName());
		startService(i);
		Util.cleanSportItemOrder();
        
	}

  public void setNeedWatchFace(boolean needWatchFace) {
    this.needWatchFace = needWatchFace;
  }

	public void setSlptThemes(int slptThemes) {
		this.slptThemes = slptThemes;
	}


}
