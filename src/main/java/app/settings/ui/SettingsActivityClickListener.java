/*
 * Routes taps on settings controls hosted in a SettingsActivity to their destinations: each
 * listener instance holds the activity and an integer action, and onClick switches on that action
 * to start the matching screen or external intent. Action 0 logs an analytics event, writes a
 * preference flag and opens one of two premium screens chosen by a counter kept in the view
 * model's AppPreferences. Actions 1 to 3 open the language, account deletion and onboarding
 * screens, 4 opens the store listing and 5 shares the app. Action 6 opens the terms page, and any
 * other value opens the privacy page.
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
import dev.ai.generator.art.ui.settings.SettingsActivity;

import prefs.AppPreferences;
import timber.log.Timber;

public final class SettingsActivityClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 0 through 6 have their own cases and every other value
    * falls through to the privacy page.
    */
   public final int action;
   /**
    * Host activity that supplies the context for intents, the analytics instance, the shared
    * preferences and the settings view model.
    */
   public final SettingsActivity activity;

   public SettingsActivityClickListener(SettingsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Runs one action per tap and does not read the tapped view; the language, deletion and share
    * branches have no try block around their launch.
    */
   @Override
   public final void onClick(View view) {
      SettingsActivity activity = this.activity;
      switch (action) {
         case 0:
            int defaultCode = SettingsActivity.defaultCode;

            try {
               // The bundle carries the flow_name parameter that tags this premium_triggered event
               // with where it came from.
               Bundle bundle = new Bundle();
               bundle.putString("flow_name", "premium opened from settings");
               ((FirebaseAnalytics)activity.lazyDelegate.getValue()).logEvent("premium_triggered", bundle);
               SharedPreferences sharedPreferences = activity.preferences;

               // apply() updates the in-memory preferences at once and writes to disk in the
               // background, so the flag is already false when the premium screen starts.
               sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
               // Alternates between the two premium screens on each open
               if (activity.getSettingsViewModel().prefs.getPremiumPageCount() % 2 == 0) {
                  activity.startActivity(new Intent(activity.getApplicationContext(), PremiumNewActivity.class));
               } else {
                  activity.startActivity(new Intent(activity.getApplicationContext(), PremiumActivity.class));
               }

               // The counter is bumped only after startActivity returns, so an exception above
               // leaves it unchanged; e.g. count 0 opens PremiumNewActivity and stores 1, and the
               // next tap opens PremiumActivity and stores 2.
               AppPreferences prefs = activity.getSettingsViewModel().prefs;
               prefs.setPremiumPageCount(prefs.getPremiumPageCount() + 1);
            } catch (Exception e) {
               // An exception from analytics, preferences or the launch is logged through Timber
               // and printed, and the tap then ends with nothing else done.
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 1:
            defaultCode = SettingsActivity.defaultCode;
            Intent languageIntent = new Intent(activity, SetLanguageActivity.class);
            // The extra tells the language screen that it was opened from settings.
            languageIntent.putExtra("fromSettings", true);
            activity.startActivity(languageIntent);
            break;
         case 2:
            defaultCode = SettingsActivity.defaultCode;
            activity.startActivity(new Intent(activity, DeleteAccountActivity.class));
            break;
         case 3:
            defaultCode = SettingsActivity.defaultCode;

            try {
               Intent onboardingIntent = new Intent(activity, OnBoardingMainActivity.class);
               onboardingIntent.putExtra("changePrefs", "changePrefs");
               activity.startActivity(onboardingIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         case 4:
            defaultCode = SettingsActivity.defaultCode;

            try {
               // First tries the market: URI, which only resolves when a store app is installed to
               // handle it.
               activity.startActivity(
                  new Intent(
                     "android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")
                  )
               );
            } catch (ActivityNotFoundException e) {
               // ActivityNotFoundException means no app handles market: links, so the same listing
               // is opened as a web page instead.
               activity.startActivity(
                  new Intent(
                     "android.intent.action.VIEW",
                     Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                  )
               );
            }
            break;
         case 5:
            defaultCode = SettingsActivity.defaultCode;
            // The package id is formatted into the share_app_text string resource to build the
            // shared message.
            String shareText = activity.getString(R.string.share_app_text, "com.example.app");
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
            shareIntent.setType("text/plain");
            // A null chooser title leaves the system's default title on the share sheet.
            activity.startActivity(Intent.createChooser(shareIntent, null));
            break;
         case 6:
            defaultCode = SettingsActivity.defaultCode;

            try {
               Intent termsIntent = new Intent(activity, PrivacyAndTerms.class);
               // PrivacyAndTerms serves both documents; this branch passes the termsofuse extra,
               // where the default branch passes privacy instead.
               termsIntent.putExtra("termsofuse", "termsofuse");
               activity.startActivity(termsIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
            break;
         // Reached for 7 and any other unmatched value, negatives included.
         default:
            defaultCode = SettingsActivity.defaultCode;

            try {
               Intent privacyIntent = new Intent(activity, PrivacyAndTerms.class);
               privacyIntent.putExtra("privacy", "privacy");
               activity.startActivity(privacyIntent);
            } catch (Exception e) {
               Timber.Forest.e(e);
               e.printStackTrace();
            }
      }
   }
}
