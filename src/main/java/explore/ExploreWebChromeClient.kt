package explore

import android.webkit.WebChromeClient

/** WebChromeClient of the explore page: the WebView's default handling. */
class ExploreWebChromeClient : WebChromeClient()
