/*
 * Shows a bundled HTML page in a WebView and turns the page's navigation requests into native
 * download, share, wallpaper and premium actions. onViewCreated records the theme, opens
 * preferences and calls setUpWebView, which it defers behind a retry dialog when the device is
 * offline. setUpWebView installs a WebViewClient whose shouldOverrideUrlLoading matches URL
 * substrings in a fixed order. Most branches percent-decode a JSON payload into DownloadResponse
 * or DownloadAllImageResponse and pass it to a dialog. Every save and wallpaper action goes
 * through checkPermissionsThen, which parks its callback in pendingOnGranted until
 * permissionLauncher reports a grant. Long work runs on lifecycleScope with Dispatchers.IO, and
 * the companion object gives Java helpers static entry points into the same paths.
 */
package dev.ai.generator.art.ui.history

import dev.ai.generator.art.R

import timber.log.Timber
import app.history.actions.DownloadActionTask
import app.history.actions.DownloadAllActionTask
import app.history.actions.wallpaperSetCoroutine
import app.history.actions.historyLoadCoroutine
import app.history.actions.historyRetryCoroutine
import app.favourites.actions.FavActionHandler
import app.history.actions.Base64ImageConsumer
import app.history.actions.LaunchShareImageCoroutine
import app.history.actions.LaunchShareVideoCoroutine
import app.gradient.Analytics
import app.gradient.Companion as GradientCompanion
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseValues
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import databinding.DownloadDialogBinding
import databinding.HistoryFragmentBinding
import databinding.HomeDialogBinding
import databinding.NoInternetDialogBinding
import databinding.PreviewDialogBinding
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import com.google.modernstorage.permissions.RequestAccess as MediaPermissionContract
import com.google.modernstorage.permissions.RequestAccess.Args as MediaRequest
import com.google.modernstorage.permissions.StoragePermissions
import com.google.modernstorage.permissions.StoragePermissions.FileType as MediaType
import app.media.StoragePermissionChecker
import app.splash.SplashViewModel
import app.splash.WebAppBridge
import web.DefaultChromeClient
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

