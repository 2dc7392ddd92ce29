/*
 * Intercepts link loads in the legacy onboarding WebView. shouldOverrideUrlLoading tests the URL
 * against each app link by substring, in order, and the first match wins. Prices and product ids
 * are read from the shared preferences that the billing and fetch callbacks fill. onPageFinished
 * updates dismissEnabled after every page load.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.net.URLDecoder;

import dev.ai.generator.art.ui.main.MainActivity;
import tasks.DelayedPostRunnable;

/**
 * The legacy onboarding pages' links (http://app.example/...): refresh (prices to the page),
 * premium/{"iap":plan} (buy), voice (speech input), privacy, terms, skip (into the app).
 * dismissEnabled is on while the onboarding page itself is shown, where back runs its skip.
 */
public final class BrowserData extends WebViewClient {
    /**
     * activity supplies the billing manager, voice input and finish, and context starts the
     * intents; both fields hold an OnBoardingMainActivity.
     */
    public final OnBoardingMainActivity activity;
    public final OnBoardingMainActivity context;
    public final SharedPreferences prefs;
    /**
     * Passed to MainActivity as the "link" extra, but only when it is non-null and non-empty.
     */
    public final String deepLink;
    public boolean dismissEnabled;

    public BrowserData(OnBoardingMainActivity activity, OnBoardingMainActivity context, SharedPreferences prefs, String deepLink) {
        this.activity = activity;
        this.context = context;
        this.prefs = prefs;
        this.deepLink = deepLink;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Recomputed on every finished load, so any page that carries neither marker turns it off
        // again.
        dismissEnabled = url.contains("pageType=onboarding") || url.contains("onboardingalexnew");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An exception from any matched link is printed, and the method still returns true, so the
        // WebView does not load that link.
        try {
            if (url.contains("http://app.example/refresh")) {
                // Each plan's price is stored as one joined string: 6month and monthly are split
                // on "c;c", and lifetime on "||" (escaped for the regex). A missing preference
                // splits to a single empty element.
                view.loadUrl(DelayedPostRunnable.setIAPValues("6month", prefs.getString("6month", "").split("c;c")));
                view.loadUrl(DelayedPostRunnable.setIAPValues("monthly", prefs.getString("monthly", "").split("c;c")));
                view.loadUrl(DelayedPostRunnable.setIAPValues("lifetime", prefs.getString("lifetime", "").split("\\|\\|")));
            } else if (url.contains("http://app.example/premium/")) {
                // The text after "/premium/" (9 characters) is URL-decoded and parsed as JSON. For
                // example, %7B%22iap%22%3A%22monthly%22%7D becomes {"iap":"monthly"}, which gives
                // the plan "monthly". A missing "iap" key gives "6month", and text that is not
                // JSON throws into the catch.
                String plan = new JSONObject(URLDecoder.decode(url.substring(url.indexOf("/premium/") + 9), "UTF-8")).optString("iap", "6month");
                // Any plan other than lifetime or monthly buys the six-month product. Each plan
                // falls back to a built-in id until a fetched id is stored.
                String productId = plan.equals("lifetime") ? prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4")
                        : plan.equals("monthly") ? prefs.getString("monthly_premiumId", "monthly_premium_ios4")
                        : prefs.getString("six_month_premiumId", "6month_premium_ios4");
                activity.billingManager.connect(context, productId, plan);
            } else if (url.contains("http://app.example/voice")) {
                activity.startVoiceInput();
            } else if (url.contains("http://app.example/privacy") || url.contains("http://app.example/terms")) {
                Intent intent = new Intent(context, PrivacyAndTerms.class);
                // The "/privacy" test runs on the whole URL; anything else here means terms.
                intent.putExtra(url.contains("/privacy") ? "privacy" : "termsofuse", "open");
                context.startActivity(intent);
            } else if (url.contains("http://app.example/skip")) {
                if (url.contains("/skip/")) {
                    // The text after "/skip/" (6 characters) is decoded and stored. For example,
                    // .../skip/monthly saves "monthly", while a bare .../skip saves nothing.
                    prefs.edit().putString("prefsPlan", URLDecoder.decode(url.substring(url.indexOf("/skip/") + 6), "UTF-8")).apply();
                }
                prefs.edit().putBoolean("appOpened", true).apply();
                Intent intent = new Intent(context, MainActivity.class);
                if (deepLink != null && !deepLink.isEmpty()) {
                    intent.putExtra("link", deepLink);
                }
                context.startActivity(intent);
                // Finishing removes the onboarding from the back stack once MainActivity starts.
                activity.finish();
            } else {
                // Unmatched URLs return false, so the WebView loads them itself.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
