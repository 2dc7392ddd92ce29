package app.splash

import android.app.Activity
import android.webkit.WebView
import dev.ai.generator.art.data.model.SetIAPData

/** PremiumActivity's price hand-off: the page's setIAPData gets the stored plan prices as JSON. */
@Suppress("UNCHECKED_CAST")
fun SplashViewModel.setIAPPrice(activity: Activity, data: SetIAPData, webView: WebView) {
    // The JSON is placed directly into the call as a JavaScript object literal, so the page must
    // already define setIAPData when this runs.
    webView.loadUrl("javascript:setIAPData(${jsonFormat.encodeToString(SetIAPData.Companion.serializer(), data)})")
}
