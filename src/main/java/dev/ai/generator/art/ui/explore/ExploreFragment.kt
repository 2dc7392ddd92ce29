/*
 * Hosts a bundled HTML explore page in a WebView and turns navigations from that page into native
 * actions. When the view is created, a connectivity check either sets up the WebView at once or
 * shows a non-cancelable dialog whose retry button sets it up or falls back to an offline page.
 * The WebViewClient checks each URL in a fixed order: one host is blocked, some paths open the
 * idea screen or a premium screen with an analytics event, and one calls a JavaScript function in
 * the page with state from the activity-scoped view model. Requests for one path are fetched
 * natively and streamed back to the page. The binding exists only between onCreateView and
 * onDestroyView, and onResume reapplies the stored language to the resources and, on newer API
 * levels, to the app locales.
 */
package dev.ai.generator.art.ui.explore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogNoNetworkBinding
import databinding.FragmentExploreBinding
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.main.MainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import explore.ExploreWebChromeClient
import java.util.Locale
import timber.log.Timber
import base.BaseValues
import app.splash.SplashViewModel
import app.gradient.Analytics

/**
 * Marked for Hilt injection, which Hilt only allows when the host activity is an injection target
 * as well.
 */
@AndroidEntryPoint
class ExploreFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below needs the view to
     * still exist when it runs.
     */
    private var binding: FragmentExploreBinding? = null
    /**
     * Scoped to the activity, so theme, onboardingShown and loaded are shared with other fragments
     * of the same activity rather than reset with this fragment.
     */
    val viewModel: SplashViewModel by activityViewModels()
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    /**
     * Needs a live binding; it runs from onViewCreated or from the no-network dialog's retry
     * button, and a second call replaces both clients and reloads the start page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView() {
        val webView = binding!!.webView
        with(webView) {
            with(settings) {
                javaScriptEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                allowUniversalAccessFromFileURLs = false
                blockNetworkLoads = false
                domStorageEnabled = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Resources are never served from the WebView cache, so each load of the page goes
                // to its sources again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Errors are only logged; the page stays as the WebView left it, with no retry or
            // fallback page.
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.e(
                        "WebView Error: ${error?.description} for URL: ${
                            request?.url
                        }"
                    )
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    response: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, response)
                    Timber.e(
                        "WebView HTTP Error: ${response?.reasonPhrase}, Status: ${
                            response?.statusCode
                        }"
                    )
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // With no request or URL there is nothing to match, so default loading
                    // applies.
                    val url = request?.url?.toString() ?: return super.shouldInterceptRequest(
                        view,
                        request
                    )

                    // Requests whose URL contains this path are fetched by the app itself and
                    // streamed to the page, and every other request loads normally.
                    if (url.contains("couple-face-swap-video")) {
                        return try {
                            val conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                            // 10 * 60 * 1000 = 600000 ms, a ten-minute limit for both connecting
                            // and reading.
                            conn.connectTimeout = 10 * 60 * 1000
                            conn.readTimeout = 10 * 60 * 1000

                            // Forward original headers
                            request.requestHeaders?.forEach { (key, value) ->
                                conn.setRequestProperty(key, value)
                            }
                            // The page's HTTP method is copied as well as its headers, so the
                            // outgoing request keeps the same method.
                            conn.requestMethod = request.method
                            conn.connect()

                            val inputStream = conn.inputStream
                            val contentType = conn.contentType
                            val encoding = conn.contentEncoding
                            val statusCode = conn.responseCode
                            // Headers with several values keep only the first, and a header with
                            // an empty value list maps to an empty string.
                            val headers = conn.headerFields.mapValues { it.value.firstOrNull() ?: "" }

                            WebResourceResponse(
                                contentType,
                                encoding,
                                statusCode,
                                "OK",
                                headers,
                                inputStream
                            )
                        } catch (e: Exception) {
                            // Any failure while opening or reading the connection falls back to
                            // the WebView's own loading of the same request.
                            Timber.w(e, "Failed to intercept request: $url")
                            super.shouldInterceptRequest(view, request)
                        }
                    }

                    return super.shouldInterceptRequest(view, request)
                }


                @SuppressLint("SuspiciousIndentation")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Timber.d("Url loaded ${request?.url}")
                    // Checks run in order and the first match wins. Returning true cancels the
                    // navigation, so links to this host open nothing.
                    if (((request?.url?.toString()?.contains("https://stories.host.example")) == true)) {
                        return true
                    }
                    // The home-idea route logs an analytics event and then opens the homeIdea
                    // navigation destination instead of loading the URL.
                    if (((request?.url?.toString()?.contains("home-idea")) == true)) {
                        try {
                            val bundle = Bundle().apply {
                                putString(
                                    "flow_name",
                                    "share video triggered by calling explore-view deeplink"
                                )
                            };firebaseAnalytics.logEvent(
                            "explore_triggered",
                            bundle
                        )
                            request.url.toString().removeSuffix("home-idea/")
                            findNavController().navigate(R.id.homeIdea)
                            return true
                        } catch (e: Exception) {
                            Timber.e(e)
                            Analytics.dismissDialog()
                            return true
                        }
                    }
                        // Only reached when the URL has none of the earlier markers.
                        if (((request?.url?.toString()
                                ?.contains("premium-page")) == true)
                        ) {
                            try {
                                val bundle = Bundle().apply {
                                    putString(
                                        "flow_name",
                                        "premium-page deeplink called from Explore Page"
                                    )
                                };  firebaseAnalytics.logEvent(
                                "premium_triggered",
                                bundle
                            )
                                val appPreferences = viewModel.appPreferences
                                // The stored count picks the screen by parity: 0 opens
                                // PremiumActivity and is saved as 1, then 1 opens
                                // PremiumNewActivity and is saved as 2, so the two alternate.
                                if (appPreferences.getPremiumPageCount() % 2 == 0)
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            PremiumActivity::class.java
                                        )
                                    )
                                else
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            PremiumNewActivity::class.java
                                        )
                                    )

                                // Incremented after startActivity, so an exception while starting
                                // skips the increment and the same screen is chosen next time.
                                appPreferences.setPremiumPageCount(appPreferences.getPremiumPageCount() + 1)

                                return true
                            } catch (e: Exception) {
                                Timber.e(e)
                                return true
                            }
                        }
                        // The page signals readiness by navigating to this marker; instead of
                        // loading it, the fragment calls the page's loadPage with the onboarding
                        // flag, the loaded flag and the stored page version.
                        if (((request?.url?.toString()
                                ?.contains("load-explore")) == true)
                        ) {
                            Timber.d("explore javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})")
                            webView.loadUrl("javascript:loadPage(${viewModel.onboardingShown},${viewModel.loaded},${viewModel.appPreferences.getPageVersion()})")
                            return true
                        }
                        // URLs with no marker get the default handling.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
            }
            webChromeClient = ExploreWebChromeClient();
                // The start page is a bundled asset, and it receives the stored device id and
                // language as query parameters; the logged string and the loaded string are built
                // separately and must match.
                Timber.d(("file:///android_asset/ai-anime-art-web/anime-aiart-explore.html?deviceid=${viewModel.appPreferences.getDeviceId()}&appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}"))
                webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-explore.html?deviceid=${viewModel.appPreferences.getDeviceId()}&appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentExploreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The stored language is applied to the default locale and to this fragment's resources on
        // every resume, so a language changed elsewhere takes effect on return.
        Locale.setDefault(Locale(viewModel.appPreferences.getLanguage() ?: ""))
        val configuration = resources.configuration
        configuration.setLocale(Locale(viewModel.appPreferences.getLanguage() ?: ""))
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Application locales are only set on API 34 and above.
        if (Build.VERSION.SDK_INT > 33) {
            val localeList = LocaleListCompat.forLanguageTags(viewModel.appPreferences.getLanguage() ?: "")
            AppCompatDelegate.setApplicationLocales(localeList)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the night bits of uiMode are compared: night-yes maps to dark, and night-no and
        // undefined both map to light.
        val theme: Int = this.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        viewModel.theme =
            when (theme) {
                Configuration.UI_MODE_NIGHT_YES -> "dark"
                Configuration.UI_MODE_NIGHT_NO -> "light"
                else -> "light"
            }
        BaseValues(requireContext())
        requireContext().getSharedPreferences("ai.hug.kiss.video.generator.maker",
            Context.MODE_PRIVATE
        )
        // Remote debugging, on in debuggable builds only, applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Uses the active network's connected state; any exception in the lookup counts as
        // connected, so the WebView is still set up.
        fun isNetworkAvailable(context: Context): Boolean {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }
        if (isNetworkAvailable(requireContext())) {
            setUpWebView()
        } else {
            // The dialog cannot be dismissed by tapping outside, so one of its two buttons must be
            // pressed.
            val noNetworkBinding = DialogNoNetworkBinding.inflate(layoutInflater)
            val noNetworkDialog = MaterialAlertDialogBuilder(requireContext())
                .setView(noNetworkBinding.root)
                .setCancelable(false)
                .show()
            // Retry re-runs the check: with a network it sets up the WebView, otherwise it loads
            // the bundled offline page into the same WebView.
            noNetworkBinding.positiveButton.setOnClickListener {
                if (isNetworkAvailable(requireContext())) {
                    setUpWebView()
                } else {
                    Timber.d("explore load w/ no web made1")
                    binding!!.webView.loadUrl("file:///android_asset/ai-anime-art-web/no-web.html")
                }
                noNetworkDialog.dismiss()
            }

            // Dismissing leaves the WebView without any loaded URL.
            noNetworkBinding.negativeButton.setOnClickListener { noNetworkDialog.dismiss() }
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; it casts the activity, so the host must be MainActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (requireActivity() as MainActivity).redirectToAppExitDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy once the view is gone, while the
        // fragment itself may stay alive.
        binding = null
    }
}
