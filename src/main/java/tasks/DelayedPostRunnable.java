package tasks;

import android.view.View;
import android.webkit.WebView;

import com.rentavik.onetimepurchase.PremiumOneTime;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * Posted to a page's WebView to hand it a value the native side just got: kind 7 the lifetime
 * price (16 on the legacy page), 14 the monthly price, 15 the six-month price (legacy onboarding
 * pages), 12 the voice
 * input text, 18 shows the intro-offer page once its prices are in, 19/20/21 re-send the
 * intro-offer prices after one of them was stored.
 */
public final class DelayedPostRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public DelayedPostRunnable(Object owner, Object value, int kind, boolean unused) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any failed cast or load is only printed, so one bad post never crashes the UI thread.
        try {
            switch (kind) {
                case 7: {
                    // The parts are joined by "||", and split takes a regex, hence the escapes:
                    // "$9.99||$4.99" gives two slots. Trailing empty parts are dropped.
                    String[] parts = ((String) value).split("\\|\\|");
                    ((WebView) ((app.listeners.MultiListener) owner).extra).loadUrl(setIAPValues("lifetime", parts));
                    return;
                }
                case 12:
                    ((OnBoardingMainActivity) owner).webview.loadUrl("javascript:setVoiceText('" + value + "')");
                    return;
                case 14:
                    ((OnBoardingMainActivity) ((app.library.MultiCallback) owner).target).webview.loadUrl(setIAPValues("monthly", (String[]) value));
                    return;
                case 15:
                    ((app.billing.OnboardingPriceCallback) owner).activity.webview.loadUrl(setIAPValues("6month", (String[]) value));
                    return;
                case 16:
                    ((OnBoardingMainActivity) owner).webview.loadUrl(setIAPValues("lifetime", (String[]) value));
                    return;
                case 18:
                    ((WebView) value).setVisibility(View.VISIBLE);
                    return;
                // Kinds 19, 20, 21 and every unlisted kind land here. Owner must be one of the
                // three savers, or the cast throws and is printed.
                default: {
                    PremiumOneTime app;
                    if (owner instanceof app.billing2.PriceSaver) {
                        app = ((app.billing2.PriceSaver) owner).app;
                    } else if (owner instanceof app.billing2.IntroPriceSaver) {
                        app = ((app.billing2.IntroPriceSaver) owner).app;
                    } else {
                        app = ((app.billing2.PremiumIdsCallback) owner).app;
                    }
                    app.browserData.injectPrices(app.webView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // javascript:setIAPValues('plan','part0','part1',...) for the page's price slots.
    public static String setIAPValues(String plan, String[] parts) {
        StringBuilder script = new StringBuilder("javascript:setIAPValues('").append(plan).append("'");
        for (String part : parts) {
            // A quote inside a price is escaped so it can't end the JS string literal.
            script.append(",'").append(part.replace("'", "\\'")).append("'");
        }
        return script.append(")").toString();
    }
}
