package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException
 * (firebase-config is not served): a fetch refused until a later time.
 */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    /**
     * No throttle end time here; the library's exception carries one.
     */
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
