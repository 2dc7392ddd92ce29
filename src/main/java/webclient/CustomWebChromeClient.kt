package webclient

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import timber.log.Timber

/** Chrome client of the home page's WebView: passes the page's console output to the log. */
class CustomWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Timber.d("Web console: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        // true marks the message as handled, so the WebView doesn't log it a second time.
        return true
    }
}
