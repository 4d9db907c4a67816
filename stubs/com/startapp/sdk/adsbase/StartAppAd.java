// Stand-in for the StartApp ad SDK's interstitial and splash ads: every call is logged and no ad
// is loaded or shown.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {

    public enum AdMode { AUTOMATIC }

    private static final String TAG = "StartAppAd";

    /** Created in field initialisers, before the activity has a context: only the reference is kept. */
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdMode mode) {
        Log.i(TAG, "loadAd " + mode + " (stand-in, no ad)");
    }

    public void showAd() {
        Log.i(TAG, "showAd (stand-in, no ad)");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "showSplash (stand-in, no splash)");
    }
}
