package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;

/**
 * Stand-in for Firebase Auth's internal failure reporter (firebase-auth is not served): when no
 * browser can open the sign-in link, the sign-in activity ends with a cancelled result.
 */
public final class zzacl {
    private zzacl() {
    }

    public static void zzb(Activity activity, String appName) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
