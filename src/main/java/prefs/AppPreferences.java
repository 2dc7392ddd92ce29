package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings in the "shared_prefs" file (built once by the singleton graph). Callers read and
 * write most keys through the SharedPreferences itself; the named members below are the ones they call.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** Set when the app has been opened past its onboarding. */
    public final void setAppOpened(boolean opened) {
        sharedPreferences.edit().putBoolean("appOpened", opened).apply();
    }

    public final boolean isOnboardingShown() {
        return sharedPreferences.getBoolean("appOpened", false);
    }

    /** The push token that identifies this device to the backend (saved by the messaging service). */
    public final String getDeviceToken() {
        return sharedPreferences.getString("FCM_TOKEN", "");
    }

    /** The random id the home screen stores once, sent to the web pages as deviceid. */
    public final String getDeviceId() {
        return sharedPreferences.getString("UUID", null);
    }
}
