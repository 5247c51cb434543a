/*
 * Builds an Slpt clock layout for a digital sport face: hour and minute digits, month and day,
 * weekday, today's step count with an arc bar, and battery level, all from PNG assets on a black
 * background. initWatchFaceConfig stores the application context and builds the low-battery view.
 * createClockLayout8C reads both, so it depends on that call having come first. The 8C method
 * first loads every image array from the assets. It then nests the digit views into linear
 * layouts, stacks those on one absolute layout, and finally sets positions, paddings and images.
 * createClockLayout26WC returns no layout.
 */
package com.normezo.watch.watchface;

import android.content.Context;

import com.normezo.watch.watchface.slpt.sport.layout.SportItemInfoWrapper;
import com.normezo.watch.watchface.util.Util;
import com.solvodor.iwds.slpt.view.arc.SlptTodayStepArcAnglePicView;
import com.solvodor.iwds.slpt.view.core.SlptAbsoluteLayout;
import com.solvodor.iwds.slpt.view.core.SlptBatteryView;
import com.solvodor.iwds.slpt.view.core.SlptLayout;
import com.solvodor.iwds.slpt.view.core.SlptLinearLayout;
import com.solvodor.iwds.slpt.view.core.SlptPictureView;
import com.solvodor.iwds.slpt.view.core.SlptViewComponent;
import com.solvodor.iwds.slpt.view.digital.SlptDayHView;
import com.solvodor.iwds.slpt.view.digital.SlptDayLView;
import com.solvodor.iwds.slpt.view.digital.SlptHourHView;
import com.solvodor.iwds.slpt.view.digital.SlptHourLView;
import com.solvodor.iwds.slpt.view.digital.SlptMinuteHView;
import com.solvodor.iwds.slpt.view.digital.SlptMinuteLView;
import com.solvodor.iwds.slpt.view.digital.SlptMonthHView;
import com.solvodor.iwds.slpt.view.digital.SlptMonthLView;
import com.solvodor.iwds.slpt.view.digital.SlptWeekView;
import com.solvodor.iwds.slpt.view.sport.SlptPowerNumView;
import com.solvodor.iwds.slpt.view.sport.SlptTodayStepNumView;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;

public class DigitalWatchFaceSportFiveSlpt extends AbstractSlptClock {

	private String[] digitalNums = { "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9" };

	/**
	 * Application context set in initWatchFaceConfig; every asset read in createClockLayout8C goes
	 * through it.
	 */
	private Context mContext;

	@Override
	protected SlptLayout createClockLayout26WC() {
		return null;
	}

	/**
	 * Built in initWatchFaceConfig and added as the last child of the absolute layout; it stays
	 * null until that method has run.
	 */
	private SlptViewComponent lowBatteryView = null;

