/*
 * Handles the language screen's buttons, chosen by kind. Kind 0 confirms the choice. It writes the
 * view model's selectedLanguage and selectedLanguageId under several keys, both in the activity's
 * SharedPreferences and in the view model's prefs, and marks the language as chosen. It then opens
 * one of two onboarding screens and finishes. Any other kind dismisses the dialog through
 * Analytics and closes the screen.
 */
package app.coroutines.flow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.gradient.Analytics;
import app.gradient.Companion;
import kotlin.jvm.internal.Intrinsics;

import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

public final class SetLanguageClickListener implements View.OnClickListener {
    /**
     * 0 selects the confirm path; every other value takes the dismiss path.
     */
    public final int kind;
    public final SetLanguageActivity activity;

    public SetLanguageClickListener(SetLanguageActivity setLanguageActivity, int i) {
        this.kind = i;
        this.activity = setLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        SetLanguageActivity setLanguageActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = SetLanguageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(setLanguageActivity, "");
                SharedPreferences sharedPreferences = setLanguageActivity.sharedPreferences;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached; the same guard precedes each later read.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences = null;
                }
                // Each apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen in this process already sees these values.
                sharedPreferences.edit().putBoolean("languageChosen", true).apply();
                SharedPreferences sharedPreferences2 = setLanguageActivity.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences2 = null;
                }
                // languageset and lang receive the same string, so readers of either key see the
                // confirmed language.
                sharedPreferences2.edit().putString("languageset", setLanguageActivity.getViewModel().selectedLanguage).apply();
                SharedPreferences sharedPreferences3 = setLanguageActivity.sharedPreferences;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences3 = null;
                }
                sharedPreferences3.edit().putString("lang", setLanguageActivity.getViewModel().selectedLanguage).apply();
                SetLanguageViewModel viewModel = setLanguageActivity.getViewModel();
                String selectedLanguage = setLanguageActivity.getViewModel().selectedLanguage;
                // These writes go through the view model's prefs, which IapResponseCollector reads
                // on the next load to restore the check mark.
                SharedPreferences.Editor editor = viewModel.prefs.sharedPreferences.edit();
                editor.putString("SELECTED_LANGUAGE", selectedLanguage);
                editor.apply();
                SetLanguageViewModel viewModel2 = setLanguageActivity.getViewModel();
                int selectedLanguageId = setLanguageActivity.getViewModel().selectedLanguageId;
                SharedPreferences.Editor editor2 = viewModel2.prefs.sharedPreferences.edit();
                editor2.putInt("SELECTED_LANGUAGE_ID", selectedLanguageId);
                editor2.apply();
                SharedPreferences.Editor editor3 = setLanguageActivity.getViewModel().prefs.sharedPreferences.edit();
                editor3.putBoolean("LANGUAGE_SET", true);
                editor3.apply();
                setLanguageActivity.getViewModel().prefs.setLanguageChosen(true);
                // NEW_ONBOARDING_FLAG defaults to false, so the older onboarding screen opens
                // unless the flag was set.
                Intent intent = setLanguageActivity.getViewModel().prefs.sharedPreferences.getBoolean("NEW_ONBOARDING_FLAG", false) ? new Intent(setLanguageActivity, (Class<?>) NewOnboardingActivity.class) : new Intent(setLanguageActivity, (Class<?>) OnBoardingMainActivity.class);
                intent.setFlags(67108864);
                setLanguageActivity.startActivity(intent);
                // Finishing removes the language screen, so back navigation from onboarding does
                // not return to it.
                setLanguageActivity.finish();
                return;
            default:
                int i3 = SetLanguageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(setLanguageActivity, "");
                // A failure while dismissing or finishing is printed and swallowed, so this path
                // does not crash the screen.
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    setLanguageActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
