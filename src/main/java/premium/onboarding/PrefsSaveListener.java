/*
 * Receives a price string from the billing lookup and stores its parts in the activity's shared
 * preferences under keys chosen by mode. Mode 0 saves the whole string as the lifetime price. Mode
 * 1 and every other mode split it on the separator "c;c" and save the pieces under the monthly
 * keys or the 6month keys. Each write is a separate edit and apply attempted in its own try, so a
 * failure on one key does not stop the next.
 */
package premium.onboarding;

import android.content.SharedPreferences;

import app.billing.PriceCallback;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import kotlin.text.StringsKt;

import java.util.List;

public final class PrefsSaveListener implements PriceCallback {
    public final int mode;
    public final NewOnboardingActivity activity;

    public PrefsSaveListener(NewOnboardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPrice(String str) {
        NewOnboardingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                String value = str;
                try {
                    SharedPreferences sharedPreferences = activity.sharedPreferences;
                    // The string is stored unsplit, so any separator inside it is kept.
                    sharedPreferences.edit().putString("lifetime", value).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            }
            case 1: {
                // Price and period arrive joined into one string
                List values = StringsKt.split(str, new String[]{"c;c"}, false, 0);
                try {
                    if (!values.isEmpty()) {
                        SharedPreferences sharedPreferences = activity.sharedPreferences;
                        // Example: "Ac;cB" stores "A" as monthly and "B" as monthly_period. A
                        // string without the separator splits into one piece, so only monthly is
                        // written.
                        sharedPreferences.edit().putString("monthly", (String) values.get(0)).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (values.size() > 1) {
                        SharedPreferences sharedPreferences = activity.sharedPreferences;
                        sharedPreferences.edit().putString("monthly_period", (String) values.get(1)).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // At most three pieces are used, in order price, period and trial; any further
                // pieces are ignored.
                List values = StringsKt.split(str, new String[]{"c;c"}, false, 0);
                try {
                    if (!values.isEmpty()) {
                        SharedPreferences sharedPreferences = activity.sharedPreferences;
                        sharedPreferences.edit().putString("6month", (String) values.get(0)).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (values.size() > 1) {
                        SharedPreferences sharedPreferences = activity.sharedPreferences;
                        sharedPreferences.edit().putString("6month_period", (String) values.get(1)).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Example: "Ac;cBc;cC" stores A, B and C under 6month, 6month_period and
                    // 6month_trial. "Ac;cB" writes an empty trial, which overwrites a trial saved
                    // by an earlier call.
                    String trialCycles = values.size() > 2 ? (String) values.get(2) : "";
                    SharedPreferences sharedPreferences = activity.sharedPreferences;
                    sharedPreferences.edit().putString("6month_trial", trialCycles).apply();
                    return;
                } catch (Exception e) {
                    // This fallback write has no try of its own, so an exception from it reaches
                    // the caller.
                    SharedPreferences sharedPreferences = activity.sharedPreferences;
                    sharedPreferences.edit().putString("6month_trial", "").apply();
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
