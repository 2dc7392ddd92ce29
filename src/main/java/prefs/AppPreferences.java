package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings in the "shared_prefs" file (built once by the singleton graph). Callers read and
 * write most keys through the SharedPreferences itself; the named members below are the ones they call.
 */
public final class AppPreferences {
    /**
     * Every setter below is its own edit. apply() updates memory at once and writes to disk later.
     */
    public final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** Set when the app has been opened past its onboarding. */
    public final void setAppOpened(boolean opened) {
        // BrowserData's skip link writes the same "appOpened" key directly.
        sharedPreferences.edit().putBoolean("appOpened", opened).apply();
    }

    public final boolean isOnboardingShown() {
        // Reads the flag setAppOpened writes. It is false until the onboarding has been passed.
        return sharedPreferences.getBoolean("appOpened", false);
    }

    /** The push token that identifies this device to the backend (saved by the messaging service). */
    public final String getDeviceToken() {
        // Empty until the messaging service has saved a token.
        return sharedPreferences.getString("FCM_TOKEN", "");
    }

    /** The random id the home screen stores once, sent to the web pages as deviceid. */
    public final String getDeviceId() {
        // Returns null, not an empty string, until an id is stored. AccountDeleteRequest sends an
        // empty id in that case.
        return sharedPreferences.getString("UUID", null);
    }

    // the members HomeFragment, HomeWebViewClient and HomeResultListener call.
    // Daily counters (DAILY_FREE_*) rise with each generation and are reset each day; the limits
    // (FREE_USE*) come from Remote Config.
    public final boolean isAdsEnabled() {
        // Ads stay off until the flag is stored.
        return sharedPreferences.getBoolean("SHOW_ADS", false);
    }

    public final String getLanguage() {
        // "en" until a language is chosen.
        return sharedPreferences.getString("SELECTED_LANGUAGE", "en");
    }

    public final String getAppToken() {
        return sharedPreferences.getString("JWT_TOKEN", "");
    }

    public final void setCurrentDate(String date) {
        sharedPreferences.edit().putString("CURRENT_DATE", date).apply();
    }

    public final int getDailyFreeUsages() {
        // Counters default to 0. AccountSnapshot carries them across an account wipe.
        return sharedPreferences.getInt("DAILY_FREE_USAGES", 0);
    }

    public final void setDailyFreeUsages(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_USAGES", count).apply();
    }

    public final int getDailyFreeBeta() {
        return sharedPreferences.getInt("DAILY_FREE_BETA", 0);
    }

    public final void setDailyFreeBeta(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_BETA", count).apply();
    }

    public final int getDailyFreeDelta() {
        return sharedPreferences.getInt("DAILY_FREE_DELTA", 0);
    }

    public final void setDailyFreeDelta(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_DELTA", count).apply();
    }

    public final int getDailyFreeOther() {
        return sharedPreferences.getInt("DAILY_FREE_OTHER", 0);
    }

    public final void setDailyFreeOther(int count) {
        sharedPreferences.edit().putInt("DAILY_FREE_OTHER", count).apply();
    }

    /**
     * These limits are only written here; setFreeGenericCount's limit goes under FREE_USE_OTHER.
     */
    public final void setFreeUseCount(int limit) {
        sharedPreferences.edit().putInt("FREE_USE", limit).apply();
    }

    public final void setFreeBetaCount(int limit) {
        sharedPreferences.edit().putInt("FREE_USE_BETA", limit).apply();
    }

    public final void setFreeDeltaCount(int limit) {
        sharedPreferences.edit().putInt("FREE_USE_DELTA", limit).apply();
    }

    public final void setFreeGenericCount(int limit) {
        sharedPreferences.edit().putInt("FREE_USE_OTHER", limit).apply();
    }

    public final void setFreeLimitDailyCheck(boolean check) {
        sharedPreferences.edit().putBoolean("DAILY_FREE_LIMIT_CHECK", check).apply();
    }

    public final void setFcmTokenFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("AI_ART_FCM_TOKEN_FLAG", flag).apply();
    }

    /** From Remote Config: which onboarding the language screen opens. */
    public final void setNewOnboardingFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("NEW_ONBOARDING_FLAG", flag).apply();
    }

    public final void setPremiumUrls(String urls) {
        sharedPreferences.edit().putString("AI_ART_PREMIUM_URLS", urls).apply();
    }

    /** How often a premium screen was opened; even and odd counts alternate the two screens. */
    public final int getPremiumPageCount() {
        // Starts at 0, so the even-count screen is shown first.
        return sharedPreferences.getInt("PREMIUM_PAGE_COUNT", 0);
    }

    public final void setPremiumPageCount(int count) {
        sharedPreferences.edit().putInt("PREMIUM_PAGE_COUNT", count).apply();
    }

    public final int getInAppReviewCount() {
        return sharedPreferences.getInt("IN_APP_REVIEW_COUNT", 0);
    }

    public final void setInAppReviewCount(int count) {
        sharedPreferences.edit().putInt("IN_APP_REVIEW_COUNT", count).apply();
    }

    /** Whether the home page is still on its first load; handed to the page's loadPage. */
    public final boolean getPageState() {
        // Defaults to true, so a fresh install counts as a first load.
        return sharedPreferences.getBoolean("PAGE_LOADED", true);
    }

    public final void setPageLoaded(boolean loaded) {
        sharedPreferences.edit().putBoolean("PAGE_LOADED", loaded).apply();
    }

    // members the language and delete-account screens call.
    public final void setLanguageChosen(boolean chosen) {
        sharedPreferences.edit().putBoolean("LANGUAGE_CHOSEN", chosen).apply();
    }

    public final int getTotalUsages() {
        // Kept across an account deletion by AccountSnapshot.
        return sharedPreferences.getInt("TOTAL_USAGES", 0);
    }

    // the paywalls' reads: the premium page list from Remote Config (ai_art_premium_urls,
    // a JSON list) and the preferred locale.
    public final String getPremiumUrls() {
        return sharedPreferences.getString("AI_ART_PREMIUM_URLS", null);
    }

    public final String getPreferLocale() {
        // Same key and default as getLanguage.
        return getLanguage();
    }

    // members the explore and history screens call.
    /** The web pages' version, handed to their loadPage. */
    public final String getPageVersion() {
        // "1" until a version is stored.
        return sharedPreferences.getString("PAGE_VERSION", "1");
    }

    /** Whether a tab's page still waits for its loadPage call. */
    public final void setLoadPending(boolean pending) {
        sharedPreferences.edit().putBoolean("LOAD_PENDING", pending).apply();
    }
}
