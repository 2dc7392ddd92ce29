package web;

import android.webkit.WebChromeClient;

/** WebChromeClient of the history (kind 0) and favourites (kind 1) pages: the WebView's default handling. */
public final class DefaultChromeClient extends WebChromeClient {
    public final int kind;

    public DefaultChromeClient() {
        this(0);
    }

    public DefaultChromeClient(int kind) {
        // kind only tags which page the client serves; handling is the same for both.
        this.kind = kind;
    }
}
