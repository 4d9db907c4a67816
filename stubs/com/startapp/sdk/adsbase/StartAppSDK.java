// Stand-in for the StartApp ad SDK (com.startapp.sdk), which no registry here serves: it only logs
// the call and shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId + " (stand-in, no ads)");
    }

    public static void init(Context context, String developerId, String appId, SDKAdPreferences preferences) {
        Log.i("StartAppSDK", "init " + appId + " (stand-in, no ads)");
    }
}
