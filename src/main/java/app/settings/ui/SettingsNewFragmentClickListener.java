/*
 * Handles taps on controls of SettingsNewFragment, with its own action numbering that differs from
 * the two other settings listeners. Action 0 goes back, 1 runs the premium flow that logs
 * analytics, writes a preference flag and alternates premium screens by a stored counter, and 2
 * opens language selection. Action 3 picks the new or old onboarding screen from a stored flag, 4
 * opens the store listing, 5 shares the app, 6 and 7 open terms and privacy, and any other value
 * opens account deletion.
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
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.settings.SettingsNewFragment;

import prefs.AppPreferences;
import timber.log.Timber;

public final class SettingsNewFragmentClickListener implements View.OnClickListener {
   /**
    * Branch selector; here 0 means back and account deletion is the default branch, unlike the
    * other settings listeners.
    */
   public final int action;
   public final SettingsNewFragment fragment;

   public SettingsNewFragmentClickListener(SettingsNewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingsNewFragment fragment = this.fragment;
      switch (action) {
         case 0:
            // Forwards to the host activity's back handling; requireActivity() throws
            // IllegalStateException if the fragment is detached.
            fragment.requireActivity().onBackPressed();
            break;
         case 1:
            try {
               Bundle bundle = new Bundle();
               bundle.putString("flow_name", "premium opened from settings");
               ((FirebaseAnalytics)fragment.lazyProvider.getValue()).logEvent("premium_triggered", bundle);
               SharedPreferences sharedPreferences = fragment.sharedPreferences;

               // apply() updates the in-memory value at once, so the flag already reads false when
               // the premium screen starts.
               sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
               // Alternates between the two premium screens on each open
               if (fragment.getViewModel().prefs.getPremiumPageCount() % 2 == 0) {
                  // An even count opens PremiumNewActivity; e.g. count 2 opens it and stores 3,
                  // and the next tap opens PremiumActivity.
                  fragment.startActivity(new Intent(fragment.requireContext(), PremiumNewActivity.class));
               } else {
                  fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
               }

               AppPreferences prefs = fragment.getViewModel().prefs;
               // Runs only after startActivity returns without throwing, so a failed launch leaves
               // the count unchanged.
               prefs.setPremiumPageCount(prefs.getPremiumPageCount() + 1);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 2:
            Intent languageIntent = new Intent(fragment.requireContext(), SetLanguageActivity.class);
            languageIntent.putExtra("fromSettings", true);
            fragment.startActivity(languageIntent);
            break;
         case 3:
            try {
               Intent onboardingIntent;
               // The flag is read straight from the underlying SharedPreferences with default
               // false, so an unset key takes the older OnBoardingMainActivity path.
               if (fragment.getViewModel().prefs.sharedPreferences.getBoolean("NEW_ONBOARDING_FLAG", false)) {
                  onboardingIntent = new Intent(fragment.requireActivity(), NewOnboardingActivity.class);
                  // The new onboarding screen gets openPage=changePref, while the older one below
                  // gets a changePrefs key, so the two targets expect different extras.
                  onboardingIntent.putExtra("openPage", "changePref");
                  fragment.startActivity(onboardingIntent);
               } else {
                  onboardingIntent = new Intent(fragment.requireContext(), OnBoardingMainActivity.class);
                  onboardingIntent.putExtra("changePrefs", "changePrefs");
                  fragment.startActivity(onboardingIntent);
               }
            } catch (Exception e) {
               // Any exception while choosing or starting either onboarding screen is logged and
               // printed, and the tap ends there.
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 4:
            try {
               // The market: URI resolves only when a store app can handle it.
               fragment.startActivity(
                  new Intent(
                     "android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")
                  )
               );
            } catch (ActivityNotFoundException e) {
               // With no market: handler the listing opens as a web URL instead.
               fragment.startActivity(
                  new Intent(
                     "android.intent.action.VIEW",
                     Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                  )
               );
            }
            break;
         case 5:
            // The package id is formatted into share_app_text for the shared message.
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
               termsIntent.putExtra("termsofuse", "termsofuse");
               // Terms and privacy share PrivacyAndTerms, told apart only by which extra key is
               // set.
               fragment.startActivity(termsIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 7:
            try {
               Intent privacyIntent = new Intent(fragment.requireContext(), PrivacyAndTerms.class);
               privacyIntent.putExtra("privacy", "privacy");
               fragment.startActivity(privacyIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         // Reached for 8 and any other value not listed above, including negatives.
         default:
            fragment.startActivity(new Intent(fragment.requireContext(), DeleteAccountActivity.class));
      }
   }
}