	@Override
	protected SlptLayout createClockLayout8C() {
		// Root layout that holds every row and single view below; the full-width rows all use a
		// width of 320.
		SlptAbsoluteLayout absoluteLayout = new SlptAbsoluteLayout();

		SlptLinearLayout timeLayout = new SlptLinearLayout();
		SlptLinearLayout upTimeLayout = new SlptLinearLayout();
		SlptLinearLayout downTimeLayout = new SlptLinearLayout();
		SlptHourHView hourHView = new SlptHourHView();
		SlptHourLView hourLView = new SlptHourLView();

		SlptMinuteHView timeMinuteH = new SlptMinuteHView();
		SlptMinuteLView timeMinuteL = new SlptMinuteLView();

		SlptLinearLayout batteryLayout = new SlptLinearLayout();
		SlptPowerNumView powerNumView = new SlptPowerNumView();
		SlptPictureView powerPercentage = new SlptPictureView();
		SlptPictureView stepBarBg = new SlptPictureView();
		// The 17 passed here matches the size of powerBitmaps and the number of power images
		// loaded below.
		SlptBatteryView batteryView = new SlptBatteryView(17);

		SlptLinearLayout smallNumLayout = new SlptLinearLayout();
		SlptMonthHView monthHView = new SlptMonthHView();
		SlptMonthLView monthLView = new SlptMonthLView();
		SlptPictureView smallNumSeq = new SlptPictureView();
		SlptDayHView dayHView = new SlptDayHView();
		SlptDayLView dayLView = new SlptDayLView();
		SlptWeekView weekView = new SlptWeekView();

		SlptLinearLayout stepNumLayout = new SlptLinearLayout();
		SlptTodayStepNumView stepNumView = new SlptTodayStepNumView();
		SlptTodayStepArcAnglePicView stepBar = new SlptTodayStepArcAnglePicView();

		SlptPictureView timeSeq = new SlptPictureView();
		SlptPictureView iconStep = new SlptPictureView();

		// Holds one image per weekday, one per digit for steps, time and small numbers, and one
		// per battery step. Each array is filled from assets by index before any view receives it.
		byte weekBitmaps[][] = new byte[7][];
		byte stepBitmaps[][] = new byte[10][];
		byte timeBitmaps[][] = new byte[10][];
		byte smallNumBitmaps[][] = new byte[10][];
		byte powerBitmaps[][] = new byte[17][];

		for (int i = 0; i < 10; i++) {
			String smallNumPath = String.format("guard/qiangjiepai/small_num_%d.png",
					i);
			smallNumBitmaps[i] = SimpleFile.readFileFromAssets(mContext,
					smallNumPath);
		}
		// Weekday images come from an en subfolder when Util.needEnAssets() is true, otherwise
		// from the default folder; the digit images have a single location.
		String weekPathFormat = "guard/qiangjiepai/week_%d.png";
		if(Util.needEnAssets()) {
			weekPathFormat = "guard/qiangjiepai/en/week_%d.png";
		}
		for (int i = 0; i < 7; i++) {
			String weekPath = String.format(weekPathFormat, i);
			weekBitmaps[i] = SimpleFile.readFileFromAssets(mContext, weekPath);
		}
		for (int i = 0; i < 10; i++) {
			String path = String.format("guard/qiangjiepai/step_%d.png", i);
			stepBitmaps[i] = SimpleFile.readFileFromAssets(mContext, path);
		}

		for (int i = 0; i < 10; i++) {
			String timePath = String.format("guard/qiangjiepai/time_%d.png",
					i);
			timeBitmaps[i] = SimpleFile.readFileFromAssets(mContext,
					timePath);
		}

		// Seventeen power images, power_0 to power_16, one per slot of powerBitmaps.
		for (int i = 0; i < 17; i++) {
			String powerPath = String.format(
					"guard/qiangjiepai/power_%d.png", i);
			powerBitmaps[i] = SimpleFile.readFileFromAssets(mContext,
					powerPath);
		}

		// The hour pair and the minute pair sit in separate rows, with the timeSeq picture placed
		// between them inside timeLayout.
		upTimeLayout.add(hourHView);
		upTimeLayout.add(hourLView);
		downTimeLayout.add(timeMinuteH);
		downTimeLayout.add(timeMinuteL);
		timeLayout.add(upTimeLayout);
		timeLayout.add(timeSeq);
		timeLayout.add(downTimeLayout);

		batteryLayout.add(batteryView);
		batteryLayout.add(powerNumView);
		batteryLayout.add(powerPercentage);

		// Month digits, then the separator picture, then day digits, so the date reads month
		// first.
		smallNumLayout.add(monthHView);
		smallNumLayout.add(monthLView);
		smallNumLayout.add(smallNumSeq);
		smallNumLayout.add(dayHView);
		smallNumLayout.add(dayLView);

		stepNumLayout.add(iconStep);
		stepNumLayout.add(stepNumView);

		absoluteLayout.add(stepBarBg);
		absoluteLayout.add(timeLayout);
		absoluteLayout.add(smallNumLayout);
		absoluteLayout.add(weekView);
		absoluteLayout.add(stepNumLayout);
		absoluteLayout.add(stepBar);
		absoluteLayout.add(batteryLayout);
		absoluteLayout.add(lowBatteryView);

		// Opaque black: alpha ff with all colour channels zero.
		absoluteLayout.background.color = 0xff000000;

		stepBarBg.setImagePicture(SimpleFile.readFileFromAssets(mContext,
				"guard/qiangjiepai/watchface_step_bar_bg.png"));
		stepBar.setImagePicture(SimpleFile.readFileFromAssets(mContext,
				"guard/qiangjiepai/watchface_step_bar.png"));
		iconStep.setImagePicture(SimpleFile.readFileFromAssets(mContext,
				"guard/qiangjiepai/watchface_icon_step.png"));
		smallNumSeq.setImagePicture(SimpleFile.readFileFromAssets(mContext,
				"guard/qiangjiepai/small_num_seq.png"));
		timeSeq.setImagePicture(SimpleFile.readFileFromAssets(mContext,
				"guard/qiangjiepai/time_seq.png"));
		powerPercentage.setImagePicture(SimpleFile.readFileFromAssets(
				mContext, "guard/qiangjiepai/small_num_percent.png"));

		// Hours and minutes are given the same ten digit images.
		upTimeLayout.setImagePictureArrayForAll(timeBitmaps);
		downTimeLayout.setImagePictureArrayForAll(timeBitmaps);
		// The date row starts at (98, 214) and the weekday view at (166, 214). Both sit on one
		// line, with the weekday to the right.
		smallNumLayout.setStart(0 + 98, 180 + 34);
		smallNumLayout.setImagePictureArrayForAll(smallNumBitmaps);
		// The battery percentage number reuses the small date digits and is followed by the
		// percent picture; the 7-pixel left padding separates it from the battery icon.
		powerNumView.setImagePictureArray(smallNumBitmaps);
		batteryView.setImagePictureArray(powerBitmaps);
		powerNumView.setPadding(7, 0, 0, 0);
		// Battery row starts at y 94 and spans 320 by 20, with both alignment fields set to 2.
		batteryLayout.setStart(0, 90 + 4);
		batteryLayout.setRect(320, 20);
		batteryLayout.alignX = 2;
		batteryLayout.alignY = 2;
		weekView.setStart(166 - 0, 180 + 34);
		weekView.setImagePictureArray(weekBitmaps);
		iconStep.setPadding(0, 3, 0, 0);
		stepNumView.setPadding(0, 0, 2, 0);
		// Steps row sits at y 267, 320 by 24. With timeLayout at y 125 and the date at 214, the
		// rows run down the face as battery, time, date and weekday, then steps.
		stepNumLayout.setStart(0, 237 + 30);
		stepNumLayout.setRect(320, 24);
		stepNumView.setImagePictureArray(stepBitmaps);
		stepNumLayout.alignX = 2;
		// start_angle is 180 plus 22 and full_angle is 360 minus 44. The arc therefore spans 316
		// degrees and leaves 44 unused, twice the 22-degree offset from 180.
		stepBar.start_angle = 180 + 22;
		stepBar.full_angle = 360 - 44;
		timeLayout.setStart(0, 111 + 14);
		timeLayout.setRect(320, 78);
		timeLayout.alignX = 2;

		return absoluteLayout;
	}

	@Override
	protected void initWatchFaceConfig() {
		// Must run before createClockLayout8C, which reads both fields set here.
		mContext = getApplicationContext();

		// Low-battery view in 0xffff0000 red, placed at y 54 across the full 320 width; its height
		// is read from an integer resource.
		lowBatteryView = SportItemInfoWrapper.createLowBatteryView(mContext,0xffff0000,0);
		lowBatteryView.setStart(0,54);
		lowBatteryView.setRect(320, mContext.getResources().getInteger(R.integer.low_battery_height));
	}

}
