/*
 * Shows the premium offer as a web page inside a WebView and turns the page's navigation requests
 * into native actions. onCreate first runs inject, which performs the superclass creation and
 * registers the Hilt saved-state holder. It then inflates the layout, picks a light or dark theme,
 * opens the shared preferences and builds BaseValues and BillingManager before setUpWebView loads
 * the page; that order matters because the page URL and the URL handler read all of them. Each URL
 * the page tries to open is matched by keyword and mapped to a back navigation, a price push into
 * the page, a privacy or terms screen, a purchase or a toast. When the device reports no
 * connection, a retry dialog is shown instead, and onResume reapplies the preferred locale each
 * time the screen returns.
 */
package dev.ai.generator.art.ui.premium

import app.ui.click.ClickListener
import app.ui.click.ContextAvailableListener
import app.ui.click.DialogClickListener
import app.splash.SplashViewModel
import app.billing.BillingManager
import androidx.core.os.LocaleListCompat
import app.gradient.Analytics
import app.gradient.Companion as GradientCompanion
import base.BaseValues
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import timber.log.Timber
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.SetIAPData
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import databinding.ActivityPremiumNewBinding
import databinding.DialogPremiumBinding

/**
 * Implements GeneratedComponentManager so Hilt reaches the activity component through
 * generatedComponent, which delegates to the lazily built ActivityComponentManager below.
 */
class PremiumNewActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Created in onCreate before the page loads, and used to start the purchase flow for the plan
     * picked on the page.
     */
    private lateinit var getPremium: BillingManager
    /**
     * Assigned in onCreate before setUpWebView, which reads plan prices, product ids and URL
     * parameters from it.
     */
    private lateinit var sharedPreferences: SharedPreferences

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 8))
    }

    /**
     * Supplies appPreferences for the page URL and the locale, and holds the theme word that
     * onCreate sets before the page URL is built.
     */
    val viewModel by viewModels<SplashViewModel>()
    /**
     * Stays null until onCreate inflates the layout; setUpWebView does nothing while it is null.
     */
    private var _binding: ActivityPremiumNewBinding? = null
    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }
    private var injected = false
    private lateinit var mBaseValues: BaseValues

    /**
     * Wraps the default factory with Hilt's activity factory, so the viewModels delegate above
     * creates SplashViewModel through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Called as the first step of onCreate and runs the superclass onCreate itself, so onCreate
     * must not call super again. The holder is kept in billingConfig so onDestroy can clear it.
     */
    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the default creation extras to the holder while it has none
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            billingConfig = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Configures the WebView, installs the URL handler and chrome client, then loads one premium
     * page. JavaScript and DOM storage are on because the handler calls page functions such as
     * closePage and setIAPData; caching is off, so every load fetches the page again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        _binding?.apply {
            webView.settings.apply {
                javaScriptEnabled = true
                allowContentAccess = false
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                blockNetworkLoads = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }
            // The premium page signals its actions through keywords in the requested URL
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                // Checks run in this order and each uses contains on the whole URL, so the first
                // keyword matched wins; for example a URL holding both privacy and /premium/ opens
                // the privacy screen. Returning true keeps the WebView from loading the URL
                // itself.
                @SuppressLint("LogNotTimber")
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    Timber.d("Url loaded ${request?.url}")
                    // Requests to this host are swallowed: true is returned and nothing else
                    // happens.
                    if (request?.url.toString()
                            .contains("https://feed.example")
                    ) return true
                    // Asks the page to close itself through its closePage script; true is returned
                    // whether or not the call throws.
                    if (request?.url.toString().contains("navigate-back")) {

                        try {
                            webView.loadUrl("javascript:closePage()")
                            return true
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        return true
                    }
                    // Answers a refresh request by pushing both plan prices into the page.
                    if (request?.url.toString().contains("refresh")) {
                        try {
                            // A stored price is used only if it holds the b;b separator, otherwise
                            // the built-in default string is used. With the default, the split
                            // gives the label ₹590.00 and the number 590000000.
                            val monthlyPlan: String =
                                if (sharedPreferences.getString("monthly", "₹590.00b;b590000000")
                                        ?.contains("b;b") == true
                                ) {
                                    sharedPreferences.getString("monthly", "₹590.00b;b590000000")
                                        .toString()
                                } else {
                                    "₹590.00b;b590000000"
                                }
                            val sixMPlan: String =
                                if ((sharedPreferences.getString(
                                        "6month", "₹1,650.00b;b1650000000"
                                    ))?.contains("b;b") == true
                                ) {
                                    sharedPreferences.getString("6month", "₹1,650.00b;b1650000000")
                                        .toString()
                                } else {
                                    "₹1,650.00b;b1650000000"
                                }
                            // Each price string splits at b;b into a display label and a Long; a
                            // number part that is not a valid Long throws and is caught below, and
                            // the page then gets no prices.
                            val monthlyVal =
                                SetIAPData.Month(sixMPlan.split("b;b")[0], sixMPlan.split("b;b")[1].toLong())
                            val sixMVal =
                                SetIAPData.Monthly(monthlyPlan.split("b;b")[0], monthlyPlan.split("b;b")[1].toLong())
                            val setIAPData_Model = SetIAPData(monthlyVal, sixMVal)
                            // The script runs after a 500 ms pause on the lifecycle scope, so it
                            // is cancelled if the activity is destroyed first.
                            lifecycleScope.launch {
                                delay(500)
                                // The model is serialized to JSON and passed directly as the
                                // argument of the page's setIAPData function.
                                webView.loadUrl("javascript:setIAPData(${Json.encodeToString(setIAPData_Model)})")
                            }
                            return true
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        return true

                    }
                    // These two keywords only trigger the back navigation and then fall through to
                    // the base client's result at the end.
                    if (request?.url.toString().contains("close-premium")) {
                        onBackPressed()
                    } else if (request?.url.toString().contains("premiumpopsettings")) {
                        onBackPressed()
                    } else if (request?.url.toString().contains("privacy")) {
                        try {
                            // PrivacyAndTerms is started with an extra whose key and value are the
                            // same word, privacy here and termsofuse in the next branch.
                            val intent = Intent(this@PremiumNewActivity, PrivacyAndTerms::class.java)
                            intent.putExtra("privacy", "privacy")
                            startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e)
                            e.printStackTrace()
                        }
                        return true
                    } else if (request?.url.toString().contains("terms")) {
                        try {
                            val intent = Intent(this@PremiumNewActivity, PrivacyAndTerms::class.java)
                            intent.putExtra("termsofuse", "termsofuse")
                            startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e)
                            e.printStackTrace()
                        }
                        return true
                    } else if (request?.url.toString().contains("/premium/")) {
                        try {
                            val decodedUrl = URLDecoder.decode(
                                request?.url.toString().replace("+", "%2B"),
                                Charsets.UTF_8.displayName()
                            )
                            // substringAfter returns the whole string when the marker is missing,
                            // and a body that is not valid PremiumResponse JSON throws into the
                            // catch below.
                            val responseData =
                                decodedUrl.substringAfter("/premium/")
                            val premiumResponse = Json.decodeFromString<PremiumResponse>(responseData)
                            if (premiumResponse.iap == "monthly") {
                                getPremium.purchase(
                                    this@PremiumNewActivity,
                                    sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios4"),
                                    "monthly"
                                )
                            } else {
                                getPremium.purchase(
                                    this@PremiumNewActivity,
                                    sharedPreferences.getString("six_month_premiumId", "6month_premium_ios4"),
                                    "6month"
                                )
                            }
                            return true
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        return true
                    } else if (request?.url.toString().contains("show-toast")) {
                        try {
                            // A dialog is shown while the toast message is parsed and dismissed
                            // after the toast; if parsing throws, this dismiss is skipped, though
                            // onBackPressed also dismisses it.
                            Analytics.showDialog(GradientCompanion.Companion, this@PremiumNewActivity, false)
                            val decodedUrl = URLDecoder.decode(
                                request?.url.toString().replace("+", "%2B"),
                                Charsets.UTF_8.displayName()
                            )
                            val responseData =
                                decodedUrl.substringAfter("show-toast/")
                            val toastResponse = Json.decodeFromString<ToastResponse>(responseData)
                            Toast.makeText(
                                this@PremiumNewActivity,
                                toastResponse.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            Analytics.dismissDialog()
                            return true
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        return true
                    }

                    // URLs matching no keyword get the base WebViewClient result.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {
                    return true
                }
            }

            // The stored value is a JSON array of page URLs; one is picked at random and the query
            // from buildParams plus the theme is appended to it. An empty or missing value falls
            // back to the fixed plans page, which also carries the saved prefsPlan and g values, g
            // defaulting to woman.
            val premiumWebPage =
                viewModel.appPreferences.getPremiumUrls()?.takeIf { it.isNotEmpty() }
            if (premiumWebPage != null) {
                val paths = Json.decodeFromString<List<String>>(
                    viewModel.appPreferences.getPremiumUrls()!!
                )
                val path = paths.random()
                Timber.d(path + "${mBaseValues.buildParams(this@PremiumNewActivity)}&${viewModel.theme}}")
                webView.loadUrl(path + "${mBaseValues.buildParams(this@PremiumNewActivity)}&${viewModel.theme}")

            } else {

                Timber.d(
                    "https://plans.example${mBaseValues.buildParams(this@PremiumNewActivity)}&${viewModel.theme}&prefs=${
                        sharedPreferences.getString(
                            "prefsPlan", ""
                        )
                    }&g=${sharedPreferences.getString("g", "woman")}"
                )
                webView.loadUrl(
                    "https://plans.example${mBaseValues.buildParams(this@PremiumNewActivity)}&${viewModel.theme}&prefs=${
                        sharedPreferences.getString(
                            "prefsPlan", ""
                        )
                    }&g=${sharedPreferences.getString("g", "woman")}"
                )
            }
        }

    }


    /**
     * Every exit through back, including the two close keywords from the page, dismisses the
     * Analytics dialog and logs a page_drop event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.dismissDialog()
        val bundle = Bundle()
        bundle.putString("page_name", "PremiumActivtiy")
        analytics.logEvent("page_drop", bundle)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        _binding = ActivityPremiumNewBinding.inflate(layoutInflater, null, false)
        setContentView(_binding?.root)
        // Night mode is read from the current configuration; the resulting theme word is appended
        // to the page URL.
        val currentNightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            viewModel.theme = "dark"
        } else {
            viewModel.theme = "light"
        }
        sharedPreferences = getSharedPreferences("ai.hug.kiss.video.generator.maker", Context.MODE_PRIVATE)
        // Remote debugging of the page is enabled only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        mBaseValues = BaseValues(this, 3)
        // The activity is passed twice, and the manager exists before setUpWebView so a purchase
        // click can use it.
        getPremium = BillingManager(this, this)
        // The page is loaded right away unless the device is known to be offline
        var offline = false
        // If the connectivity check itself throws, offline stays false and the page loads as
        // usual.
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            offline = activeNetworkInfo == null || !activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!offline) {
            setUpWebView()
            return
        }

        // The retry action reruns setUpWebView; the dialog cannot be dismissed by back or outside
        // taps, so one of its two buttons must be used.
        val onRetry: () -> Unit = { setUpWebView() }
        val dialog: AlertDialog
        val builder = MaterialAlertDialogBuilder(this)
        val dialogLayout = DialogPremiumBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogLayout.root)
        builder.setCancelable(false)
        dialog = builder.create()
        dialogLayout.ok.setOnClickListener(
            DialogClickListener(this, dialog, onRetry, 4)
        )

        dialogLayout.cancel.setOnClickListener(
            ClickListener(
                this,
                dialog,
                8
            )
        )
        dialog.show()

    }

    /**
     * Holds the saved-state handle holder set in inject, and is cleared in onDestroy after the
     * superclass teardown.
     */
    private var billingConfig: SavedStateHandleHolder? = null
    override fun onDestroy() {
        super.onDestroy()
        billingConfig?.apply { clear() }
    }

    @SuppressLint("LogNotTimber")
    override fun onResume() {
        super.onResume()
        // The preferred locale is applied to the JVM default and to this activity's resources on
        // every resume, so text resolved afterwards uses it.
        Locale.setDefault(Locale(viewModel.appPreferences.preferLocale ?: ""))
        val config = resources.configuration
        config.setLocale(Locale(viewModel.appPreferences.preferLocale ?: ""))
        resources.updateConfiguration(config, resources.displayMetrics)
        // The app-wide locale list is also set, but only on versions newer than TIRAMISU.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(
                viewModel.appPreferences.preferLocale ?: ""
            )
        )
    }

    /**
     * Hilt entry points reach the activity component through this manager.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    /**
     * Double-checked locking: the volatile field is read without the lock, and a manager is
     * created at most once under the lock even if several threads call at the same time.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    private val lock = Any()

    companion object {
        const val REQUEST_CODE = 0
    }

}
