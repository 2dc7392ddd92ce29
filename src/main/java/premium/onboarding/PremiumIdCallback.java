/*
 * Saves each daily Ion fetch into the onboarding's shared preferences, keyed by kind. A failed or
 * empty result is only logged. Kind 4 writes through the legacy onboarding's prefs, and every
 * other kind through the new onboarding's. The product ids saved here are what BrowserData reads
 * when buying.
 */
package premium.onboarding;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * Stores the onboarding screens' daily fetches: kind 0 the festivals, 1 the sub-sections, 2 the
 * stories (new onboarding), 3 and 4 the premium product ids (new and legacy onboarding).
 */
public final class PremiumIdCallback implements FutureCallback<JsonObject> {
    /**
     * Typed Object because kind 4 holds an OnBoardingMainActivity and all other kinds a
     * NewOnboardingActivity. Pairing a kind with the other activity type throws
     * ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public PremiumIdCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCompleted(Exception e, JsonObject json) {
        // On failure nothing is written, so the previously stored values stay in place.
        if (e != null || json == null) {
            Log.d("appdataupdate", "fetch " + kind + " failed: " + (e == null ? "empty" : e.getMessage()));
            return;
        }
        SharedPreferences prefs = kind == 4 ? ((OnBoardingMainActivity) activity).prefs : ((NewOnboardingActivity) activity).sharedPreferences;
        switch (kind) {
            case 0:
                prefs.edit().putString("festivalDatas", json.toString()).apply();
                return;
            case 1:
                prefs.edit().putString("OtherCategories", json.toString()).apply();
                return;
            case 2:
                prefs.edit().putString("storiesData", json.toString()).apply();
                return;
            // Kinds 3 and 4, and any other value, come here.
            default:
                // The raw JSON is kept as well as the individual ids taken from it below.
                prefs.edit().putString("premiumidJson", json.toString()).apply();
                // One editor gathers every id and the skip flag, so they are applied together.
                SharedPreferences.Editor editor = prefs.edit();
                JsonObject ids = json.getAsJsonObject("premiumIds");
                // Only keys that are present overwrite stored ids; absent ones keep their old
                // value, or the buyer's built-in default if none was ever stored.
                if (ids != null) {
                    if (ids.has("lifetime")) editor.putString("lifeTime_premiumId", ids.get("lifetime").getAsString());
                    if (ids.has("monthly")) editor.putString("monthly_premiumId", ids.get("monthly").getAsString());
                    if (ids.has("sixMonth")) editor.putString("six_month_premiumId", ids.get("sixMonth").getAsString());
                }
                JsonObject intro = json.getAsJsonObject("premiumIdsIntroductory");
                if (intro != null && intro.has("sixMonth")) editor.putString("six_month_premiumId_intro", intro.get("sixMonth").getAsString());
                // The value is read as a string, and only "true" sets the flag. For example,
                // "false" or "1" stores false.
                if (json.has("onboarding")) editor.putBoolean("onboardingskip", json.get("onboarding").getAsString().equals("true"));
                editor.apply();
        }
    }
}
