/*
 * Plain stand-in for the maker's ad SDK (not served by any registry): this build has no ad
 * network, so no ad shows; the request is logged and the callback hears that there is none.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        Log.i("BFYAdMethod", "full-screen video ad requested; no ad network in this build");
        callback.error(false, "no ad network in this build", -1);
    }
}
