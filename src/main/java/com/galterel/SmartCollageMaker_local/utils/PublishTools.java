package com.galterel.SmartCollageMaker_local.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up shared by every screen.
 */
public class PublishTools {

	/** Must be called before setContentView: the window gets no title and covers the screen */
	public static void setFullScreen(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** The hook for the ad banner, called after setContentView */
	public static void setupAdPlaceHolder(Activity activity) {
		// Ads are not rebuilt (com.am.wrapper is a stand-in), so no banner is placed.
	}
}
