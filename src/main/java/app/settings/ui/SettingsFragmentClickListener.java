/*
 * Handles taps on settings controls hosted in a SettingsFragment, with the same action numbering
 * as the activity listener: each instance stores the fragment and an action code, and onClick
 * dispatches on it. Action 0 logs analytics, writes a preference flag and opens one of two premium
 * screens by the parity of a stored counter, then increments it. Actions 1 to 6 open the language,
 * account deletion, onboarding, store, share and terms targets. Any other value opens the privacy
 * page.
 */
package app.settings.ui;

import dev.ai.generator.art.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.settings.SettingsFragment;

import prefs.AppPreferences;
import timber.log.Timber;

public final class SettingsFragmentClickListener implements View.OnClickListener {
   /**
    * Branch selector for onClick; 0 to 6 have their own cases and any other value opens the
    * privacy page.
    */
   public final int action;
   public final SettingsFragment fragment;

   public SettingsFragmentClickListener(SettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // requireContext() below throws IllegalStateException when the fragment is not attached;
      // inside a try block that is logged, in the language and deletion branches it leaves
      // onClick.
      SettingsFragment fragment = this.fragment;
      switch (action) {
         case 0:
            try {
               Bundle bundle = new Bundle();
               bundle.putString("flow_name", "premium opened from settings");
               ((FirebaseAnalytics)fragment.lazyDelegate.getValue()).logEvent("premium_triggered", bundle);
               SharedPreferences sharedPreferences = fragment.preferences;

               sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
               // Alternates between the two premium screens on each open
               if (fragment.getSettingsViewModel().prefs.getPremiumPageCount() % 2 == 0) {
                  // An even count opens PremiumNewActivity; e.g. count 4 opens the new screen and
                  // stores 5, so the next tap opens PremiumActivity.
                  fragment.startActivity(new Intent(fragment.requireContext(), PremiumNewActivity.class));
               } else {
                  fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
               }

               AppPreferences prefs = fragment.getSettingsViewModel().prefs;
               // Reached only when the launch above did not throw, so a failed open does not
               // advance the counter.
               prefs.setPremiumPageCount(prefs.getPremiumPageCount() + 1);
            } catch (Exception e) {
               // Failures from analytics, preferences or the launch are logged and printed; the
               // tap then does nothing more.
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 1:
            Intent languageIntent = new Intent(fragment.requireContext(), SetLanguageActivity.class);
            languageIntent.putExtra("fromSettings", true);
            fragment.startActivity(languageIntent);
            break;
         case 2:
            fragment.startActivity(new Intent(fragment.requireContext(), DeleteAccountActivity.class));
            break;
         case 3:
            try {
               Intent onboardingIntent = new Intent(fragment.requireContext(), OnBoardingMainActivity.class);
               onboardingIntent.putExtra("changePrefs", "changePrefs");
               fragment.startActivity(onboardingIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 4:
            try {
               // The market: URI only resolves when a store app is installed.
               fragment.startActivity(
                  new Intent(
                     "android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")
                  )
               );
            } catch (ActivityNotFoundException e) {
               // Without a market: handler the same listing is opened as a web URL.
               fragment.startActivity(
                  new Intent(
                     "android.intent.action.VIEW",
                     Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                  )
               );
            }
            break;
         case 5:
            // The package id fills the share_app_text resource to form the message.
            String shareText = fragment.getString(R.string.share_app_text, "com.example.app");
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
            shareIntent.setType("text/plain");
            fragment.startActivity(Intent.createChooser(shareIntent, null));
            break;
         case 6:
            try {
               Intent termsIntent = new Intent(fragment.requireContext(), PrivacyAndTerms.class);
               // Same PrivacyAndTerms screen as the default branch, told apart by the termsofuse
               // extra versus privacy.
               termsIntent.putExtra("termsofuse", "termsofuse");
               fragment.startActivity(termsIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         // Covers 7 and every other value outside 0 to 6.
         default:
            try {
               Intent privacyIntent = new Intent(fragment.requireContext(), PrivacyAndTerms.class);
               privacyIntent.putExtra("privacy", "privacy");
               fragment.startActivity(privacyIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
      }
   }
}
