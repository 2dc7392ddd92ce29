package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * The legacy onboarding's offline dialog retry: loads the page again, or shows the dialog again
 * while still offline (OnBoardingMainActivity.loadPage).
 */
public final class OfflineRetryListener implements DialogInterface.OnClickListener {
    public final OnBoardingMainActivity activity;
    public final Context context;
    public final WebView webView;
    public final String url;
    public final int kind;

    /**
     * All five values are fixed at construction, so a later change to the activity's page does not
     * reach this listener.
     */
    public OfflineRetryListener(OnBoardingMainActivity activity, Context context, WebView webView, String url, int kind) {
        this.activity = activity;
        this.context = context;
        this.webView = webView;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind and the button index are ignored; every retry goes through loadPage with the
        // captured context, view and url.
        activity.loadPage(context, webView, url);
    }
}
