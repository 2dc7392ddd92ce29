package com.rentavik.onetimepurchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.koushikdutta.ion.Ion;

import app.billing2.BillingManager;
import app.billing2.IntroPriceSaver;
import app.billing2.PremiumIdsCallback;
import app.billing2.PriceSaver;
import app.billing2.SetupFinishedListener;
import app.purchase.BillingStartListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import onetime.OneTimePurchaseCallbacks;

/**
 * The one-time intro offer: a local page (BrowserData routes its links) showing the intro price of
 * the six-month plan, bought through app.billing2.BillingManager.
 */
public class PremiumOneTime extends AppCompatActivity {
    /**
     * The "#slide6" fragment is part of the page address the page is loaded with.
     */
    public static final String PAGE = "file:///android_asset/onetimepurchase/intro_offer.html#slide6";
    /**
     * This embeds BaseValues.versionCode, currently 36.
     */
    public static final String PREMIUM_IDS_URL = "https://content.example/app/grid.php?page=isLang&type=isLang&versionCode=" + base.BaseValues.versionCode + "&account=sampleaccount";
    public SharedPreferences prefs;
    public Handler handler;
    public WebView webView;
    public BrowserData browserData;
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setVisibility(View.INVISIBLE);
        setContentView(webView);
        handler = new Handler(Looper.getMainLooper());
        billingManager = new BillingManager(this, this);
        // The page's router shares the manager's prefs, so both read and write the same file.
        prefs = billingManager.prefs;
        browserData = new BrowserData();
        browserData.activity = this;
        browserData.context = this;
        browserData.prefs = prefs;
        browserData.listener = new BillingStartListener(this, prefs, billingManager);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(browserData);
        webView.loadUrl(PAGE);
        // The default id applies only when prefs holds no intro id.
        billingManager.connectAndFetchPrice(this, prefs.getString("six_month_premiumId_intro", "6month_premium_introductory"), "sixmonthIntro", new IntroPriceSaver(this, 0));
        // The regular six-month price and its period each query through a manager of their own, since
        // connectAndFetchPrice replaces its manager's billing client.
        String sixMonthId = prefs.getString("six_month_premiumId", "6month_premium_ios4");
        new BillingManager(this, this).connectAndFetchPrice(this, sixMonthId, "sixmonthActual", new PriceSaver(this, 0));
        PremiumIdsCallback premiumIds = new PremiumIdsCallback(this);
        BillingManager periodManager = new BillingManager(this, this);
        // The client is built here with the manager as its purchase listener, because
        // SetupFinishedListener uses this client once connected.
        periodManager.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(periodManager).build();
        periodManager.billingClient.startConnection(new SetupFinishedListener(periodManager, sixMonthId, premiumIds, this));
        // premiumIds receives the server's JSON and is also handed to the period query above.
        Ion.with(this).load(PREMIUM_IDS_URL).asJsonObject().setCallback(premiumIds);
    }

    // The prefs file of the app that opened the offer (its package name), this app's own otherwise.
    public static String prefsName(Context context) {
        String name = OneTimePurchaseCallbacks.getAppPackageName();
        // A null package name from the callbacks falls back to this app's own prefs.
        return name != null ? name : context.getPackageName();
    }

    // Hands control back to the app once the offer is bought or skipped (the caller then finishes).
    public static void openNext(Context context) {
        Function0<Unit> finished = OneTimePurchaseCallbacks.getFinishedAd();
        // With no registered callback nothing runs here, and the caller still finishes.
        if (finished != null) {
            finished.invoke();
        }
    }
}