@AndroidEntryPoint
class HistoryFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView. setUpWebView dereferences it with !!, so it
     * must run while the view exists or it throws NullPointerException.
     */
    private var binding: HistoryFragmentBinding? = null

    /**
     * Scoped to the host activity through activityViewModels, so theme, onboardingShown, loaded
     * and appPreferences read here belong to the same instance that other fragments of that
     * activity use.
     */
    val viewModel: SplashViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException. The history-view branch uses it to build the query
     * string of the video page URL.
     */
    lateinit var mBaseValues: BaseValues
    /**
     * Assigned in onViewCreated. The download branches read the four purchase or subscription
     * flags and appReviewLoginCheck from it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * The last URL this fragment asked the WebView to load: the history page set in setUpWebView,
     * or the raw URL of a history-view request.
     */
    private var currentUrl: String? = null
    /**
     * Kept as a Lazy object rather than a delegate, so checkPermissionsThen reads .value. The
     * checker is built on first use with requireContext(), so the fragment must be attached at
     * that moment.
     */
    private val permissionState = lazy {
        StoragePermissionChecker(requireContext())
    }

    /**
     * Built on the first logEvent call from the default Firebase instance, not when the fragment
     * is constructed.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    /**
     * The action to run after a permission request succeeds. checkPermissionsThen overwrites it
     * before each request, so only the action of the latest request can run.
     */
    private var pendingOnGranted: (() -> Unit)? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before STARTED, after which registerForActivityResult throws. A denied result
     * runs nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(MediaPermissionContract()) { granted -> if (granted) pendingOnGranted?.invoke() }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = HistoryFragmentBinding.inflate(inflater, container, false)


        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means a fragment kept on the back stack no longer holds the
        // destroyed view tree or its WebView.
        binding = null
    }

    /**
     * Reapplies the stored language on every resume, so a language changed elsewhere takes effect
     * when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        // A null stored language falls back to an empty tag string instead of throwing.
        val locale = Locale(viewModel.appPreferences.getLanguage() ?: "")
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Changes this context's Resources in place through the deprecated updateConfiguration.
        // Strings resolved afterwards use the new locale, such as the dialog titles in
        // showPreviewDialog.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The comparison is strictly greater than TIRAMISU (API 33), so only API 34 and above also
        // set the per-app locale through AppCompatDelegate. API 33 and below use only the
        // Resources path above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            val appLocale =
                LocaleListCompat.forLanguageTags(viewModel.appPreferences.getLanguage() ?: "")
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
    }

    /**
     * Order matters here. theme must be set before setUpWebView builds the initial URL, and
     * mBaseValues and sharedPreferences must be assigned before any navigation callback reads
     * them.
     */
    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "VisibleForTests")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calculate the actual theme
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // UI_MODE_NIGHT_MASK keeps only the night bits. NIGHT_YES gives "dark", while both
        // NIGHT_NO and NIGHT_UNDEFINED fall through to "light".
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                viewModel.theme = "dark"
            }

            else -> {
                viewModel.theme = "light"
            }
        }

        // Built from the fragment's context. The history-view branch calls its getQueryParams.
        mBaseValues = BaseValues(requireContext())
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences =
            requireContext().getSharedPreferences("ai.hug.kiss.video.generator.maker", 0)
        // Remote debugging of WebView content is on only when the app's flags include
        // FLAG_DEBUGGABLE, tested with a bitwise AND. The setting applies to every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // When the device is offline at creation, the page is not loaded until the user taps retry
        // while connected. Tapping close leaves the WebView empty.
        if (isNetworkConnected()) {
            setUpWebView()
        } else {
            // setUpWebView runs from the retry button while the dialog's view is still attached,
            // so binding is still set when it dereferences it.
            showNoInternetDialog {
                setUpWebView()
            }
        }


        // An enabled callback with an empty body consumes every back press while this view is
        // alive, so the activity's default back handling does not run. Tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    // A failed check counts as connected.
    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        // Uses the deprecated activeNetworkInfo. A network that exists but is not connected counts
        // as offline, the same as having no network.
        val context = requireContext()
        try {
            // "connectivity" is the literal value of Context.CONNECTIVITY_SERVICE.
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Wires the bridge, settings and both clients before the closing loadUrl, so the first page
     * already has AndroidBridge and its link clicks already pass through the client below. Calling
     * it again adds the bridge again and replaces both clients on the same WebView.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "VisibleForTests")
    fun setUpWebView() {
        val context = requireContext()
        // The !! throws if the view has been destroyed. This matters when the method runs from a
        // dialog button.
        val webView = binding!!.webView
        val webAppInterface = WebAppBridge(context, webView, viewModel.appPreferences, FavActionHandler(this, 1), Base64ImageConsumer.INSTANCE)
        // Page scripts reach the object as window.AndroidBridge, and only its @JavascriptInterface
        // methods are callable. The interface becomes visible to a page at the next page load,
        // which the loadUrl at the end of this method provides.
        webView.addJavascriptInterface(webAppInterface, "AndroidBridge")

        // Configure WebView settings
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.blockNetworkLoads = false
        // DOM storage lets the bundled pages keep localStorage and sessionStorage between loads.
        webSettings.domStorageEnabled = true
        // Media may start without a tap, so a page can play a video result automatically.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // LOAD_NO_CACHE sends every load to its source, so pages and results are never served from
        // the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Under MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // WebViewClient to handle in-webview navigation
        webView.webViewClient = object : WebViewClient() {
            // Only logs the failure. No retry or dialog follows, for main-frame and subresource
            // errors alike.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Log the error
                Timber.e("WebView Error: ${error?.description} for URL: ${request?.url}")


            }

            // Logs the reason phrase and status. An HTTP error status does not stop the page; it
            // keeps whatever the server sent.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                // Log HTTP errors
                Timber.e("WebView HTTP Error: ${errorResponse?.reasonPhrase}, Status: ${errorResponse?.statusCode}")


            }

            // The WebView calls this on a background thread, so the blocking network calls here do
            // not freeze the UI. URLs containing the marker substring are fetched by hand and
            // returned to the WebView. All other URLs, and any fetch that throws, go through the
            // default loading.
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // A null request or URL gives null, which skips the manual fetch.
                val requestUrl = request?.url?.toString()
                if (request != null && requestUrl != null && requestUrl.contains("couple-face-swap-video")) {
                    try {
                        val url = URL(requestUrl)
                        val urlConnection = url.openConnection() as HttpURLConnection
                        // Each timeout is 600000 ms, which is 10 minutes. A slow server can hold
                        // this WebView worker thread for that long.
                        urlConnection.connectTimeout = 600000
                        urlConnection.readTimeout = 600000

                        // Add custom headers if needed
                        request.requestHeaders.forEach { (key, value) ->
                            urlConnection.setRequestProperty(key, value)
                        }

                        urlConnection.requestMethod = request.method  // Use the HTTP method from the request
                        // connect() sends the request with the copied method and headers. Headers
                        // cannot be set after this point.
                        urlConnection.connect()

                        // For status 400 and above, inputStream throws an IOException. That lands
                        // in the catch and falls back to default loading, so only responses below
                        // 400 are handed back here.
                        val inputStream: InputStream = urlConnection.inputStream
                        val contentType = urlConnection.contentType
                        // Null when the server sends no Content-Encoding. WebResourceResponse then
                        // falls back to the WebView's own handling.
                        val encoding = urlConnection.contentEncoding
                        val responseCode = urlConnection.responseCode
                        // Each header keeps only its first value, and an empty value list becomes
                        // "". For example, two Set-Cookie lines collapse into one.
                        val headers = urlConnection.headerFields.mapValues { it.value.firstOrNull() ?: "" }

                        // The reason phrase is always "OK", whatever responseCode holds. The
                        // WebView reads the returned stream and closes it.
                        return WebResourceResponse(
                            contentType, encoding, responseCode, "OK", headers, inputStream
                        ) // Return WebResourceResponse to WebView
                    } catch (e: Exception) {
                        // Log or handle exception
                        Timber.e(e, "Failed to intercept request: $requestUrl")
                    }
                }
                return super.shouldInterceptRequest(view, request) // Let WebView handle other requests
            }

            // Routes each page navigation by substring, and the first matching branch wins.
            // Returning true cancels the navigation, so every matched branch returns true even
            // when its payload fails to parse. Only a URL that matches no branch reaches the
            // default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request yields the string "null", which matches no branch and falls
                // through to the default call.
                val rawUrl = request?.url.toString()
                // Only the history-view test reads the decoded form. A malformed escape such as a
                // lone "%" makes decode throw IllegalArgumentException, and the raw string is used
                // instead.
                val urlString = try {
                    URLDecoder.decode(rawUrl, StandardCharsets.UTF_8.name())
                } catch (e: IllegalArgumentException) {
                    rawUrl
                }
                // The "{" test runs on the decoded form because a brace in the raw URL may arrive
                // escaped as %7B, which decoding turns back into "{".
                return if (urlString.contains("history-view") && urlString.contains("{")) {
                    try {
                        firebaseAnalytics.logEvent("history_triggered", Bundle().apply { putString("flow_name","share video triggered by calling history-view deeplink" ) })
                        // rawUrl is still percent-encoded, so the entry goes on as it is
                        val historyData = rawUrl.substringAfter("history-view/")
                        currentUrl = rawUrl
                        Timber.d(
                            "file:///android_asset/ai-anime-art-web/anime-aiart-video.html${
                                mBaseValues.getQueryParams(
                                    requireContext()
                                )
                            }&appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}&deviceid=${viewModel.appPreferences.getDeviceId()}&history=${historyData}&lang=${viewModel.appPreferences.getLanguage()}"
                        )
                        // Loads the video page from assets. The URL carries the query string from
                        // mBaseValues, then the app name, language, device id and the history
                        // entry taken after "history-view/".
                        webView.loadUrl(
                            "file:///android_asset/ai-anime-art-web/anime-aiart-video.html${
                                mBaseValues.getQueryParams(
                                    requireContext()
                                )
                            }&appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}&deviceid=${viewModel.appPreferences.getDeviceId()}&history=${historyData}&lang=${viewModel.appPreferences.getLanguage()}"
                        )
                        true
                    } catch (e: Exception) {
                        Timber.e(e)
                        // On failure, any progress dialog is dismissed, although this branch never
                        // shows one itself.
                        Analytics.dismissDialog()
                        true
                    }
                } else if (rawUrl.contains("https://stories.example")) {
                    // Returning true only cancels the navigation. Nothing is opened, so links to
                    // this host do nothing inside this screen.
                    return true;
                } else if (rawUrl.contains("load-home")) {
                    try {

                        Timber.d(
                            "javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})"
                        )
                        // A javascript: URL runs its script in the current page instead of
                        // navigating. loadPage receives onboardingShown, loaded and the stored
                        // page version as literal values.
                        webView.loadUrl(
                            "javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})"
                        )
                        // The load-pending flag is cleared only after the script is queued. If
                        // building the call throws, the catch returns and the flag stays set.
                        viewModel.appPreferences.setLoadPending(false)
                        return true

                    } catch (e: Exception) {
                        Timber.e(e)
                        return true
                    }
                } else if (rawUrl.contains("premium-page")) {
                    return try {
                        firebaseAnalytics.logEvent("premium_triggered", Bundle().apply { putString("flow_name", "premium-page deeplink called from MainActivity") })
                        // The stored counter alternates the two premium screens by parity. With a
                        // count of 4, 4 % 2 == 0 opens PremiumActivity and the count becomes 5, so
                        // the next call opens PremiumNewActivity. Each gated download branch
                        // repeats this rule.
                        if (viewModel.appPreferences.getPremiumPageCount() % 2 == 0) startActivity(Intent(requireContext(), PremiumActivity::class.java))
                        else startActivity(Intent(requireContext(),PremiumNewActivity::class.java))
                        viewModel.appPreferences.setPremiumPageCount(viewModel.appPreferences.getPremiumPageCount() + 1)
                        true
                    } catch (e: Exception) {
                        Timber.e(e)
                        true
                    }
                } else if (rawUrl.contains("download/")) {
                    try {
                        // A user counts as paid when any of the four flags is true. Missing flags
                        // default to false, so a fresh install is treated as not paid.
                        if (!sharedPreferences.getBoolean(
                                "purchased", false
                            ) && !sharedPreferences.getBoolean(
                                "monthlySubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "sixMonthSubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "fullAppConsumable", false
                            )
                        ) {
                            // A non-paid user with appReviewLoginCheck set still gets the
                            // download. This path passes 1 to DownloadActionTask, where the paid
                            // path below passes 5.
                            if (sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                                Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                                // Each "+" becomes %2B before decoding, because URLDecoder turns a
                                // bare "+" into a space. For example, "a+b" becomes "a%2Bb" and
                                // decodes back to "a+b", so plus signs inside the JSON survive.
                                val encodedString =
                                    URLDecoder.decode(
                                        rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                                    )
                                // The text after the first "download/" is parsed as a
                                // DownloadResponse. A parse error goes to the catch, which still
                                // returns true.
                                val decodedString = encodedString.substringAfter("download/")
                                val parsedData: DownloadResponse =
                                    Json.decodeFromString<DownloadResponse>(decodedString)
                                // The task is built and run only after the user confirms and the
                                // media permission is granted. Closing the dialog discards it.
                                showHomeDialog { DownloadActionTask(this@HistoryFragment,parsedData,1).invoke() }
                                return true
                            }

                            // Reached only by a non-paid user without appReviewLoginCheck. The
                            // download is replaced by a premium screen.
                            if (viewModel.appPreferences.getPremiumPageCount() % 2 == 0) startActivity(Intent(requireContext(), PremiumActivity::class.java))
                            else startActivity(Intent(requireContext(),PremiumNewActivity::class.java))
                            viewModel.appPreferences.setPremiumPageCount(viewModel.appPreferences.getPremiumPageCount() + 1)
                            return true

                        }
                        firebaseAnalytics.logEvent("downloadTriggered", Bundle().apply { putString("flow_name","download on webview deeplink download" ) })
                        // The progress dialog is shown before the payload is parsed and the
                        // confirmation dialog opens.
                        Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        val decodedString = encodedString.substringAfter("download/")
                        val parsedData: DownloadResponse =
                            Json.decodeFromString<DownloadResponse>(decodedString)
                        showHomeDialog { DownloadActionTask(this@HistoryFragment,parsedData,5).invoke() }

                        true
                    } catch (e: Exception) {
                        Timber.e(e);
                        true
                    }
                } else if (rawUrl.contains("preview-home")) {
                    try {
                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        // The payload after "preview-home/" only supplies the link. A null link
                        // becomes "", which the preview and the home-screen helper receive
                        // unchanged.
                        val decodedString = encodedString.substringAfter("preview-home/")
                        val parsedData: DownloadResponse =
                            Json.decodeFromString<DownloadResponse>(decodedString)
                        showPreviewDialog(parsedData.link ?: "","home")
                        return true
                    } catch (e: Exception) {
                        Timber.e(e)
                        return true
                    }
                } else if (rawUrl.contains("preview-lock")) {
                    try {
                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        // The same as preview-home, except the confirm button sets only the lock
                        // screen.
                        val decodedString = encodedString.substringAfter("preview-lock/")
                        val parsedData: DownloadResponse =
                            Json.decodeFromString<DownloadResponse>(decodedString)
                        showPreviewDialog(parsedData.link ?: "", "lock")
                        return true
                    } catch (e: Exception) {
                        Timber.e(e)
                        return true
                    }

                } else if (rawUrl.contains("set-wallpaper")) {
                    try {
                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        val decodedString = encodedString.substringAfter("set-wallpaper/")
                        val parsedData: DownloadResponse =
                            Json.decodeFromString<DownloadResponse>(decodedString)
                        // The link goes to the view model as well as to the preview. The type
                        // "both" makes confirm set both the home and the lock screen.
                        viewModel.loadUrl(parsedData.link ?: "")
                        showPreviewDialog(parsedData.link ?: "","both")
                        return true
                    } catch (e: Exception) {
                        Timber.e(e)
                        return true
                    }
                } else if (rawUrl.contains("download-all")) {
                    try {
                        // The same paid check as the download branch. Here the review-login path
                        // passes 0 and the paid path passes 1 to DownloadAllActionTask, and
                        // neither path shows the progress dialog first.
                        if (!sharedPreferences.getBoolean(
                                "purchased", false
                            ) && !sharedPreferences.getBoolean(
                                "monthlySubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "sixMonthSubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "fullAppConsumable", false
                            )
                        ) {
                            if (sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                                val encodedString =
                                    URLDecoder.decode(
                                        rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                                    )
                                val decodedString = encodedString.substringAfter("download-all/")
                                // This payload parses into DownloadAllImageResponse rather than a
                                // single DownloadResponse.
                                val parsedData: DownloadAllImageResponse =
                                    Json.decodeFromString<DownloadAllImageResponse>(decodedString)
                                showHomeDialog { DownloadAllActionTask(parsedData,this@HistoryFragment,0).invoke() }
                                return true
                            }

                            if (viewModel.appPreferences.getPremiumPageCount() % 2 == 0) startActivity(Intent(requireContext(), PremiumActivity::class.java))
                            else startActivity(Intent(requireContext(),PremiumNewActivity::class.java))
                            viewModel.appPreferences.setPremiumPageCount(viewModel.appPreferences.getPremiumPageCount() + 1)
                            return true

                        }
                        firebaseAnalytics.logEvent("downloadAllTriggered", Bundle().apply { putString("flow_name","download on webview deeplink download" ) })

                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        val decodedString = encodedString.substringAfter("download-all/")
                        val parsedData: DownloadAllImageResponse =
                            Json.decodeFromString<DownloadAllImageResponse>(decodedString)
                        showHomeDialog { DownloadAllActionTask(parsedData,this@HistoryFragment,1).invoke() }

                        true
                    } catch (e: Exception) {
                        Timber.e(e);
                        true
                    }
                } else if (rawUrl.contains("download-video")) {
                    try {
                        if (!sharedPreferences.getBoolean(
                                "purchased", false
                            ) && !sharedPreferences.getBoolean(
                                "monthlySubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "sixMonthSubscribed", false
                            ) && !sharedPreferences.getBoolean(
                                "fullAppConsumable", false
                            )
                        ) {
                            if (sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                                Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                                val encodedString =
                                    URLDecoder.decode(
                                        rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                                    )
                                Timber.d("Decoded URL: $encodedString")
                                val decodedString = encodedString.substringAfter("download-video/")
                                Timber.d("Extracted string: $decodedString")
                                // Text that is not already brace-delimited JSON was encoded twice
                                // and is decoded once more. For example, "%257B" becomes "%7B"
                                // after the first pass and "{" after this one.
                                val unescapedString = if (decodedString.startsWith("{") && decodedString.endsWith("}")) {
                                    decodedString
                                } else {
                                    URLDecoder.decode(
                                        decodedString, Charsets.UTF_8.displayName()
                                    )
                                }

                                val parsedData: DownloadResponse =
                                    Json.decodeFromString<DownloadResponse>(unescapedString)

                                // Uses the download dialog instead of the home dialog. This
                                // review-login path passes 7, and the paid path below passes 9.
                                showDownloadDialog{DownloadActionTask(this@HistoryFragment,parsedData,7).invoke()}
                                return true
                            }

                            if (viewModel.appPreferences.getPremiumPageCount() % 2 == 0) startActivity(Intent(requireContext(), PremiumActivity::class.java))
                            else startActivity(Intent(requireContext(),PremiumNewActivity::class.java))
                            viewModel.appPreferences.setPremiumPageCount(viewModel.appPreferences.getPremiumPageCount() + 1)
                            return true

                        }
                        firebaseAnalytics.logEvent("downloadTriggered", Bundle().apply { putString("flow_name","download on webview deeplink download" ) })
                        Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                        val encodedString =
                            URLDecoder.decode(
                                rawUrl.replace("+", "%2B"), Charsets.UTF_8.displayName()
                            )
                        Timber.d("Decoded URL: $encodedString")
                        val decodedString = encodedString.substringAfter("download-video/")
                        Timber.d("Extracted string: $decodedString")
                        val unescapedString = if (decodedString.startsWith("{") && decodedString.endsWith("}")) {
                            decodedString
                        } else {
                            URLDecoder.decode(
                                decodedString, Charsets.UTF_8.displayName()
                            )
                        }

                        val parsedData: DownloadResponse =
                            Json.decodeFromString<DownloadResponse>(unescapedString)

                        showDownloadDialog{DownloadActionTask(this@HistoryFragment,parsedData,9).invoke()}

                        true
                    } catch (e: Exception) {
                        Timber.e(e);
                        true
                    }
                } else if (rawUrl.contains("share-video")) {
                    return try {
                        firebaseAnalytics.logEvent("share_triggered", Bundle().apply { putString("flow_name","share video triggered by calling share-video deeplink" ) })
                        Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                        val encodedString = URLDecoder.decode(
                            rawUrl.replace("+", "%2B"),
                            Charsets.UTF_8.displayName()
                        )
                        Timber.d("Decoded URL: $encodedString")
                        val decodedString = encodedString.substringAfter("share-video/")
                        Timber.d("Extracted string: $decodedString")
                        // The same two-pass decoding as download-video, so a twice-encoded share
                        // payload also parses.
                        val unescapedString = if (decodedString.startsWith("{") && decodedString.endsWith("}")) {
                            decodedString
                        } else {
                            URLDecoder.decode(
                                decodedString, Charsets.UTF_8.displayName()
                            )
                        }
                        val parsedData: DownloadResponse = Json.decodeFromString(
                            unescapedString
                        )

                        // Connectivity is checked only after parsing. When offline, the parsed
                        // link is kept, and the share runs later from the retry button of the
                        // no-internet dialog.
                        if (isNetworkConnected()) {
                            val link = parsedData.link ?: ""
                            // Runs on Dispatchers.IO in the fragment's lifecycleScope, so the
                            // share is cancelled if the fragment is destroyed. The first argument
                            // to invoke is the launched CoroutineScope.
                            lifecycleScope.launch(Dispatchers.IO) {
                                LaunchShareVideoCoroutine(this@HistoryFragment, link, null).invoke(this, null)
                            }

                            true
                        } else {
                            showNoInternetDialog{ lifecycleScope.launch(Dispatchers.IO) { LaunchShareVideoCoroutine(this@HistoryFragment, parsedData.link ?: "", null).invoke(this, null) } }
                            true
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        Analytics.dismissDialog()
                        true

                    }
                } else if (rawUrl.contains("share/")) {
                    return try {
                        firebaseAnalytics.logEvent("share_triggered", Bundle().apply { putString("flow_name","share image triggered by calling share deeplink" ) })
                        Analytics.showDialog(GradientCompanion.Companion, requireContext(), true)
                        val encodedString = URLDecoder.decode(
                            rawUrl.replace("+", "%2B"),
                            Charsets.UTF_8.displayName()
                        )
                        // Unlike share-video, the text after "share/" is parsed without a second
                        // decoding pass, so a twice-encoded payload fails here.
                        val decodedString = encodedString.substringAfter("share/")
                        val parsedData: DownloadResponse = Json.decodeFromString(
                            decodedString
                        )

                        if (isNetworkConnected()) {
                            val link = parsedData.link ?: ""
                            lifecycleScope.launch(Dispatchers.IO) {
                                LaunchShareImageCoroutine(this@HistoryFragment, link, null).invoke(this, null)
                            }

                            true
                        } else {
                            showNoInternetDialog{ lifecycleScope.launch(Dispatchers.IO) { LaunchShareImageCoroutine(this@HistoryFragment, parsedData.link ?: "", null).invoke(this, null) } }
                            true
                        }

                    } catch (e: Exception) {
                        Timber.e(e);
                        true
                    }
                } else if (rawUrl.contains("load-history")) {
                    Timber.d(
                        "history javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})"
                    )
                    // The same loadPage call as load-home, but the load-pending flag is not
                    // cleared.
                    webView.loadUrl(
                        "javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})"
                    )
                    true
                } else {
                    // WebViewClient's default returns false, so the WebView navigates to the URL
                    // itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }


        // Set WebChromeClient
        webView.webChromeClient = DefaultChromeClient()

        // The initial URL carries device id, app name, language, and the theme word from
        // onViewCreated as a bare parameter that ends the query, such as "&light".
        currentUrl =
            "file:///android_asset/ai-anime-art-web/anime-aiart-history.html?deviceid=${viewModel.appPreferences.getDeviceId()}&appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}&${viewModel.theme}"
        Timber.d(currentUrl!!)
        webView.loadUrl(currentUrl!!);

    }

    /**
     * The wallpaper work runs off the main thread in lifecycleScope. Home and lock each start
     * their own coroutine, so the "both" case runs the two at the same time.
     */
    private fun setHomeScreen(link: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            wallpaperSetCoroutine(this@HistoryFragment, link, "home")
        }
    }

    private fun setLockScreen(link: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            wallpaperSetCoroutine(this@HistoryFragment, link, "lock")
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Retry checks connectivity
     * again: when connected it dismisses and runs retry once, otherwise it dismisses and opens a
     * fresh dialog with the same retry. Close dismisses without running retry.
     */
    fun showNoInternetDialog(retry: () -> Unit) {
        // Inflated with a null parent because the dialog supplies its own window.
        val dialogBinding = NoInternetDialogBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(false)
        val alertDialog = dialog.show()
        dialogBinding.actionButton.setOnClickListener {
            if (isNetworkConnected()) {
                alertDialog.dismiss()
                retry()
            } else {
                alertDialog.dismiss()
                showNoInternetDialog(retry)
            }
        }
        dialogBinding.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    /**
     * The type picks the title and what confirm does. "home" and "lock" each set one screen, and
     * any other value sets both. Confirm dismisses at once, before the permission result arrives,
     * so after a denial neither the dialog nor a wallpaper change remains.
     */
    private fun showPreviewDialog(link: String,type: String) {
        val applyWallpaper = {
            checkPermissionsThen {
                when (type) {
                    "home" -> setHomeScreen(link)
                    "lock" -> setLockScreen(link)
                    else -> {
                        setHomeScreen(link)
                        setLockScreen(link)
                    }
                }
            }
        }
        val dialogBinding = PreviewDialogBinding.inflate(layoutInflater, null, false)

        dialogBinding.previewImage.load(link)
        // Titles come from resources at call time, so they follow the locale applied in onResume.
        when(type){
            "home" -> dialogBinding.titleText.text = getString(R.string.wallpaper_title_home)
            "lock" -> dialogBinding.titleText.text = getString(R.string.wallpaper_title_lock)
            else -> dialogBinding.titleText.text = getString(R.string.wallpaper_title_both)
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(false)
        val alertDialog = dialog.show()
        dialogBinding.actionButton.setOnClickListener {
            applyWallpaper()
            alertDialog.dismiss()
        }
        dialogBinding.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }
    /**
     * Unlike the preview dialog, confirm dismisses only inside the granted callback. After a
     * denial the dialog stays open, and another tap requests the permission again.
     */
    private fun showHomeDialog(save: () -> Unit) {
        val dialogBinding = HomeDialogBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(false)
        val alertDialog = dialog.show()
        dialogBinding.actionButton.setOnClickListener {
            checkPermissionsThen {
                save()
                alertDialog.dismiss()
            }


        }
        dialogBinding.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * The same flow as showHomeDialog, with the download layout. Dismissal waits for the
     * permission grant.
     */
    private fun showDownloadDialog(download: () -> Unit) {
        val dialogBinding = DownloadDialogBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(false)
        val alertDialog = dialog.show()
        dialogBinding.actionButton.setOnClickListener {

            checkPermissionsThen {
                download()
                alertDialog.dismiss()
            }

        }
        dialogBinding.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * onGranted runs at once only when both image and document access are already held. Otherwise
     * the callback is parked in pendingOnGranted and a request is launched, and the launcher's
     * result decides whether it runs later.
     */
    private fun checkPermissionsThen(
        onGranted: () -> Unit,
    ) {

        if (!permissionState.value.hasPermissions(
                listOf(
                    MediaType.Image, MediaType.Document
                )
            )
        ) {
            Timber.d("permissionsList ${ArrayList(listOf(MediaType.Image, MediaType.Document)).joinToString()}")
            val permissionsList =
                arrayOf(MediaType.Image, MediaType.Document)
            // Asks for read and write access, limited to files created by this app, for both file
            // types.
            val mediaRequest = MediaRequest(StoragePermissions.Action.READ_AND_WRITE, permissionsList.asList(), StoragePermissions.CreatedBy.Self)
            // Stored before launching, so the result callback, which arrives after this method
            // returns, can find it.
            pendingOnGranted = onGranted
            permissionLauncher.launch(
                mediaRequest
            )
        } else {
            onGranted()
        }
    }

    // The names the Java helpers in app/history/actions call this screen by
    companion object {
        // Saves the image at link to the gallery (DownloadActionTask, DownloadAllActionTask)
        @JvmStatic
        fun launchLoadPage(fragment: HistoryFragment, link: String) {
            // Runs on the fragment's lifecycleScope with Dispatchers.IO, so the work is cancelled
            // when the fragment is destroyed. The fragment passed in must still be alive when a
            // Java caller uses this.
            fragment.lifecycleScope.launch(Dispatchers.IO) { historyLoadCoroutine(fragment, link) }
        }

        // Saves the video at link to the gallery
        @JvmStatic
        fun launchLoadHistory(fragment: HistoryFragment, link: String) {
            // Uses the same scope and dispatcher as launchLoadPage, but runs
            // historyRetryCoroutine.
            fragment.lifecycleScope.launch(Dispatchers.IO) { historyRetryCoroutine(fragment, link) }
        }

        /**
         * runAction and checkPermissionsThen below both forward to the private instance method, so
         * Java callers can pass tasks through the same permission gate and pendingOnGranted slot.
         */
        @JvmStatic
        fun runAction(fragment: HistoryFragment, task: () -> Unit) = fragment.checkPermissionsThen(task)

        @JvmStatic
        fun checkPermissionsThen(fragment: HistoryFragment, task: () -> Unit) = fragment.checkPermissionsThen(task)

        // The offline retry of a download-all image
        @JvmStatic
        fun handleUrl(fragment: HistoryFragment, url: String) = launchLoadPage(fragment, url)
    }
}
