package tasks;

import android.webkit.WebView;

/**
 * Asks the page whether it defines setSubscriptionDetails; the page answers through the
 * "android" bridge (SubscriptionJsBridge.onResult), which re-posts this check until it does.
 */
public final class FunctionCheckTask implements Runnable {
    public final WebView webView;
    public final int kind;

    public FunctionCheckTask(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The result callback is null: the answer comes back only through the bridge call inside
        // the script, so "android" must already be added to the page.
        webView.evaluateJavascript("android.onResult(typeof setSubscriptionDetails === 'function')", null);
    }
}
