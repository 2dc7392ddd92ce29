/*
 * Handles a click on a no-internet dialog button by retrying a URL in a WebView. If the network is
 * available the URL is loaded; otherwise a no-internet dialog is built and shown again. Mode 0
 * serves NewOnboardingActivity, which is also told the URL was loaded, and every other mode serves
 * PrivacyAndTerms. Exceptions thrown while loading or showing are printed and swallowed.
 */
package premium.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import androidx.appcompat.app.AppCompatActivity;

public final class UrlClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WebView webView;
    public final AppCompatActivity host;
    public final Context context;
    public final String url;

    public UrlClickListener(
            AppCompatActivity host,
            Context context,
            WebView webView,
            String url,
            int mode) {

        this.mode = mode;
        this.host = host;
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        String url = this.url;
        WebView webView = this.webView;
        AppCompatActivity host = this.host;
        Context context = this.context;

        switch (mode) {
            case 0: {
                // The cast sits outside the try, so in mode 0 host must be a NewOnboardingActivity
                // or a ClassCastException reaches the caller.
                NewOnboardingActivity activity = (NewOnboardingActivity) host;
                try {
                    if (NewOnboardingActivity.isNetworkAvailable(context)) {
                        webView.loadUrl(url);
                        activity.onUrlLoaded(webView, url);
                    } else {
                        Dialog dialog = activity.buildNoInternetDialog(context, webView, url);
                        // A null dialog means nothing is shown, and the click then has no visible
                        // effect.
                        if (dialog == null) return;
                        dialog.show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // In every other mode both context and host must be PrivacyAndTerms, because these
                // casts also sit outside the try.
                PrivacyAndTerms terms = (PrivacyAndTerms) context;
                PrivacyAndTerms terms1 = (PrivacyAndTerms) host;
                try {
                    if (terms1.isNetworkAvailable(terms)) {
                        webView.loadUrl(url);
                    } else {
                        // The PrivacyAndTerms builder takes the URL before the WebView, the
                        // reverse of NewOnboardingActivity's builder.
                        terms1.buildNoInternetDialog(terms, url, webView).show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
