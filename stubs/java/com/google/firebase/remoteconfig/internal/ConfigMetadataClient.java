package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's internal ConfigMetadataClient (firebase-config is not
 * served): the fetch metadata preferences, written under {@code lock}, and the back-off state.
 */
public final class ConfigMetadataClient {
    /** Back-off end time meaning "no back-off". */
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Stores how many attempts failed in a row and until when the next one waits. */
    public void updateBackoff(int failedAttempts, Date backoffEndTime) {
        synchronized (lock) {
            prefs.edit().putInt("failed_attempts", failedAttempts).putLong("backoff_end_time", backoffEndTime.getTime()).apply();
        }
    }
}
