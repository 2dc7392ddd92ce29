/*
 * Reacts to each UiEvent from the language view model. ErrorEvent and unknown events close the
 * dialog, and LoadingEvent changes nothing. SuccessEvent closes the dialog and saves the
 * onboarding URL, the lucky premium URL and both trial product ids into the activity's
 * SharedPreferences. It then installs a fresh language adapter and starts observing the languages
 * LiveData. IapResponseCollector publishes the list before it emits SuccessEvent, so the new
 * observer receives the finished list at once.
 */
package app.coroutines.flow;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivitySetLanguageBinding;
import kotlin.jvm.functions.Function1;
import app.gradient.Analytics;
import app.gradient.Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import events.ErrorEvent;
import events.LoadingEvent;
import events.SuccessEvent;
import events.UiEvent;
import kotlin.Unit;

import dev.ai.generator.art.data.remote.response.PremiumIAPResponse;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;

public final class SetLanguageEventHandler extends Lambda implements Function1 {
    public final SetLanguageActivity activity;

    public SetLanguageEventHandler(SetLanguageActivity setLanguageActivity) {
        super(1);
        this.activity = setLanguageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        // The cast throws for anything that is not a UiEvent.
        UiEvent uiEvent = (UiEvent) obj;
        if (uiEvent instanceof ErrorEvent) {
            Companion.Companion.getClass();
            Analytics.dismissDialog();
        } else if (!(uiEvent instanceof LoadingEvent)) {
            // LoadingEvent skips this whole block, so it is the only event that leaves the dialog
            // open.
            if (uiEvent instanceof SuccessEvent) {
                Companion.Companion.getClass();
                Analytics.dismissDialog();
                PremiumIAPResponse premiumIAPResponse = (PremiumIAPResponse) ((SuccessEvent) uiEvent).data;
                if (premiumIAPResponse != null) {
                    str = premiumIAPResponse.onboardingURL;
                } else {
                    str = null;
                }
                if (premiumIAPResponse != null) {
                    str2 = premiumIAPResponse.luckyPremiumURL;
                } else {
                    str2 = null;
                }
                // The trial ids fall back to an empty string when the response, its premiumIds or
                // the field is null; the two URLs stay null instead.
                String annualTrial = "";
                PremiumIAPResponse.PremiumIds premiumIds;
                String monthlyTrial;
                if (premiumIAPResponse == null || (premiumIds = premiumIAPResponse.premiumIds) == null || (monthlyTrial = premiumIds.monthlyTrial) == null) {
                    monthlyTrial = "";
                }
                if (premiumIAPResponse != null) {
                    PremiumIAPResponse.PremiumIds premiumIds2 = premiumIAPResponse.premiumIds;
                    if (premiumIds2 != null) {
                        String annual = premiumIds2.annualTrial;
                        if (annual != null) {
                            annualTrial = annual;
                        }
                    }
                }
                SetLanguageActivity setLanguageActivity = this.activity;
                SharedPreferences sharedPreferences = setLanguageActivity.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences = null;
                }
                // putString with a null value removes the key, so a response without URLs clears
                // any URLs saved earlier.
                sharedPreferences.edit().putString("newOnboardingURL", str).apply();
                SharedPreferences sharedPreferences3 = setLanguageActivity.sharedPreferences;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences3 = null;
                }
                sharedPreferences3.edit().putString("monthlyTrialId", monthlyTrial).apply();
                SharedPreferences sharedPreferences4 = setLanguageActivity.sharedPreferences;
                if (sharedPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences4 = null;
                }
                sharedPreferences4.edit().putString("annualTrialId", annualTrial).apply();
                SharedPreferences sharedPreferences5 = setLanguageActivity.sharedPreferences;
                if (sharedPreferences5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    sharedPreferences5 = null;
                }
                sharedPreferences5.edit().putString("luckyPremiumURL", str2).apply();
                // The adapter gets SetLanguageCallback kind 0 as its listener, while the observer
                // below uses a separate instance of kind 1.
                setLanguageActivity.languageAdapter = new ViewHolder(new SetLanguageCallback(setLanguageActivity, 0));
                ActivitySetLanguageBinding activitySetLanguageBinding = setLanguageActivity.binding;
                // If binding is null, the adapter is still created but is not attached to any
                // RecyclerView.
                RecyclerView recyclerView = activitySetLanguageBinding != null ? activitySetLanguageBinding.rvLanguages : null;
                if (recyclerView != null) {
                    recyclerView.setAdapter(setLanguageActivity.languageAdapter);
                }
                // Each SuccessEvent creates a new adapter and adds one more observer tied to the
                // activity's lifecycle, so observers accumulate for as long as the activity lives.
                LiveData languages = setLanguageActivity.getViewModel().languages;
                SetLanguageCallback setLanguageCallback = new SetLanguageCallback(setLanguageActivity, 1);
                languages.observe(setLanguageActivity, setLanguageCallback::invoke);
                return Unit.INSTANCE;
            }
            // Reached only for an event that is none of the three known types.
            Companion.Companion.getClass();
            Analytics.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
