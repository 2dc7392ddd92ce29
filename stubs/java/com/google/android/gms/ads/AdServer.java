// Part of the Google Mobile Ads stand-in (not an SDK class): the ad server that cannot be reached.
// Every load is answered on the main thread, as the SDK answers, through the load callback's failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdServer {
    private AdServer() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback) {
        post(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR,
                "No ad server is reachable for ad unit " + adUnitId, "com.google.android.gms.ads")));
    }
}
