/*
 * Controls a WebView that shows a one-time purchase offer. When a page finishes loading at the
 * slide6 fragment, it pushes stored prices into the page by calling the setIAPValues JavaScript
 * function. Clicks on app.example URLs are turned into app actions: refreshing prices, starting
 * billing, going back, showing the privacy or terms screen, or skipping ahead. Every other URL is
 * loaded in the same view. SharedPreferences supplies the prices and also records whether the
 * offer was viewed and whether the app was opened.
 */
package com.rentavik.onetimepurchase;

import app.purchase.BillingStartListener;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import tasks.DelayedPostRunnable;

public class BrowserData extends WebViewClient {
  /**
   * activity receives the back and finish calls. context starts activities and is passed to
   * openNext.
   */
  public PremiumOneTime activity;
  public PremiumOneTime context;
  public BillingStartListener listener;
  /**
   * This is the only source of the price strings and the visit flags, so it must be set before any
   * page loads.
   */
  public SharedPreferences prefs;

  @Override
  public void onPageFinished(WebView v, String url) {
    super.onPageFinished(v, url);
    // Only a URL containing the slide6 fragment triggers injection when a page finishes.
    if (url.contains("#slide6")) {
      this.injectPrices(v);
    }

  }

  public final void injectPrices(final WebView v) {
    SharedPreferences prefsModal = this.prefs;
    // A missing key returns this default, so split always receives a non-null string.
    String sku = "";

    try {
      String price = prefsModal.getString("6monthprice", sku);
      // A value such as "a:b" splits into two parts, giving setIAPValues('6month','a','b'). Any
      // part after the second is dropped. A value with no colon stays whole and is passed as a
      // single argument.
      String[] separated = price.split(":");
      if (separated.length > 1) {
        v.loadUrl("javascript:setIAPValues('6month','" + separated[0] + "','" + separated[1] + "')");
        String message = "six month : " + price + " first: " + separated[0] + " , second : " + separated[1];
        Log.d("thdarad", message);
      } else {
        v.loadUrl("javascript:setIAPValues('6month','" + price + "')");
        String message = "javascript:setIAPValues('6month','" + price + "')";
        Log.d("thdarad", message);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Each block has its own try, so if one price fails to load, the ones after it are still sent.
    try {
      String introPrice = prefsModal.getString("6monthIntroprice", sku);
      String[] separated = introPrice.split(":");
      if (separated.length > 1) {
        v.loadUrl("javascript:setIAPValues('6month_intro','" + separated[0] + "','" + separated[1] + "')");
        Log.d("thdarad", "javascript:setIAPValues('6month_intro','" + separated[0] + "','" + separated[1] + "')");
      } else {
        v.loadUrl("javascript:setIAPValues('6month_intro','" + introPrice + "')");
        Log.d("thdarad", "javascript:setIAPValues('6month_intro','" + introPrice + "')");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      try {
        String period = prefsModal.getString("sixmonth_period", sku);
        // The period is sent with an empty string as the second argument.
        String script = "javascript:setIAPValues('6month_intro_period','" + period + "',\"\")";
        Log.d("thdarad", script);
        v.loadUrl("javascript:setIAPValues('6month_intro_period','" + period + "',\"\")");
      } catch (Exception e) {
        e.printStackTrace();
      }

      (new Handler()).postDelayed(new DelayedPostRunnable(this, v, 18, false), 1000L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView v, String url) {
    try {
      // Decoding here only affects the log output. The exception cannot occur in practice, because
      // UTF-8 is always supported.
      Log.d("urlidValuesiap", "url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
      Log.d("itcamehere", "Clicked url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    SharedPreferences prefsModal;
    // The checks use contains and run in order, and the first match wins. That is why
    // app.example/skip takes its own branch before the generic "skip" check further down.
    if (url.contains("http://app.example/refresh")) {
      this.injectPrices(v);
    } else if (url.contains("http://app.example/introductory")) {
      try {
        Log.d("urlidValues", "here in intro");
        prefsModal = this.prefs;
        // The counter starts from a default of 0, so the first intro click stores 1.
        int appOpenedtime = prefsModal.getInt("appOpenedtime", 0) + 1;
        prefsModal.edit().putInt("appOpenedtime", appOpenedtime).apply();
        prefsModal = this.prefs;
        prefsModal.edit().putBoolean("onTimeOfferViewed", true).apply();
        // Billing receives the full decoded URL, not just a product identifier.
        this.listener.startBilling(URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    } else if (url.contains("http://app.example/premiumclose")) {
      try {
        this.activity.onBackPressed();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (url.contains("http://app.example/privacy")) {
      try {
        // The extra uses "privacy" as both its key and its value.
        Intent intent = new Intent(this.context, PrivacyAndTerms.class);
        intent.putExtra("privacy", "privacy");
        this.context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (url.contains("http://app.example/terms")) {
      try {
        Intent intent = new Intent(this.context, PrivacyAndTerms.class);
        intent.putExtra("termsofuse", "termsofuse");
        this.context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (url.contains("http://app.example/skip")) {
      try {
        prefsModal = this.prefs;
        // This branch sets only appOpened. The generic skip branch also marks the offer as viewed.
        prefsModal.edit().putBoolean("appOpened", true).apply();

        try {
          Log.d("movingactivity", "1");
          // The next screen is opened before this activity finishes.
          PremiumOneTime.openNext(this.context);
          this.activity.finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (url.contains("skip")) {
      prefsModal = this.prefs;
      prefsModal.edit().putBoolean("appOpened", true).apply();
      prefsModal = this.prefs;
      prefsModal.edit().putBoolean("onTimeOfferViewed", true).apply();

      try {
        Log.d("movingactivity", "3l");
        PremiumOneTime.openNext(this.context);
        this.activity.finish();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // Any other link counts as viewing the offer and is then loaded in this same view.
      prefsModal = this.prefs;
      prefsModal.edit().putBoolean("onTimeOfferViewed", true).apply();
      v.loadUrl(url);
    }

    return true;
  }
}
