/*
 * Handles the two steps of a Firebase Remote Config refresh for PushNotiSideBySideActivity. With
 * type 0 it waits for the fetch and, on success, activates the fetched values and chains a second
 * listener. Any other type waits for that activation and copies the active values into the view
 * model's app preferences, or stores fixed free-use limits if activation failed.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import timber.log.Timber;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PushNotiTaskListener implements OnCompleteListener {
    /**
     * 0 marks the fetch stage; every other value means the activation stage.
     */
    public final int type;
    public final PushNotiSideBySideActivity activity;

    public PushNotiTaskListener(PushNotiSideBySideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        PushNotiSideBySideActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Fetch finished: activate the fetched values.
                if (task.isSuccessful()) {
                    ((FirebaseRemoteConfig) activity.remoteConfig.getValue()).activate()
                            .addOnCompleteListener(new PushNotiTaskListener(activity, 1));
                }
                // A failed fetch stores nothing, so preferences keep their previous values and the
                // fallback limits below are not applied.
                return;
            default:
                if (task.isSuccessful()) {
                    // True when fetched values were activated, false when they were already
                    // active; either way the active values are copied below.
                    Boolean result = (Boolean) task.getResult();
                    Timber.Forest.d("Config params updated: " + result);
                    // Keys absent from the config read as 0, false or an empty string; getLong is
                    // narrowed to int, so values beyond int range wrap.
                    int freeUse = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_use");
                    activity.getViewModel().appPreferences.setFreeUseCount(freeUse);
                    int freeBeta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_beta");
                    activity.getViewModel().appPreferences.setFreeBetaCount(freeBeta);
                    int freeDelta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_delta");
                    activity.getViewModel().appPreferences.setFreeDeltaCount(freeDelta);
                    int freeGeneric = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_generic");
                    activity.getViewModel().appPreferences.setFreeGenericCount(freeGeneric);
                    int stylesNum = (int) FirebaseRemoteConfig.getInstance().getLong("styles_num");
                    SharedPreferences.Editor editor = activity.getViewModel().appPreferences.sharedPreferences.edit();
                    editor.putInt("STYLES_NUM", stylesNum);
                    editor.apply();
                    boolean newOnboardingFlag = FirebaseRemoteConfig.getInstance().getBoolean("new_onboarding_flag");
                    activity.getViewModel().appPreferences.setNewOnboardingFlag(newOnboardingFlag);
                    SharedPreferences sharedPreferences = activity.sharedPreferences;
                    // The onboarding flag is stored twice: through the app preferences and under a
                    // separate key in the activity's own preferences.
                    sharedPreferences.edit().putBoolean("onBoardingNewFlag", newOnboardingFlag).apply();
                    String premiumUrls = FirebaseRemoteConfig.getInstance().getString("ai_art_premium_urls");
                    activity.getViewModel().appPreferences.setPremiumUrls(premiumUrls);
                    boolean dailyCheck = FirebaseRemoteConfig.getInstance().getBoolean("ai_art_free_limit_daily_check");
                    activity.getViewModel().appPreferences.setFreeLimitDailyCheck(dailyCheck);
                    boolean fcmTokenFlag = FirebaseRemoteConfig.getInstance().getBoolean("ai_art_fcm_token_flag");
                    activity.getViewModel().appPreferences.setFcmTokenFlag(fcmTokenFlag);
                } else {
                    // Fallback limits when the config could not be activated.
                    activity.getViewModel().appPreferences.setFreeUseCount(1);
                    activity.getViewModel().appPreferences.setFreeBetaCount(24);
                    activity.getViewModel().appPreferences.setFreeDeltaCount(24);
                    activity.getViewModel().appPreferences.setFreeGenericCount(24);
                }
                return;
        }
    }
}
