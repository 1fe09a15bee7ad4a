package com.cylaren.supplications.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Display size in pixels; the layouts are spaced by a tenth of the width and of the height.
 */
public class ScreenSize
{
	public static int sScreenWidth = 0;
	public static int WIDTH_FACTOR = 0;
	public static int HEIGHT_FACTOR = 0;

	public static void setScreenSize(Activity act)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		sScreenWidth = metrics.widthPixels;
		WIDTH_FACTOR = metrics.widthPixels / 10;
		HEIGHT_FACTOR = metrics.heightPixels / 10;
	}
}
