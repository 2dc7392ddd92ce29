/*
 * Runs the onboarding screen: a full-screen WebView that shows local HTML onboarding, premium,
 * preference and plan pages, or sends returning users straight to MainActivity. onCreate applies
 * the saved language, builds the four page URLs from the package name, night mode, language and
 * trial preferences, starts a remote config fetch and a premium-id refresh, and then loads a page
 * chosen by the launching intent through routeByIntent. The activity shares state across its
 * methods: prefs, the URL fields, webview, onboardingWebviewClient and fromCardPage. onCreate must
 * set prefs, uriUtils, billingManager and webview before routeByIntent runs, because routeByIntent
 * reads all of them. The back-press path and the resume path both depend on
 * onboardingWebviewClient.dismissEnabled, which routeByIntent or the premium-category branch sets
 * up.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import androidx.activity.result.contract.ActivityResultContracts;

import listeners.LifetimePriceCallback;

import premium.onboarding.PremiumIdCallback;

import app.billing.ActivityComponentBase;
import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.billing.DialogActionListener;
import app.billing.OfflineRetryListener;
import app.billing.OnBoardingResultListener;
import app.billing.PremiumDialog;
import app.billing.OnboardingPriceCallback;
import app.billing.SkipPageRunnable;


import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.library.MultiCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import network.HttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import base.BaseValues;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import tasks.DelayedPostRunnable;

/**
 * Implements PurchasesUpdatedListener so that connectBilling can register this activity as the
 * purchase listener on each BillingClient it builds.
 */
