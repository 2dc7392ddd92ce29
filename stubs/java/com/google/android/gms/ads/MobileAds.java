// Stand-in for the Google Mobile Ads SDK's MobileAds entry point. There is no ad server here: the
// SDK initialises (it does so offline too) and every later load fails (see AdServer).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, Object> getAdapterStatusMap() {
                // Always empty, unlike the SDK, which lists each adapter.
                return Collections.emptyMap();
            }
        };
        AdServer.post(() -> listener.onInitializationComplete(status));
    }
}
