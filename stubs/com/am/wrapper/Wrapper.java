/*
 * Stand-in for the ad SDK's Wrapper (com.am.wrapper), which no registry serves. Ads are not
 * rebuilt: one shared instance takes the activities' lifecycle hooks and does nothing.
 */
package com.am.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public class Wrapper {

    private static final Wrapper INSTANCE = new Wrapper();

    public static Wrapper getInstance(Context context) {
        return INSTANCE;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