public class OnBoardingMainActivity extends ActivityComponentBase implements PurchasesUpdatedListener {
    /**
     * Built in onCreate before any URL is composed, because every local page URL appends its
     * buildParams query string; fetchPremiumIds also uses its client and versionCode.
     */
    public BaseValues uriUtils;
    /**
     * Stays null until onCreate finds the view; loadPage, navigate, onBackPressed and
     * routeByIntent all act on it.
     */
    public WebView webview;
    /**
     * The package-named preferences file, the same file that the direct
     * getSharedPreferences(getPackageName(), ...) reads in this class open; it holds flags such as
     * purchased, appOpened, languageset, prefsPlan and the product ids.
     */
    public SharedPreferences prefs;
    public HashMap pendingRequests;
    /**
     * onCreate sets this URL and the three below; routeByIntent then loads one of them, and
     * several of its branches overwrite premiumUrl with a branch-specific page.
     */
    public String premiumUrl;
    public String onboardingUrl;
    public String changePrefsUrl;
    public String planUrl;
    public BillingManager billingManager;
    /**
     * Stays null until routeByIntent or the premium-category branch of onCreate creates it;
     * onBackPressed checks for null, while onResume relies on its try/catch.
     */
    public BrowserData onboardingWebviewClient;

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started; the permission result goes to OnBoardingResultListener with code 1.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new OnBoardingResultListener(this, 1));
    public static final int i = 0;
    /**
     * Set to true by the routeByIntent branches that open a premium page from a card extra; while
     * it is true, onBackPressed skips the dismiss path and falls back to WebView history or the
     * default back action.
     */
    public boolean fromCardPage = false;
    /**
     * Replaced by the "link" extra in onCreate, then passed on to MainActivity and to BrowserData
     * in routeByIntent.
     */
    public String deepLink = "";
    public OnBoardingMainActivity() {
        super(0);
    }

    /**
     * Requests prices for the lifetime, monthly and six-month products, but only while purchased
     * is false. Product ids come from prefs and fall back to built-in defaults, so a premium-id
     * fetch that never succeeded still yields ids. Each result goes to its own
     * OnBoardingResultListener code, 2 to 4.
     */
    public final void queryProducts() {
        if (!prefs.getBoolean("purchased", false)) {
            billingManager.fetchPrice(this,"lifetime", prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"),new OnBoardingResultListener(this, 2));
            billingManager.fetchPrice(this,"monthly", prefs.getString("monthly_premiumId", "monthly_premium_ios4"), new OnBoardingResultListener(this, 3));
            billingManager.fetchPrice(this,"6month", prefs.getString("six_month_premiumId", "6month_premium_ios4"), new OnBoardingResultListener(this, 4));
        }
    }

    /**
     * Switches the app's resources to the target locale, but only when the configuration's first
     * locale has the English language and is not already equal to the target. Example: on a device
     * set to English with languageset "es", the default locale and the configuration become
     * Spanish. On a device set to French nothing changes. Any failure, including in the locale
     * lookup, is logged and leaves the configuration as it was.
     */
    public final void applyLocale(Context c, Locale locale) {
        try {
            Resources res = c.getResources();
            Configuration configuration = res.getConfiguration();
            Locale defaultLocale;
            try {
                // If this lookup throws, defaultLocale stays null and the change below is skipped.
                defaultLocale = configuration.getLocales().get(0);
            } catch (Exception ex) {
                defaultLocale = null;
                ex.printStackTrace();
            }
            if (defaultLocale != null) {
                if (!defaultLocale.equals(locale)) {
                    if (defaultLocale.getLanguage().equals(new Locale("en").getLanguage())) {
                        Locale.setDefault(locale);
                        Configuration conf = new Configuration(configuration);
                        conf.setLocale(locale);
                        res.updateConfiguration(conf, res.getDisplayMetrics());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the request through uriUtils.client, cast to HttpClient, and hands the response to
     * PremiumIdCallback with code 4. Any exception is only logged, so onCreate carries on without
     * fresh ids.
     */
    public final void fetchPremiumIds(String url) {
        try {
            Log.d("premiumidVals", "1 val is: " + url);
            ((HttpClient) uriUtils.client).fetch(this,url, new PremiumIdCallback(this,4));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new BillingClient for each call, with pending purchases enabled and this activity
     * as its purchase listener. When startConnection completes, BillingSetupListener receives the
     * client, the item type and the product id. routeByIntent calls this three times, so three
     * separate clients are created.
     */
    public final void connectBilling(String productId, String itemType) {
        try {
            BillingClient billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingSetupListener(this, billingClient, itemType, productId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. If the lookup
     * throws, it returns true, so loadPage goes ahead and loads the page instead of showing the
     * offline dialog.
     */
    public final boolean isNetworkAvailable(Context context) {
        boolean isAvailable = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return isAvailable;
        }
    }

    /**
     * Loads the URL when online; otherwise it shows a non-cancelable dialog whose retry button
     * gets this URL and WebView. The check runs for local file pages as well. The cast requires
     * context to be this activity, and every caller in this class passes this.
     */
    public final void loadPage(Context context, WebView webView, String url) {
        try {
            if (isNetworkAvailable(context)) {
                webView.loadUrl(url);
            } else {
                AlertDialog alert2 = createOfflineDialog((OnBoardingMainActivity) context, url, webView);
                alert2.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Positive button: OfflineRetryListener with code 0, given the activity, WebView and URL.
     * Negative button: DialogActionListener with code 1. If building the dialog throws, this
     * returns null and the exception is only logged.
     */
    public final AlertDialog createOfflineDialog(OnBoardingMainActivity context,
                                           String url, WebView webView) {
        AlertDialog alertDialog = null;
        try {
            alertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.restrictionsNotConnected))
                    .setMessage(getString(R.string.enableInternet))
                    .setPositiveButton(getString(R.string.connectToWifi),
                            new OfflineRetryListener(this, context, webView, url, 0))
                    .setNegativeButton(getString(R.string.dialogNo),
                            new DialogActionListener(context, 1))
                    .create();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return alertDialog;
    }

    /**
     * Escapes each single quote with a backslash, so "don't" becomes "don\'t" and the text can sit
     * inside a single-quoted string literal. It then posts DelayedPostRunnable with code 12 to the
     * WebView, so the work runs on the UI thread after pending view work.
     */
    public final void navigate(String urlWithText) {
        try {
            Log.d("speeachinput", "from navigate: " + urlWithText);
            Log.e("webviewurl", urlWithText);
            try {
                String parsedUrl = urlWithText.replace("'", "\\'");
                webview.post(new DelayedPostRunnable(this, parsedUrl, 12, false));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2378 is the request code that startVoiceInput uses. The first recognition result is
        // taken as the best match. A null or empty result list makes the lookup throw, and the
        // catch logs it without navigating.
        if (requestCode == 2378) {
            if (data != null) {
                try {
                    List<String> matches = data.getStringArrayListExtra(
                            "android.speech.extra.RESULTS");
                    String voiceText = matches.get(0);
                    Log.d("speeachinput", "voiceText: " + voiceText);
                    String urlWithText = voiceText;
                    navigate(urlWithText);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Runs for every request code, including after a voice result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Dismiss path: taken only when the page client allows dismissal and the page was not
            // opened from a card. Setting appOpened makes the next launch's routeByIntent forward
            // straight to MainActivity.
            if (onboardingWebviewClient != null && onboardingWebviewClient.dismissEnabled && !fromCardPage) {
                prefs.edit()
                        .putBoolean("appOpened", true)
                        .apply();
                String languageSet = getSharedPreferences(getPackageName(), 0).getString("languageset", "en");
                // English users skip the page via SkipPageRunnable code 0. For other languages,
                // the 6month_trial preference chooses between the premium dialog and
                // SkipPageRunnable code 1.
                if (languageSet.equals("en")) {
                    try {
                        webview.post(new SkipPageRunnable(this, 0));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        // trial is true when the stored string is empty, so the dialog shows only
                        // when some trial value has been saved. An empty value leads to the skip
                        // runnable instead.
                        boolean trial = getSharedPreferences(getPackageName(), 0).getString("6month_trial", "").equals("");
                        if (!trial) {
                            try {
                                // Measures the screen so PremiumDialog can be sized to its pixel
                                // width.
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                int width = displayMetrics.widthPixels;
                                PremiumDialog cdd = new PremiumDialog(OnBoardingMainActivity.this, OnBoardingMainActivity.this, width);
                                cdd.create();
                                cdd.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                webview.post(new SkipPageRunnable(this, 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure above still gives the user the default back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Applied before super.onCreate and setContentView, so the layout and getString calls
            // that follow resolve against the changed configuration. English needs no change.
            String languageSet = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en");
            Locale locale = new Locale(languageSet);
            if (!languageSet.equals("en")) {
                applyLocale(this, locale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Enables remote WebView debugging only when the installed app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        super.onCreate(savedInstanceState);
        try {
            // Requested before setContentView, as window features must be.
            requestWindowFeature(1);
            getWindow().setFlags(1024, 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_on_boarding);
        prefs = getSharedPreferences(
                getPackageName(), Context.MODE_PRIVATE);
        try {
                // Asks for the notification permission only on Android 13 and later, and only
                // while NotifyPermissionAsked is unset. This code only reads that flag.
                if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !prefs.getBoolean("NotifyPermissionAsked", false)) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    Log.d("notifycheck","no permission granted");
                } else {
                    Log.d("notifycheck","permission granted");
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getStringExtra can still return null here, which routeByIntent checks before use.
            if (getIntent().hasExtra("link")) {
                deepLink = getIntent().getStringExtra("link");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle analyticsEvent = new Bundle();
            analyticsEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            FirebaseAnalytics.getInstance(this).logEvent("onboardingActivityCalled", analyticsEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Has to exist before the URL building below, which appends uriUtils.buildParams to every
        // page.
        uriUtils = new BaseValues(this,3);
        // A package name containing "keto" gets its own onboarding page and an appname parameter
        // on three URLs. planUrl is built as query first, optional prefs, then the #plan fragment.
        // For example, a prefsPlan of "abc" gives "...&pageType=plan&prefs=abc#plan".
        if (getPackageName().contains("keto")) {
            onboardingUrl = "file:///android_asset/onboarding/onboarding_2020.html?" + uriUtils.buildParams(this)
                    + "&appname=keto.weightloss.diet.plan";
            premiumUrl = "file:///android_asset/onboarding/premiumalexnew.html?" + uriUtils.buildParams(this);
            changePrefsUrl = "file:///android_asset/onboarding/changePref.html?" + uriUtils.buildParams(this)
                    + "&appname=keto.weightloss.diet.plan";
            planUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this)
                    + "&appname=keto.weightloss.diet.plan";
            planUrl = planUrl + "&pageType=plan";
            if (!prefs.getString("prefsPlan", "").equals("")) {
                planUrl = planUrl + "&prefs=";
                planUrl = planUrl + prefs.getString("prefsPlan", "");
            }
            planUrl = planUrl + "#plan";
        } else {
            // Other packages use the generic onboarding and premium pages. planUrl is built the
            // same way, with the optional prefs before the fragment.
            onboardingUrl = "file:///android_asset/onboarding/onboardingalexnew.html?" + uriUtils.buildParams(this) ;
            planUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this) + "&pageType=plan";
            if (!prefs.getString("prefsPlan", "").equals("")) {
                planUrl = planUrl + "&prefs=" + prefs.getString("prefsPlan", "");
            }
            planUrl = planUrl + "#plan";
            premiumUrl = "file:///android_asset/onboarding/premiumalexnew.html?" + uriUtils.buildParams(this);
            changePrefsUrl = "file:///android_asset/onboarding/changePref.html?" + uriUtils.buildParams(this);
        }

        try {
            // Masks uiMode down to its night bits before the comparison below.
            int nightModeFlags = getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == 32)
            {
                // Appends the same marker to all four URLs.
                premiumUrl = premiumUrl + "&android&dark";
                onboardingUrl = onboardingUrl + "&android&dark";
                changePrefsUrl = changePrefsUrl + "&android&dark";
                planUrl = planUrl + "&android&dark";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String languageSet = getSharedPreferences(getPackageName(), 0).getString("languageset", "en");
            // For English, all four URLs are rebuilt from scratch on weight.html, each with its
            // own pageType. This replaces everything the steps above produced for them, and
            // prefsPlan is added to the change and plan pages before their fragments.
            if (languageSet.equals("en")) {
                onboardingUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                premiumUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                changePrefsUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                planUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                onboardingUrl = onboardingUrl + "&pageType=onboarding";
                premiumUrl = premiumUrl + "&pageType=premium";
                premiumUrl = premiumUrl + "#slide6";
                changePrefsUrl = changePrefsUrl + "&pageType=change";
                if (!prefs.getString("prefsPlan", "").equals("")) {
                    changePrefsUrl = changePrefsUrl + "&prefs=";
                    changePrefsUrl = changePrefsUrl + prefs.getString("prefsPlan", "");
                }
                changePrefsUrl = changePrefsUrl + "#change";
                planUrl = planUrl + "&pageType=plan";
                if (!prefs.getString("prefsPlan", "").equals("")) {
                    planUrl = planUrl + "&prefs=";
                    planUrl = planUrl + prefs.getString("prefsPlan", "");
                }
                planUrl = planUrl + "#plan";
            } else if (getSharedPreferences(getPackageName(), 0).getString("6month_trial", "").equals("")) {
                onboardingUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                onboardingUrl = onboardingUrl + "&pageType=onboarding";
                premiumUrl = "file:///android_asset/onboarding/weight.html?" + uriUtils.buildParams(this);
                premiumUrl = premiumUrl + "&pageType=premium";
                premiumUrl = premiumUrl + "#slide6";
            } else {
                // Non-English with a stored trial value: onboarding and premium go back to the
                // generic pages, without the marker that the night-mode step appended.
                onboardingUrl = "file:///android_asset/onboarding/onboardingalexnew.html?" + uriUtils.buildParams(this);
                premiumUrl = "file:///android_asset/onboarding/premiumalexnew.html?" + uriUtils.buildParams(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent().getBooleanExtra("fromNotEnter", false)) {
            // The URLs built above never give onboardingUrl a fragment, so this adds the only one,
            // opening the flow at slide 3.
            onboardingUrl = onboardingUrl + "#slide3";
        }
        try {
            pendingRequests = new HashMap();
            try {
                // Apply remote config settings with a one-hour fetch interval, then fetch and activate
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
                FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
                remoteConfig.setConfigSettingsAsync(configSettings);
                // Completion goes to OnBoardingResultListener with code 0; because the listener is
                // bound to this activity, it is removed when the activity stops.
                remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnBoardingResultListener(this, 0));
                // Premium ids are fetched whenever no cached JSON exists; otherwise at most once
                // per calendar day. PremiumIdSeed holds the date formatted in the default locale.
                // When the stored seed is from an earlier day, or was formatted in another
                // language, it differs from today's string, so the seed is saved first and the
                // fetch is repeated. Because the seed is saved before the fetch, a failed fetch is
                // not retried until the next day.
                if (prefs.getString("premiumidJson", "").equals("")) {
                    fetchPremiumIds("https://api.example/RIA/grid.php?page=isLang&type=isLang&versionCode=" + uriUtils.versionCode + uriUtils.buildParams(this));
                } else {
                    try {
                        String currentDateTimeString = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        if (!prefs.getString("PremiumIdSeed", "").equals(currentDateTimeString)) {
                            prefs.edit()
                                    .putString("PremiumIdSeed", currentDateTimeString)
                                    .apply();
                            fetchPremiumIds("https://api.example/RIA/grid.php?page=isLang&type=isLang&versionCode=" + uriUtils.versionCode + uriUtils.buildParams(this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex2) {
                Log.d("thepremiumval", "here error " + ex2.getMessage());
                ex2.printStackTrace();
            }
            try {
                // Must exist before routeByIntent, which calls fetchPrice on it.
                billingManager = new BillingManager(this, this);
                webview =  findViewById(R.id.webvieww);
                WebSettings webSettings = webview.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                try {
                    prefs.getBoolean("onboardingskip", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean fromPremiumCategory;
                try {
                    fromPremiumCategory = getIntent().getBooleanExtra("frompremiumcategory", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    fromPremiumCategory = false;
                }
                // Opened from a premium category: the URL comes from the extra plus buildParams,
                // any "&data=1" is removed and a versioncode is appended. This branch skips
                // routeByIntent, so no billing connection or price fetch happens, and BrowserData
                // gets an empty deep link.
                if (fromPremiumCategory) {
                    String url = getIntent().getStringExtra("premiumCategory");
                    url = url + uriUtils.buildParams(this);
                    Log.d("itcamehere", " url = " + url);
                    String url2 = url.replace( "&data=1","");
                    url2 = url2 + "&versioncode=255";
                    Log.d("itcamehere", " url = " + url2);
                    loadPage(this, webview, url2);
                    onboardingWebviewClient = new BrowserData(this, this, prefs, "");
                    webview.setWebViewClient(onboardingWebviewClient);
                } else {
                    routeByIntent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        try {
            if (onboardingWebviewClient != null && onboardingWebviewClient.dismissEnabled && !fromCardPage &&
                    prefs.getBoolean("showDismissNotify", true) &&
                    ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED &&
                    prefs.getBoolean("notification", true)) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Receives purchase updates from every BillingClient built in connectBilling; here they are
     * only logged.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> list) {
        Log.e("billingclient", "purchase updated here");
    }

    @Override
    public final void onResume() {
        try {
            // Re-arms showDismissNotify whenever the page client allows dismissal. If the client
            // is still null, the exception is caught and only super.onResume runs.
            if (onboardingWebviewClient.dismissEnabled) {
                prefs.edit()
                        .putBoolean("showDismissNotify", true)
                        .apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Builds a free-form speech recognition intent in the default locale, with a 10000 ms silence
     * length and a prompt, and launches it with code 2378 so onActivityResult picks up the text.
     * If no activity can handle the intent, the launch throws and a short toast is shown instead.
     */
    public final void startVoiceInput() {
        Intent intent;
        try {
            intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
            intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 10000);
            intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speeachstart));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            startActivityForResult(intent, 2378);
        } catch (Exception exq) {
            try {
                Toast.makeText(this, getString(R.string.notofocut), Toast.LENGTH_SHORT).show();
                exq.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the "fromCardView" extra, falling back to "changePrefs", and its trimmed value chooses
     * the page. Recipe flags come next, and returning users are forwarded otherwise. The local
     * loadPage flag decides whether prices are fetched at the end. The web client is installed
     * last, for every path.
     */
    public final void routeByIntent () {
        boolean loadPage = false;
        Log.d("isanythingown", "success" + this.prefs.getBoolean("purchased", false) + " " + this.prefs.getBoolean("monthlySubscribed", false) + " " + this.prefs.getBoolean("sixMonthSubscribed", false));
        Intent intent = getIntent();
        String fromCardPage2 = intent.getStringExtra("fromCardView");
        Log.d("ewafewaf", "" + fromCardPage2);
        if (fromCardPage2 == null) {
            fromCardPage2 = intent.getStringExtra("changePrefs");
        }
        // Card-view entry: shows the premium page built in onCreate and sets fromCardPage, so back
        // presses skip the dismiss path.
        if (fromCardPage2 != null && fromCardPage2.trim().equals("fromCardView")) {
            try {
                Log.d("ewafewaf", "" + premiumUrl);
                loadPage(this, webview, premiumUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.fromCardPage = true;
            try {
                Bundle logEvent = new Bundle();
                logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", logEvent);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().startsWith("http://links.example/openurl2/")) {
            try {
                String[] separated = fromCardPage2.split("/openurl2/");
                if (separated != null && separated.length > 1) {
                    loadPage(this, webview, separated[1]);
                }
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("fromRemyAssistant")) {
            try {
                Bundle logEvent;
                try {
                    logEvent = new Bundle();
                    logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(this).logEvent("AssistantOpened", logEvent);
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                }
                premiumUrl = this.prefs.getString("assistantUrl","https://assistant.example/today/bots/ketoOrNot/index2.html");
                premiumUrl += uriUtils.buildAssistantParams(this);
                premiumUrl = premiumUrl + "&botName=" + this.prefs.getString("botName","");
                if (!this.prefs.getBoolean("assistantOpened",false)) {
                    premiumUrl = premiumUrl + "&assesment=1";
                }
                if(!this.prefs.getString("prefsPlan","").equals("")){
                    premiumUrl = premiumUrl + "&prefs=";
                    premiumUrl += prefs.getString("prefsPlan", "");
                }
                Log.d("ewafewaf", "" + premiumUrl);
                loadPage(this, webview, premiumUrl);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            loadPage = false;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("fromCardNotifyPremium")) {
            try {
                premiumUrl = "file:///android_asset/onboarding/premium_notification.html?" + uriUtils.buildParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadPage(this, webview, premiumUrl);
            } catch (Exception ex5) {
                ex5.printStackTrace();
            }
            this.fromCardPage = true;
            try {
                Bundle logEvent = new Bundle();
                logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(this).logEvent("premium_notification_page_open", logEvent);
            } catch (Exception ex6) {
                ex6.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("fromCardRibson")) {
            try {
                premiumUrl = "file:///android_asset/onboarding/premiumribson.html?" + uriUtils.buildParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadPage(this, webview, premiumUrl);
            } catch (Exception ex7) {
                ex7.printStackTrace();
            }
            this.fromCardPage = true;
            try {
                Bundle logEvent = new Bundle();
                logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(this).logEvent("premiumribsonOpen", logEvent);
            } catch (Exception ex8) {
                ex8.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("fromCardLifetime")) {
            try {
                premiumUrl = "file:///android_asset/onboarding/premiumalexnew.html?" + uriUtils.buildParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadPage(this, webview, premiumUrl);
            } catch (Exception ex9) {
                ex9.printStackTrace();
            }
            this.fromCardPage = true;
            try {
                Bundle logEvent = new Bundle();
                logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", logEvent);
            } catch (Exception ex10) {
                ex10.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("changePrefs")) {
            try {
                loadPage(this, webview, changePrefsUrl);
            } catch (Exception ex11) {
                ex11.printStackTrace();
            }
            try {
                Bundle logEvent = new Bundle();
                logEvent.putString("language", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(this).logEvent("onboardingChangePrefPageDirectly", logEvent);
            } catch (Exception ex12) {
                ex12.printStackTrace();
            }
            loadPage = true;
        } else if (fromCardPage2 != null && fromCardPage2.trim().equals("myplan")) {
            try {
                loadPage(this, webview, planUrl);
            } catch (Exception ex13) {
                ex13.printStackTrace();
            }
                    try {
                        Bundle logEvent = new Bundle();
                        // Unlike the other events, this one logs the device's default language
                        // rather than the saved languageset.
                        logEvent.putString("language", java.util.Locale.getDefault().getLanguage());
                        FirebaseAnalytics.getInstance(this).logEvent("OnboardingMyplan", logEvent);
                    } catch (Exception ex14) {
                        ex14.printStackTrace();
                    }
            loadPage = true;
        }
        else if (intent.getBooleanExtra("fromRecipe", false)) {
            try {
                String url = intent.getStringExtra("recipe_code");
                Log.d("planselected", "url is " + url);
                if (url != null) {
                    loadPage(this, webview, url);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loadPage = true;
        } else if (intent.getBooleanExtra("fromBabyLedRecipe", false)) {
            try {
                String id = intent.getStringExtra("recipe_code");
                String url = "file:///android_asset/onboarding/recipeDetail.html?";
                url = url + uriUtils.buildParams(this);
                url = url + "&code=" + id;
                url = url + "&nopremium";
                url = url + "&appname=baby.led.weaning.cookbook_ingredients";
                // datanew=1 is added only when ItemPremium is explicitly false; an absent extra
                // counts as true.
                if (!intent.getBooleanExtra("ItemPremium", true)) {
                    url = url + "&datanew=1";
                }
                Log.d("planselected", "url is " + url);
                loadPage(this, webview, url);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loadPage = true;
        } else {
            Log.d("appisopenedbbb", this.prefs.getBoolean("appOpened", false) + " running " + this.prefs.getBoolean("purchased", false));
            Log.d("appisopenedbbb", this.prefs.getBoolean("monthlySubscribed", false) + " running " + this.prefs.getBoolean("sixMonthSubscribed", false));
            // Users who have purchased, have already dismissed onboarding (appOpened), or carry
            // appReviewLoginCheck skip onboarding. All three billing connections are opened,
            // product prices are queried, and premiumapp is recorded as true if any of the three
            // purchase flags is set.
            if (this.prefs.getBoolean("purchased", false) || this.prefs.getBoolean("appOpened", false) || this.prefs.getBoolean("appReviewLoginCheck", false)) {
                try {
                    connectBilling(this.prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), "lifetime");
                    connectBilling(this.prefs.getString("monthly_premiumId", "monthly_premium_ios4"), "monthly");
                    connectBilling(this.prefs.getString("six_month_premiumId", "6month_premium_ios4"), "6month");
                } catch (Exception ex15) {
                    ex15.printStackTrace();
                }
                queryProducts();
                try {
                    if (this.prefs.getBoolean("purchased", false) || this.prefs.getBoolean("monthlySubscribed", false) || this.prefs.getBoolean("sixMonthSubscribed", false)) {
                        this.prefs.edit()
                                .putBoolean("premiumapp", true)
                                .apply();
                    } else {
                        this.prefs.edit()
                                .putBoolean("premiumapp", false)
                                .apply();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Log.d("appisopenedbbb", "premiumapp : " + this.prefs.getBoolean("premiumapp", false));
                Log.d("splashOpen", "in onboarding");
                // The flags and any deep link go to MainActivity. finish does not return, so the
                // code below still runs on this path.
                Intent intentopen = new Intent(this, MainActivity.class);
                intentopen.addFlags(335544320);
                try {
                    if (deepLink != null && !deepLink.isEmpty()) {
                        intentopen.putExtra("link", deepLink);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intentopen);
                finish();
            } else {
                Log.d("appisopened", this.prefs.getBoolean("appOpened", false) + " here");
                // First-time users see the onboarding page that onCreate prepared.
                loadPage(this, webview, onboardingUrl);
            }
            Log.d("itsheretogo", "hahayes third, ");
            loadPage = true;
        }
        if (this.prefs.getBoolean("notification", true)) {
            try {
                Log.d("firebasemessagecome", "running");
            } catch (Exception ex17) {
                ex17.printStackTrace();
            }
        } else {
            Log.d("firebasemessagecome", "walking");
        }
        Log.d("newCheckPremiums", "normal success: " + this.prefs.getBoolean("purchased", false) + " " + this.prefs.getBoolean("monthlySubscribed", false) + " " + this.prefs.getBoolean("sixMonthSubscribed", false));
        // Fetches four prices, including the introductory six-month product, when not purchased
        // and a branch set loadPage. Each fetch uses its own callback class and code.
        if (!this.prefs.getBoolean("purchased", false) && loadPage) {
            billingManager.fetchPrice(this,"sixmonthIntro", this.prefs.getString("six_month_premiumId_intro", "6month_premium_introductory"), new OnboardingPriceCallback(this, 0));
            billingManager.fetchPrice(this,"lifetime", this.prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), new LifetimePriceCallback(this, 12));
            billingManager.fetchPrice(this,"monthly", this.prefs.getString("monthly_premiumId", "monthly_premium_ios4"), new MultiCallback(this, 10));
            billingManager.fetchPrice(this,"6month", this.prefs.getString("six_month_premiumId", "6month_premium_ios4"), new OnboardingPriceCallback(this, 1));
        }
        // deepLink is null only when the "link" extra held null. In that case BrowserData gets an
        // empty string instead.
        if(deepLink != null) {
            onboardingWebviewClient = new BrowserData(this, this, this.prefs, deepLink);
        }
        else {
            onboardingWebviewClient = new BrowserData(this, this, this.prefs, "");
        }

        this.webview.setWebViewClient(onboardingWebviewClient);
    }
}
