/*
 * Two callbacks for the home screen share this class, and the mode picks which one runs: mode 0
 * handles a back press and every other mode handles a UI event. On back it either reloads once,
 * when the view model asks for that, or tells the web page to go back, and then logs a page_drop
 * event. The event branch records a success in shared preferences.
 */
package dev.ai.generator.art.ui.home;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

import app.gradient.Analytics;
import events.ErrorEvent;
import events.LoadingEvent;
import events.SuccessEvent;
import events.UiEvent;
import databinding.WebViewHolder;

public final class BackPressHandler extends Lambda implements Function1 {
    /**
     * 0 selects the back-press branch; any other value selects the UI event branch.
     */
    public final int mode;

    public final HomeFragment fragment;

    public BackPressHandler(HomeFragment homeFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                HomeFragment homeFragment = this.fragment;
                homeFragment.getClass();
                Analytics.dismissDialog();
                if (homeFragment.getViewModel().reloadOnBack) {
                    // The flag is cleared before the reload, so only the first back press after it
                    // is set reloads; later presses run the page's goBack script.
                    homeFragment.getViewModel().reloadOnBack = false;
                    homeFragment.checkNetworkAndLoad();
                } else {
                    WebViewHolder webViewHolder = homeFragment.getBinding();
                    // Throws if the fragment has no binding, so the web view must still exist when
                    // back is pressed.
                    Intrinsics.checkNotNull(webViewHolder);
                    webViewHolder.webView.loadUrl("javascript:goBack()");
                }
                Bundle bundle = BundleKt.bundleOf(new Pair("page_name", "HomeFragment"));
                ((FirebaseAnalytics) homeFragment.analytics.getValue()).logEvent("page_drop", bundle);
                return Unit.INSTANCE;
            default:
                UiEvent uiEvent = (UiEvent) obj;
                // Only a success event that is neither an error nor a loading event sets
                // IS_LOGGED_IN; apply writes it in the background.
                if (!(uiEvent instanceof ErrorEvent) && !(uiEvent instanceof LoadingEvent) && uiEvent instanceof SuccessEvent) {
                    SharedPreferences.Editor editor = this.fragment.getViewModel().appPreferences.sharedPreferences.edit();
                    editor.putBoolean("IS_LOGGED_IN", true);
                    editor.apply();
                }
                return Unit.INSTANCE;
        }
    }
}
