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

    // issue811: members the settings, language, delete-account and push screens call.
    /** The chosen language code (SELECTED_LANGUAGE), English until one is saved. */
    public final String getLanguage() {
        return sharedPreferences.getString("SELECTED_LANGUAGE", "en");
    }

    public final void setLanguageChosen(boolean chosen) {
        sharedPreferences.edit().putBoolean("LANGUAGE_CHOSEN", chosen).apply();
    }

    public final int getPremiumScreenCount() {
        return sharedPreferences.getInt("PREMIUM_SCREEN_COUNT", 0);
    }

    public final void setPremiumScreenCount(int count) {
        sharedPreferences.edit().putInt("PREMIUM_SCREEN_COUNT", count).apply();
    }

    public final int getTotalUsages() {
        return sharedPreferences.getInt("TOTAL_USAGES", 0);
    }

    public final void setCurrentDate(String date) {
        sharedPreferences.edit().putString("CURRENT_DATE", date).apply();
    }

    public final void setGenerationCount(int count) {
        sharedPreferences.edit().putInt("GENERATION_COUNT", count).apply();
    }

    public final void setDownloadCount(int count) {
        sharedPreferences.edit().putInt("DOWNLOAD_COUNT", count).apply();
    }

    public final void setShareCount(int count) {
        sharedPreferences.edit().putInt("SHARE_COUNT", count).apply();
    }

    public final void setWatchCount(int count) {
        sharedPreferences.edit().putInt("WATCH_COUNT", count).apply();
    }

    public final void setAnimeFreeUse(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_USAGES", count).apply();
    }

    public final void setAnimeFreeBeta(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_BETA", count).apply();
    }

    public final void setAnimeFreeDelta(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_DELTA", count).apply();
    }

    public final void setAnimeFreeGeneric(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_GENERIC", count).apply();
    }

    public final void setNewOnboardingFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("NEW_ONBOARDING_FLAG", flag).apply();
    }

    public final void setPremiumUrls(String urls) {
        sharedPreferences.edit().putString("PREMIUM_URLS", urls).apply();
    }

    public final void setFreeLimitDailyCheck(boolean check) {
        sharedPreferences.edit().putBoolean("FREE_LIMIT_DAILY_CHECK", check).apply();
    }

    public final void setFcmTokenFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("FCM_TOKEN_FLAG", flag).apply();
    }
}
