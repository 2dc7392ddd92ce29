/*
 * Shows the terms of use or the privacy policy in a full-screen WebView, choosing the page from
 * the launching intent's extras and building its address from BaseValues query parameters, with a
 * fixed fallback address. When there is no connection it shows a dialog whose retry and exit
 * buttons are handled by listener classes. The rest is Hilt wiring: a component manager created
 * lazily under a lock, and a saved-state holder prepared in onCreate and cleared in onDestroy.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import dev.ai.generator.art.R;

import app.ui.click.ContextAvailableListener;

import premium.onboarding.UrlClickListener;

import app.billing.ClickHandler;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseValues;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public class PrivacyAndTerms extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the double-checked creation below publish a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;
    public SavedStateHandleHolder extrasHolder;
    public static final int defaultIndex = 0;

    public PrivacyAndTerms() {
        // Registered in the constructor so it runs once the activity's context becomes available
        // during super.onCreate, before the layout is set.
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be created through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A null active network means offline; if the check itself throws, the method reports
     * connected, so the page load is attempted instead of the dialog.
     */
    public final boolean isNetworkAvailable(Context ctx) {
        boolean connected;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connected = activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            connected = true;
        }
        return connected;
    }

    /**
     * ctx must be this activity, because the offline branch casts it; any exception here,
     * including one from a null dialog, is only printed.
     */
    public final void loadUrlOrShowDialog(Context ctx, WebView webView, String url) {
        try {
            Log.d("theur", url);
            if (isNetworkAvailable(ctx)) {
                webView.loadUrl(url);
            } else {
                buildNoInternetDialog((PrivacyAndTerms) ctx, url, webView).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if building fails. The dialog cannot be dismissed by back or an outside touch,
     * so the user must press retry or exit.
     */
    public final AlertDialog buildNoInternetDialog(final PrivacyAndTerms activity, final String url, final WebView webView) {
        AlertDialog alertDialog = null;
        try {
            alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setTitle(getString(R.string.terms_offline_title)).setMessage(getString(R.string.terms_offline_message)).setPositiveButton(getString(R.string.terms_retry), new UrlClickListener(this, activity, webView, url, 1)).setNegativeButton(getString(R.string.terms_exit), new ClickHandler(activity, 0)).create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alertDialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initOnCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE and must be requested before setContentView; flag 1024 is
        // FLAG_FULLSCREEN.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_privacy_and_terms);
        WebView webView = findViewById(R.id.webViewPrivacy);
        Intent intent = getIntent();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        String termsUrl;
        String privacyUrl;
        try {
            BaseValues baseValues = new BaseValues(this, 3);
            termsUrl = "https://legal.example/wellness/terms.php" + baseValues.getQueryParams(this) + "&apptitle=AI Moments Creator";
            privacyUrl = "https://legal.example/wellness/privacy.php" + baseValues.getQueryParams(this) + "&apptitle=AI Moments Creator";
        } catch (Exception e) {
            e.printStackTrace();
            termsUrl = "https://legal.example/wellness/terms.php?apptitle=AI Moments Creator";
            privacyUrl = "https://legal.example/wellness/privacy.php?apptitle=AI Moments Creator";
        }
        // Both extras are checked independently: if both are present, the terms load is requested
        // last and replaces the privacy one; with neither, the WebView stays blank.
        if (intent.getStringExtra("privacy") != null) {
            loadUrlOrShowDialog(this, webView, privacyUrl);
        }
        if (intent.getStringExtra("termsofuse") != null) {
            loadUrlOrShowDialog(this, webView, termsUrl);
        }
    }

    /**
     * Calls super.onCreate first; the holder is only set up when the Application is a Hilt
     * component manager, and an invalid holder is seeded with the default creation extras.
     */
    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            extrasHolder = holder;
            if (holder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        // The holder stays null when the Application is not a Hilt component manager, so clearing
        // is skipped then.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
