package com.galterel.SmartCollageMaker_local.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application, named in the manifest. It keeps the application context for the classes that
 * have none of their own.
 */
public class MyApp extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}
}
