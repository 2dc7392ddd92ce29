/*
 * Connects an embedded web interface to the native home screen. When a page finishes loading,
 * stored price strings are pushed into it, and requests whose URL contains the marker checked in
 * shouldInterceptRequest are fetched by hand with long timeouts. Page navigations act as commands.
 * shouldOverrideUrlLoading matches the URL by substring in a fixed order, the first match wins,
 * and it usually decodes a JSON payload from the text after the marker. It then calls
 * HomeFragment, its viewModel and the appPreferences counters. Entitlement comes from the same
 * flags in homeFragment.sharedPreferences each time, and results go back to the page as
 * javascript: URLs.
 */
package dev.ai.generator.art.ui.home

import app.gradient.Analytics
import app.gradient.Companion
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.CopyResponse
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.GeneratedImageResponse
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.data.model.TokenPostRequest
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import dev.ai.generator.art.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder

/**
 * Callbacks ignore their view argument and use the webView field for every javascript: call.
 * homeFragment must be attached whenever a command runs, because most branches call requireContext
 * or requireActivity.
 */
open class HomeWebViewClient(
    private val webView: WebView,
    private val homeFragment: HomeFragment
) : WebViewClient() {

    /**
     * Runs after every page load, not only the premium page. The dialog is closed first, so a load
     * ends any dialog that was left open.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Pairs with the Analytics.showDialog calls in the command branches below, several of
        // which open the dialog and never close it themselves.
        Analytics.dismissDialog()
        // Only the premium page gets price values. The match is a substring test, so query strings
        // or fragments after premium.html still match.
        if (url?.contains("anime-premium-page/premium.html") == true) {
            // Each value is placed inside a single-quoted JavaScript string literal. An unset key
            // passes an empty string, so the page receives setIAPValues('lifetime', '').
            webView.loadUrl(
                "javascript:setIAPValues('lifetime', '${
                    homeFragment.sharedPreferences.getString("lifetime", "")
                }')"
            )
            // Runs as a second, separate javascript: load, so the page needs setIAPValues to take
            // one plan per call.
            webView.loadUrl(
                "javascript:setIAPValues('monthly', '${
                    homeFragment.sharedPreferences.getString("monthly", "")
                }')"
            )
        }
        Timber.d("Webview page finished ${url}")
    }

    /**
     * Only logs. The super call keeps the WebView's default error handling, and no dialog or retry
     * is triggered here.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Timber.e("WebView Error: ${error?.description} for URL: ${request?.url}")
    }

    /**
     * Logs the HTTP status and reason phrase without changing what the page shows.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.e("WebView HTTP Error: ${errorResponse?.reasonPhrase}, Status: ${errorResponse?.statusCode}")
    }

    /**
     * WebView calls this for every subresource off the UI thread, which is why a blocking
     * HttpURLConnection can run here. Returning null from super lets WebView load the request
     * itself.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A missing request or URL skips all custom handling and defers to the default.
        val url = request?.url?.toString() ?: return super.shouldInterceptRequest(view, request)

        // Only URLs containing this marker are fetched by hand. All other requests keep WebView's
        // normal loading and timeouts.
        if (url.contains("couple-face-swap-video")) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                // Both values are in milliseconds: 600000 ms is 600 s.
                connection.connectTimeout = 600000 // 10-minute timeout
                connection.readTimeout = 600000

                // Copies every header the page sent, so cookies or auth headers the page set reach
                // the server unchanged.
                request.requestHeaders.forEach { (key, value) ->
                    connection.setRequestProperty(key, value)
                }
                // Reuses the page's method (GET, POST and so on). The request body is not
                // available from WebResourceRequest and is not forwarded.
                connection.requestMethod = request.method
                connection.connect()

                // Reading inputStream throws for error status codes, and that case falls into the
                // catch below and then to default loading.
                val inputStream: InputStream = connection.inputStream
                val mimeType = connection.contentType
                // The response built below reports the real status code but always uses "OK" as
                // the reason phrase. Headers with several values keep only the first one, and a
                // header with no values becomes an empty string.
                val encoding = connection.contentEncoding

                // Create a custom WebResourceResponse
                return WebResourceResponse(
                    mimeType,
                    encoding,
                    connection.responseCode,
                    "OK",
                    connection.headerFields.mapValues { it.value.firstOrNull() ?: "" },
                    inputStream
                )
            } catch (e: Exception) {
                // On any failure the request is retried by WebView's own loader through the return
                // below, so the page still gets a response, with normal timeouts.
                Timber.e(e, "Failed to intercept request: $url")
            }
        }

        // Reached both for URLs that do not match and for failed manual fetches.
        return super.shouldInterceptRequest(view, request)
    }

    // A failing connectivity check counts as connected
    private fun isInternetAvailable(context: Context): Boolean {
        // Because of the default, a failure anywhere in the try leaves the result as true.
        var result = true // Default to true
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // A null activeNetworkInfo, meaning no default network, gives false.
            result = activeNetwork != null && activeNetwork.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Routes in-page navigations as commands. Checks run top to bottom and the first substring
     * match wins, so order matters: fav-list must precede /fav because "/fav-list" contains
     * "/fav". Broad markers such as "copy", "create" or "settings" also capture any later URL that
     * happens to contain them. Returning true stops WebView from loading the URL. Nearly every
     * branch returns true even when its try fails, so a bad payload is logged and swallowed.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        Timber.d("Url loaded ${request?.url}")
        // URLs on this host are swallowed outright: nothing loads and nothing else happens.
        if ("${request?.url}".contains("https://stories.site.example")) {
            return true
        }
        // This branch and the prompt branch below do not return true, so after their side effects
        // WebView still loads the URL through super.
        if ("${request?.url}".contains("anime-aiart-result")) {
            "${request?.url}"
            // onEmptyAction runs and then the URL still loads.
            homeFragment.onEmptyAction()
        } else if ("${request?.url}".contains("navigate-back")) {
            try {
                webView.loadUrl("javascript:closePage()")
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("anime-aiart-prompt")) {
            // Every branch of this chain is empty. Whatever the entitlement flags hold, the only
            // effect of a prompt link is clearing refreshing, and then the URL loads normally.
            if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("monthlySubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("sixMonthSubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("fullAppConsumable", false)
            ) {

            }
            homeFragment.viewModel.refreshing = false
        } else if ("${request?.url}".contains("copy")) {
            try {
                // Any '+' is turned into %2B first, because URLDecoder decodes '+' as a space. For
                // example, "a+b" becomes "a%2Bb" and decodes back to "a+b", so a literal plus in
                // the JSON survives. The JSON is whatever follows "copy/".
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("copy/")
                val copyResponse =
                    Json.decodeFromString<CopyResponse>(decodedString)
                val clipboard: ClipboardManager =
                    homeFragment.requireActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty. Only the decoded text field is copied.
                val clip: ClipData = ClipData.newPlainText("", copyResponse.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    homeFragment.requireContext(),
                    webView.context.getString(R.string.prompt_copied),
                    Toast.LENGTH_SHORT
                ).show()
                // A malformed payload throws in decodeFromString, so the catch logs it and no
                // toast appears.
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("premium-page")) {
            try {
                // Both premium screens are reached from here with the same analytics event.
                val bundle = Bundle()
                bundle.putString("flow_name", "premium-page deeplink called from MainActivity")
                homeFragment.getAnalytics().logEvent("premium_triggered", bundle)
                // Alternates between the two premium screens. A count of 0 opens PremiumActivity,
                // 1 opens PremiumNewActivity, 2 opens PremiumActivity again, and so on. The same
                // even/odd rule is repeated in the download branches below, and they all share
                // this counter.
                if (homeFragment.viewModel.appPreferences.premiumPageCount % 2 == 0) {
                    homeFragment.startActivity(
                        Intent(
                            homeFragment.requireContext(),
                            PremiumActivity::class.java
                        )
                    )
                } else {
                    homeFragment.startActivity(
                        Intent(
                            homeFragment.requireContext(),
                            PremiumNewActivity::class.java
                        )
                    )
                }
                // The increment comes after startActivity, so if launching throws, the counter is
                // not advanced and the same screen is chosen next time.
                homeFragment.viewModel.appPreferences.premiumPageCount += 1
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("create")) {
            // Ads are started only when none of the four entitlement flags is set and ads are
            // enabled. A set flag selects an empty branch and skips initAds.
            if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("monthlySubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("sixMonthSubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("fullAppConsumable", false)
            ) {

            } else if (homeFragment.viewModel.appPreferences.isAdsEnabled()) {
                homeFragment.initAds()
            }

            try {
                // The flag is written before onGenerateClicked, so the generate flow sees it
                // already set. apply() stores it in the background.
                homeFragment.viewModel.appPreferences.sharedPreferences.edit().putBoolean("AI_ART_REMOVE_ERROR", true).apply()
                homeFragment.onGenerateClicked()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("regenerate")) {
            // Unlike create, this chain also treats appReviewLoginCheck as a reason to skip
            // initAds.
            if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("monthlySubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("sixMonthSubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences.getBoolean("fullAppConsumable", false)) {

            } else if (homeFragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {

            } else if (homeFragment.viewModel.appPreferences.isAdsEnabled()) {
                homeFragment.initAds()
            }

            // Because isInternetAvailable returns true on any exception, a failed check goes on to
            // regenerate.
            if (isInternetAvailable(homeFragment.requireContext())) {
                homeFragment.handleRegenerateClick()
            } else {
                // The retry callback is empty, so dismissing the dialog does nothing more.
                homeFragment.showNoInternetDialog {
                }
            }
            // Returns true without a try, so an exception from the calls above propagates to
            // WebView.
            return true
        } else if ("${request?.url}".contains("http://site.example/reload")) {
            try {
                // The reload is done by the page's reloadPage function, not by WebView.reload.
                webView.loadUrl("javascript:reloadPage()")
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("result-generated")) {
            // Same ad rule as create: ads start only when no entitlement flag is set.
            if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("monthlySubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences
                    .getBoolean("sixMonthSubscribed", false)
            ) {

            } else if (homeFragment.sharedPreferences.getBoolean("fullAppConsumable", false)) {

            } else if (homeFragment.viewModel.appPreferences.isAdsEnabled()) {
                homeFragment.initAds()
            }


            try {
                // Set before parsing, so it stays true even if the payload below fails to decode.
                homeFragment.viewModel.refreshing = true
                homeFragment.viewModel

                // The JSON after "result-generated/" supplies imageCount, and every addition below
                // treats a missing count as 0.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("result-generated/")
                val response =
                    Json.decodeFromString<GeneratedImageResponse>(decodedString)
                // Users with any of the four entitlement flags fall through to the shared counter
                // update after this chain. Everyone else takes the else block, which returns on
                // its own.
                if (homeFragment.sharedPreferences
                        .getBoolean("purchased", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("monthlySubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("sixMonthSubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("fullAppConsumable", false)
                ) {

                } else {
                    // Free users see a rewarded ad only when ads are enabled. The counters below
                    // update either way.
                    if (homeFragment.viewModel.appPreferences.isAdsEnabled()) {
                        homeFragment.showRewardedAd()
                    }
                    // Users with the review-login flag are counted per mode, like entitled users.
                    // Other free users add to the general daily usage counter instead.
                    if (homeFragment.sharedPreferences
                            .getBoolean("appReviewLoginCheck", false)
                    ) {
                        // lastMessage selects the counter. For example, with lastMessage "modeB",
                        // dailyFreeBeta 2 and imageCount 4, dailyFreeBeta becomes 6. Any other
                        // value, including null, goes to dailyFreeOther.
                        if (homeFragment.viewModel.lastMessage == "modeB") {
                            homeFragment.viewModel.appPreferences.setDailyFreeBeta(
                                homeFragment.viewModel.appPreferences.dailyFreeBeta + (response.imageCount
                                    ?: 0)
                            )
                        } else if (homeFragment.viewModel.lastMessage == "modeD") {
                            homeFragment.viewModel.appPreferences.setDailyFreeDelta(
                                homeFragment.viewModel.appPreferences.dailyFreeDelta + (response.imageCount
                                    ?: 0)
                            )
                        } else {
                            // This counter is written through a property, while the other two use
                            // setter methods.
                            homeFragment.viewModel.appPreferences.dailyFreeOther += (response.imageCount
                                ?: 0)
                        }
                    } else {
                        // Only this path notifies the fragment through onFreeUsageUpdated.
                        homeFragment.viewModel.appPreferences.setDailyFreeUsages(
                            homeFragment.viewModel.appPreferences.dailyFreeUsages + (response.imageCount?: 0)
                        )
                        homeFragment.onFreeUsageUpdated()
                    }
                    // The review prompt shows when the count is a multiple of 3, before it is
                    // incremented. Counts 0, 3 and 6 prompt, while 1, 2, 4 and 5 do not.
                    if (homeFragment.viewModel.appPreferences.inAppReviewCount % 3 == 0) {
                        homeFragment.showInAppReview()
                    }
                    // Incremented after the check, so the very first generated result (count 0)
                    // prompts a review.
                    homeFragment.viewModel.appPreferences.setInAppReviewCount(homeFragment.viewModel.appPreferences.inAppReviewCount + 1)
                    return true
                }

                // Reached only by entitled users. They get the per-mode counters with no ad, no
                // usage notification and no review prompt.
                if (homeFragment.viewModel.lastMessage == "modeB") {
                    homeFragment.viewModel.appPreferences.setDailyFreeBeta(
                        homeFragment.viewModel.appPreferences.dailyFreeBeta + (response.imageCount
                            ?: 0)
                    )
                } else if (homeFragment.viewModel.lastMessage == "modeD") {
                    homeFragment.viewModel.appPreferences.setDailyFreeDelta(
                        homeFragment.viewModel.appPreferences.dailyFreeDelta + (response.imageCount
                            ?: 0)
                    )
                } else {
                    homeFragment.viewModel.appPreferences.dailyFreeOther += (response.imageCount
                        ?: 0)
                }
                // Both paths return true, so the result URL never loads in the WebView.
                return true
            } catch (e: Exception) {
                // The refreshing flag set above is not reset here.
                Timber.e(e)
                return true
            }

        } else if ("${request?.url}".contains("settings")) {
            try {
                // Opens settings as a separate activity. The WebView keeps its current page.
                homeFragment.startActivity(
                    Intent(
                        homeFragment.requireContext(),
                        SettingsActivity::class.java
                    )
                )
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("load-home")) {
            try {
                // The three values are put into the call as Kotlin prints them, so the page's
                // loadPage receives them as raw JavaScript literals, such as true or false for
                // booleans.
                Timber.d(
                    "javascript:loadPage(${homeFragment.viewModel.onboardingShown},${homeFragment.viewModel.loaded},${homeFragment.viewModel.appPreferences.pageState})"
                )
                // The page requests this with the load-home link and receives its state through
                // this call.
                webView.loadUrl(
                    "javascript:loadPage(${homeFragment.viewModel.onboardingShown},${homeFragment.viewModel.loaded},${homeFragment.viewModel.appPreferences.pageState})"
                )
                // Cleared right after the call is queued, before the page's loadPage has
                // necessarily run.
                homeFragment.viewModel.appPreferences.setPageLoaded(false)
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("give-token")) {
            try {
                // Pairs the stored device id and app token for the page.
                val token = TokenPostRequest(
                    homeFragment.viewModel.appPreferences.deviceId,
                    homeFragment.viewModel.appPreferences.appToken
                )
                Timber.d(Json.encodeToString<TokenPostRequest>(token))
                // The JSON object is put into the call unquoted, so the page receives it as an
                // object literal, not a string.
                webView.loadUrl(
                    "javascript:triggerEncryption(${
                        Json.encodeToString<TokenPostRequest>(
                            token
                        )
                    })"
                )
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("buylifetime")) {
            // Goes straight to the lifetime purchase with no JSON payload. Compare the /premium/
            // branch, which chooses the plan from a payload.
            val bundle = bundleOf("flow_name" to "Lifetime premium proceeded")
            homeFragment.getAnalytics().logEvent("premium_proceeded", bundle)
            // The product id comes from preferences, with a built-in default when the key is
            // unset. The third argument tags the plan as "lifetime".
            homeFragment.getPremium.connect(
                homeFragment.requireContext(),
                homeFragment.sharedPreferences.getString(
                    "lifeTime_premiumId",
                    "rstream_premium__iap_ios4"
                ),
                "lifetime"
            )
            return true
        } else if ("${request?.url}".contains("close-premium")) {
            // Closing the premium page reloads the home asset page rather than going back in
            // history.
            val bundle = bundleOf("flow_name" to "triggered by webview deeplink close-premium")
            homeFragment.getAnalytics().logEvent("premium_closed", bundle)
            // Query values are joined in as they are, with no URL encoding. The theme value has no
            // key of its own, so it must already be in key=value form. Unset preferences use their
            // defaults: empty prefs, g=woman and stylesnum=3.
            webView.loadUrl(
                "file:///android_asset/ai-anime-art-web/anime-aiart-video-home.html?" +
                        "appname=ai.hug.kiss.video.generator.maker&" +
                        "lang=${homeFragment.viewModel.appPreferences.language}&" +
                        "${homeFragment.viewModel.theme}&" +
                        "simcountry=in&versioncode=36&nameofapp=AI Moments Creator&" +
                        "prefs=${homeFragment.sharedPreferences.getString("prefsPlan", "")}&" +
                        "g=" + homeFragment.sharedPreferences.getString("g", "woman") + "&" +
                        "stylesnum=" + homeFragment.viewModel.appPreferences.sharedPreferences.getInt(
                    "STYLES_NUM",
                    3
                ) + "&" +
                        "deviceid=${homeFragment.viewModel.appPreferences.deviceId}"
            )
            return true
        } else if ("${request?.url}".contains("/premium/")) {
            try {
                // Opened before parsing. If decoding fails, the catch leaves the dialog open until
                // a later page load dismisses it.
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)
                // Extract the decoded string
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("/premium/")

                // The plan name in the JSON after "/premium/" decides the purchase.
                val iapYear = Json.decodeFromString<PremiumResponse>(decodedString)
                // Only the exact value "monthly" selects the monthly product. Any other value,
                // including null, falls back to lifetime.
                if (iapYear.iap == "monthly") {
                    homeFragment.getPremium.connect(
                        homeFragment.requireContext(),
                        homeFragment.sharedPreferences.getString(
                            "monthly_premiumId",
                            "monthly_premium_ios4"
                        ),
                        "monthly"
                    )

                    val bundle = Bundle()
                    bundle.putString("flow_name", "monthly premium proceeded")
                    homeFragment.getAnalytics().logEvent("premium_proceeded", bundle)
                } else {
                    // Same product lookup and default as the buylifetime branch.
                    homeFragment.getPremium.connect(
                        homeFragment.requireContext(),
                        homeFragment.sharedPreferences.getString(
                            "lifeTime_premiumId",
                            "rstream_premium__iap_ios4"
                        ),
                        "lifetime"
                    )
                    val bundle = Bundle()
                    bundle.putString("flow_name", "lifetime premium proceeded")
                    homeFragment.getAnalytics().logEvent("premium_proceeded", bundle)
                }
                // The purchase flow is started and the URL is consumed. The result of the purchase
                // is not handled here.
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("download/")) {
            try {

                // Entitled users take an empty branch and continue to the download code after the
                // chain. Review-login users get a confirm-then-download flow and return early.
                // Everyone else is sent to a premium screen and returns. So code after the chain
                // runs only for the four entitlement flags.
                if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("monthlySubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("sixMonthSubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences.getBoolean("fullAppConsumable", false)) {

                } else if (homeFragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                    // Review-login users follow the same decode-and-dialog steps as entitled
                    // users, but without the downloadTriggered analytics event.
                    Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)
                    val decodedString = URLDecoder.decode(
                        "${request?.url}".replace("+", "%2B"),
                        Charsets.UTF_8.displayName()
                    ).substringAfter("download/")
                    val downloadResponse =
                        Json.decodeFromString<DownloadResponse>(decodedString)

                    // The download starts only from the dialog's callback, so closing the dialog
                    // skips it.
                    homeFragment.showPremiumDialog {
                        homeFragment.ImageDownloadJob(downloadResponse)
                    }
                    return true
                } else {
                    // Same even/odd alternation and shared counter as the premium-page branch.
                    if ((homeFragment.viewModel.appPreferences.premiumPageCount % 2) == 0) {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumActivity::class.java
                            )
                        )
                    } else {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumNewActivity::class.java
                            )
                        )
                    }
                    homeFragment.viewModel.appPreferences.premiumPageCount += 1
                    return true
                }

                // Only entitled users reach this point, and they are the only ones logged as
                // downloadTriggered.
                val bundle = Bundle()
                bundle.putString("flow_name", "download on webview deeplink download")
                homeFragment.getAnalytics().logEvent("downloadTriggered", bundle)
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)
                // The JSON after "download/" becomes the DownloadResponse that is passed to
                // ImageDownloadJob.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("download/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)

                homeFragment.showPremiumDialog {
                    homeFragment.ImageDownloadJob(downloadResponse)
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("download-video")) {
            try {

                // Same three-way split as the image download: entitled users reach the code after
                // the chain, review-login users return early, and everyone else goes to a premium
                // screen.
                if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("monthlySubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("sixMonthSubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences.getBoolean("fullAppConsumable", false)) {

                } else if (homeFragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                    Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)

                    // '+' is protected from becoming a space, and then the whole URL is decoded
                    // once.
                    var fullUrl =  "${request?.url}".replace("+", "%2B")
                    val decodedUrl = URLDecoder.decode(fullUrl, Charsets.UTF_8.displayName())
                    Timber.d("Decoded URL: $decodedUrl")

                    // Everything after the marker is taken as the payload. If the marker is
                    // missing, substringAfter returns the whole decoded URL and parsing will fail.
                    var extractedString = decodedUrl.substringAfter("download-video/")

                    Timber.d("Extracted string: $extractedString")

                    // Handles payloads that were encoded twice. For example, "%257B...%257D"
                    // decodes once to "%7B...%7D", fails the brace test, and decodes again to
                    // "{...}". A payload already wrapped in braces is left as it is.
                    if (!extractedString.startsWith("{") || !extractedString.endsWith("}")) {
                        extractedString = URLDecoder.decode(extractedString, Charsets.UTF_8.displayName())
                    }

                    val downloadResponse =
                        Json.decodeFromString<DownloadResponse>(extractedString)

                    // This branch uses showConfirmDialog instead of showPremiumDialog, and
                    // VideoDownloadJob runs only from its callback.
                    homeFragment.showConfirmDialog {
                        homeFragment.VideoDownloadJob(downloadResponse)
                    }
                    return true
                } else {
                    // Same alternation and shared counter as the other premium redirects.
                    if ((homeFragment.viewModel.appPreferences.premiumPageCount % 2) == 0) {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumActivity::class.java
                            )
                        )
                    } else {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumNewActivity::class.java
                            )
                        )
                    }
                    homeFragment.viewModel.appPreferences.premiumPageCount += 1
                    return true
                }

                // Only entitled users reach here, and they are logged with the same event and flow
                // name as image downloads.
                val bundle = Bundle()
                bundle.putString("flow_name", "download on webview deeplink download")
                homeFragment.getAnalytics().logEvent("downloadTriggered", bundle)
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)

                var fullUrl =  "${request?.url}".replace("+", "%2B")
                val decodedUrl = URLDecoder.decode(fullUrl, Charsets.UTF_8.displayName())
                Timber.d("Decoded URL: $decodedUrl")

                var extractedString = decodedUrl.substringAfter("download-video/")

                Timber.d("Extracted string: $extractedString")

                // Same double-decode step as the review-login path above.
                if (!extractedString.startsWith("{") || !extractedString.endsWith("}")) {
                    extractedString = URLDecoder.decode(extractedString, Charsets.UTF_8.displayName())
                }

                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(extractedString)

                homeFragment.showConfirmDialog {
                    homeFragment.VideoDownloadJob(downloadResponse)
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("download-all")) {
            try {
                // Same three-way split. Review-login users skip the downloadAllTriggered event
                // that entitled users get below.
                if (homeFragment.sharedPreferences.getBoolean("purchased", false)) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("monthlySubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences
                        .getBoolean("sixMonthSubscribed", false)
                ) {

                } else if (homeFragment.sharedPreferences.getBoolean("fullAppConsumable", false)) {

                } else if (homeFragment.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                    // The JSON after "download-all/" is a DownloadAllImageResponse, not the
                    // single-item DownloadResponse.
                    val decodedString = URLDecoder.decode(
                        "${request?.url}".replace("+", "%2B"),
                        Charsets.UTF_8.displayName()
                    ).substringAfter("download-all/")
                    val downloadResponse =
                        Json.decodeFromString<DownloadAllImageResponse>(decodedString)
                    // The dialog receives a DownloadAllImagesLambda built with a starting argument
                    // of 0.
                    homeFragment.showPremiumDialog(DownloadAllImagesLambda(downloadResponse, homeFragment, 0))
                    return true
                } else {
                    // Same alternation and shared counter as the other premium redirects.
                    if ((homeFragment.viewModel.appPreferences.premiumPageCount % 2) == 0) {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumActivity::class.java
                            )
                        )
                    } else {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                PremiumNewActivity::class.java
                            )
                        )
                    }
                    homeFragment.viewModel.appPreferences.premiumPageCount += 1
                    return true
                }
                // Only entitled users reach this event and the download below.
                homeFragment.getAnalytics().logEvent(
                    "downloadAllTriggered", bundleOf(
                        "flow_name" to "download on webview deeplink download"
                    )
                )
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("download-all/")
                val downloadResponse =
                    Json.decodeFromString<DownloadAllImageResponse>(decodedString)
                homeFragment.showPremiumDialog(DownloadAllImagesLambda(downloadResponse, homeFragment, 0))
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("show-toast")) {
            try {
                // The dialog is opened and, on success, closed a few lines later. On a parse
                // failure the catch leaves it open.
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)
                // Unlike the other branches, this one escapes apostrophes instead of '+'. Pluses
                // in the message therefore decode to spaces.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("'", "%27"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("show-toast/")
                val toast = Json.decodeFromString<ToastResponse>(decodedString)
                // A 200 ms one-shot vibration at the default amplitude accompanies the error
                // dialog. The Vibrator lookup assumes the service exists and casts without a null
                // check.
                val vibrator =
                    homeFragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        200,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
                // A missing message shows an empty error dialog instead of failing.
                homeFragment.showErrorDialog(toast.message ?: "")
                Analytics.dismissDialog()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("speech")) {
            try {
                // Starts voice input. The transcript is handled by the fragment, not here.
                homeFragment.startVoiceInput()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        }else if ("${request?.url}".contains("preview-home")){
            try {
                // The two preview branches differ only in the marker and in the target passed to
                // showStylePopup: "home" here and "lock" below.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("preview-home/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)
                // A missing link passes an empty string to the popup instead of failing.
                val url = downloadResponse.link ?: ""
                homeFragment.showStylePopup(url, "home")
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        }else if ("${request?.url}".contains("preview-lock")){
            try {
                // Same payload handling as preview-home, targeting "lock".
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("preview-lock/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)
                val url = downloadResponse.link ?: ""
                homeFragment.showStylePopup(url, "lock")
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        }else if ("${request?.url}".contains("set-wallpaper")) {
            try {
                // Same payload form as the preview branches.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("set-wallpaper/")

                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)

                // The link is loaded into the viewModel before the popup opens, and the popup
                // targets "both" screens.
                homeFragment.viewModel.loadUrl(downloadResponse.link ?: "")

                homeFragment.showStylePopup(downloadResponse.link ?: "", source = "both")
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("remove-fav")) {
            try {
                // The event is logged before the payload is parsed, so failed removals are counted
                // too.
                val bundle = Bundle()
                bundle.putString(
                    "flow_name",
                    "removed from favourites by webview deeplink remove-fav"
                )
                homeFragment.getAnalytics().logEvent("removedFav_triggered", bundle)
                // The JSON after "remove-fav/" carries the link of the favourite.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("remove-fav/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)
                // Builds the local file name from the link: the text after "r10_images_bucket/"
                // with every '/' turned into '_'. For example, ".../r10_images_bucket/a/b.jpg"
                // becomes "a_b.jpg" in filesDir. If the marker is missing, the whole link is used.
                // The bytes are sent to viewModel.loadUrl as a base64 JPEG data URL. A missing
                // file throws, and the catch skips the success toast.
                homeFragment.viewModel
                    .loadUrl(
                        "data:image/jpeg;base64," + Base64.encodeToString(
                            File(
                                homeFragment.requireActivity().filesDir,
                                (downloadResponse.link ?: "").substringAfter("r10_images_bucket/")
                                    .replace("/", "_")
                            ).readBytes(), Base64.NO_WRAP
                        )
                    )
                // Shown after loadUrl returns, without checking anything further.
                Toast.makeText(
                    homeFragment.requireContext(),
                    webView.context.getString(R.string.removal_from_favourite_successful),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("exit-app")) {
            // The event is logged before the exit dialog, so it records requests even when the
            // user then cancels.
            val bundle = bundleOf("flow_name" to "exited from app by calling exit-app deeplink")
            homeFragment.getAnalytics().logEvent("ExitApp", bundle)
            homeFragment.showExitDialog()
            return true
        } else if ("${request?.url}".contains("fav-list")) {
            // Checked before /fav, since "/fav-list" would also match that branch.
            homeFragment.startActivity(
                Intent(
                    homeFragment.requireContext(),
                    FavouritesActivity::class.java
                )
            )
            return true
        } else if ("${request?.url}".contains("/fav")) {
            try {
                // The event is logged before the payload is parsed.
                val bundle = Bundle()
                bundle.putString("flow_name", "Added to favourites by calling fav deeplink")
                homeFragment.getAnalytics().logEvent("AddFav_triggered", bundle)
                // The split uses "fav/", without the slash that the branch test uses.
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("fav/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)
                // DownloadImage is cast to a suspend block and launched on the IO dispatcher in
                // the fragment's lifecycle scope, so it is cancelled with that lifecycle.
                homeFragment.lifecycleScope.launch(
                    Dispatchers.IO, block = DownloadImage(
                        downloadResponse,
                        homeFragment, null
                    ) as suspend CoroutineScope.() -> Unit
                )

                // The success toast is shown right after launching, before the download has run,
                // so it does not reflect the job's outcome.
                Toast.makeText(
                    homeFragment.requireContext(),
                    webView.context.getString(R.string.add_to_favourite_successful),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("share/")) {
            try {
                // This branch and share-video below log the same share_triggered event and differ
                // only in flow_name.
                val bundle = Bundle()
                bundle.putString("flow_name", "share image triggered by calling share deeplink")
                homeFragment.getAnalytics().logEvent("share_triggered", bundle)
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)
                val decodedString = URLDecoder.decode(
                    "${request?.url}".replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                ).substringAfter("share/")
                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(decodedString)
                // A failed connectivity check counts as connected, so the job still launches.
                val isConnectedOrConnecting = isInternetAvailable(homeFragment.requireContext())
                if (isConnectedOrConnecting) {
                    // The image share job runs on the IO dispatcher with the link, or an empty
                    // string when it is missing.
                    homeFragment.lifecycleScope.launch(
                        Dispatchers.IO, block = ImageSaveJob(homeFragment, downloadResponse.link ?: "", null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // The retry callback is empty, so the user must send the link again.
                    homeFragment.showNoInternetDialog {
                    }
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("share-video")) {
            try {
                // Checked after share/, so a URL containing both markers takes the image path.
                val bundle = Bundle()
                bundle.putString("flow_name", "share video triggered by calling share-video deeplink")
                homeFragment.getAnalytics().logEvent("share_triggered", bundle)
                Analytics.showDialog(Companion.Companion, homeFragment.requireContext(), true)

                // Same single decode, marker split and double-decode rule as the download-video
                // branch.
                var fullUrl = "${request?.url}".replace("+", "%2B")
                val decodedUrl = URLDecoder.decode(fullUrl, Charsets.UTF_8.displayName())
                Timber.d("Decoded URL: $decodedUrl")

                var extractedString = decodedUrl.substringAfter("share-video/")

                Timber.d("Extracted string: $extractedString")

                if (!extractedString.startsWith("{") || !extractedString.endsWith("}")) {
                    extractedString = URLDecoder.decode(extractedString, Charsets.UTF_8.displayName())
                }

                val downloadResponse =
                    Json.decodeFromString<DownloadResponse>(extractedString)
                // The video share job is launched with the same connectivity rule as image
                // sharing.
                val isConnectedOrConnecting = isInternetAvailable(homeFragment.requireContext())
                if (isConnectedOrConnecting) {
                    homeFragment.lifecycleScope.launch(
                        Dispatchers.IO, block = VideoSaveJob(homeFragment, downloadResponse.link ?: "", null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    homeFragment.showNoInternetDialog {
                    }
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
                // Only this branch and history-view close the dialog on failure.
                Analytics.dismissDialog()
                return true
            }
        } else if ("${request?.url}".contains("history-view")) {
            try {
                // Logs a history_triggered event for each history view request.
                val bundle = Bundle()
                bundle.putString("flow_name", "share video triggered by calling history-view deeplink")
                homeFragment.getAnalytics().logEvent("history_triggered", bundle)

                // The text after the marker is used raw, without URL decoding, so it is passed on
                // still encoded as the history parameter.
                val decodedUrl = "${request?.url}".substringAfter("history-view/")
                Timber.d("file:///android_asset/ai-anime-art-web/anime-aiart-video.html${homeFragment.mBaseValues.getQueryParams(homeFragment.requireContext())}&appname=ai.hug.kiss.video.generator.maker&lang=${homeFragment.viewModel.appPreferences.language}&deviceid=${homeFragment.viewModel.appPreferences.deviceId}&history=$decodedUrl&lang=${homeFragment.viewModel.appPreferences.language}")
                // Builds the video page URL from the fragment's base query parameters, then adds
                // the app name, language, device id and history value.
                webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-video.html${homeFragment.mBaseValues.getQueryParams(homeFragment.requireContext())}&appname=ai.hug.kiss.video.generator.maker&lang=${homeFragment.viewModel.appPreferences.language}&deviceid=${homeFragment.viewModel.appPreferences.deviceId}&history=$decodedUrl&lang=${homeFragment.viewModel.appPreferences.language}")

                return true
            } catch (e: Exception) {
                Timber.e(e)
                Analytics.dismissDialog()
                return true
            }
        } else if ("${request?.url}".contains("image-upload")) {
            try {
                // Only opens the gallery picker. The chosen image is handled by the fragment.
                homeFragment.launchGalleryPicker()

                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("upload-multi-image")) {
            try {
                // Sets lastMessage to "C" before picking, but unlike the branches below it leaves
                // pageVersion unchanged.
                homeFragment.viewModel.lastMessage = "C"
                // Launch the picker to get the image
                homeFragment.documentLauncher.launch(
                    PickVisualMediaRequest(
                        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
                return true

            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("upload-image")) {
            try {
                homeFragment.viewModel.lastMessage = "C"
                // The text after the marker becomes pageVersion before the camera opens, so the
                // fragment can read it when the photo returns.
                homeFragment.viewModel.pageVersion = "${request?.url}".substringAfter("upload-image/")
                // Opens the camera, where the next branch opens the image picker.
                homeFragment.launchCameraPicker()
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        } else if ("${request?.url}".contains("uploadImages2025")) {
            try {
                // Same state setup as upload-image, but it opens the image-only visual media
                // picker instead of the camera.
                homeFragment.viewModel.lastMessage = "C"
                homeFragment.viewModel.pageVersion =
                    "${request?.url}".substringAfter("uploadImages2025/")
                // Launch the picker to get the image
                homeFragment.documentLauncher.launch(
                    PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                // The selected image arrives through documentLauncher's callback in the fragment.
                return true
            } catch (e: Exception) {
                Timber.e(e)
                return true
            }
        }

        // Unmatched URLs go to the default, which returns false, so WebView loads them normally.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
