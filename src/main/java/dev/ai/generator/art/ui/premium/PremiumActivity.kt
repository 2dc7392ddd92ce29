/*
 * Hosts a bundled HTML premium page in a WebView and turns the page's link navigations into native
 * actions. onCreate inflates the layout, records the night-mode theme on the view model, opens the
 * shared preferences and billing manager, and then loads the page, either at once or after an
 * offline dialog. The WebViewClient checks each requested URL against substrings in a fixed order.
 * Refresh links send stored prices to the view model, purchase links decode a JSON payload and
 * start billing, and close, privacy, terms and toast links finish the screen, open another
 * activity or show a message. Leaving the screen logs a page_drop analytics event.
 */
package dev.ai.generator.art.ui.premium

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.gradient.Analytics
import app.gradient.Companion as GradientCompanion
import app.splash.setIAPPrice
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.DialogPremiumBinding
import app.ui.click.DialogClickListener
import databinding.ActivityPremiumBinding
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.SetIAPData
import dev.ai.generator.art.data.model.ToastResponse
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.splash.SplashViewModel
import java.net.URLDecoder

@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Nullable until onCreate inflates it; setUpWebView returns early while it is still null.
     */
    private var binding: ActivityPremiumBinding? = null
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Assigned in onCreate before the page loads, so purchase links never reach it uninitialised.
     */
    lateinit var getPremium: BillingManager
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView() {
        // Without a binding there is no WebView, so the method does nothing.
        val webView = binding?.webView ?: return
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.blockNetworkLoads = false
        // Every load skips the HTTP cache, so each visit fetches the page resources again.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true


        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Ensure you call super.onPageFinished(view, url), too.
                super.onPageFinished(view, url)
            }

            // The branches test substrings, and the first match wins. A URL that contains both
            // "refresh" and "terms" is handled as a refresh. Returning true cancels the WebView
            // navigation so the page stays where it is.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Timber.d("Url loaded ${request?.url}")
                // Links to this host are swallowed: the WebView does not open them, and nothing
                // else happens.
                if (request?.url.toString().contains("https://content.example")){
                    return true
                }
                else if (request?.url.toString().contains("navigate-back")) {
                    try {
                        // Hands the back request to the page's own closePage script instead of
                        // finishing the activity here.
                        webView.loadUrl("javascript:closePage()")

                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    return true


                } else if (request?.url.toString().contains("refresh")) {


                    // A stored value without the separator is replaced by the built-in default.
                    // For example, a bare "₹590.00" becomes "₹590.00b;b590000000". A missing value
                    // also falls back to the default.
                    try {
                        // Stored prices have the form "<display price>b;b<price in micros>"
                        val Monthly =
                            if (sharedPreferences.getString("monthly", "₹590.00b;b590000000")
                                    ?.let { it1 -> it1.contains("b;b") } == true) {
                                sharedPreferences.getString(
                                    "monthly",
                                    "₹590.00b;b590000000"
                                ).toString()
                            } else {
                                "₹590.00b;b590000000"

                            }

                        // Holds the six-month prices, read from the "6month" key.
                        val month =
                            if (sharedPreferences.getString("6month", "₹1,650.00b;b1650000000")
                                    ?.let { it1 -> it1.contains("b;b") } == true) {
                                sharedPreferences.getString(
                                    "6month",
                                    "₹1,650.00b;b1650000000"
                                ).toString()
                            } else {
                                "₹1,650.00b;b1650000000"
                            }


                        // Each string is split on the separator. Part 0 is the display text, and
                        // part 1 is parsed as a Long, so "₹1,650.00b;b1650000000" gives
                        // "₹1,650.00" and 1650000000. A non-numeric part 1 throws and is caught
                        // below, and then no prices are sent.
                        val setIAPData = SetIAPData(
                            SetIAPData.Month(
                                month.split("b;b")[0],
                                month.split("b;b")[1].toLong()
                            ), SetIAPData.Monthly(
                                Monthly.split("b;b")[0],
                                Monthly.split("b;b")[1].toLong()
                            )
                        )
                        // The coroutine is tied to the activity's lifecycle, and setIAPPrice runs
                        // on the main thread with the WebView it is given.
                        lifecycleScope.launch {
                            withContext(Main) {
                                viewModel.setIAPPrice(
                                    activity = this@PremiumActivity,
                                    `data` = setIAPData,
                                    webView
                                )
                            }
                        }
                    }catch (err: Exception) {
                        Timber.e(err)

                    }
                    return true
                } else if(request?.url.toString().contains("close-premium")) {
                    // finish() is called before the analytics event is logged. The bundle still
                    // reaches analytics because the activity is only marked as finishing.
                    Analytics.dismissDialog()
                    finish()
                    val dataBundle=Bundle()
                    dataBundle.putString("page_name","PremiumActivtiy")
                    analytics.logEvent("page_drop",dataBundle)
                }
        else if (request?.url.toString().contains("premiumpopsettings")) {
            finish()
            Analytics.dismissDialog()
            val dataBundle=Bundle()
            dataBundle.putString("page_name","PremiumActivtiy")
            analytics.logEvent("page_drop",dataBundle)
        } else if (request?.url.toString().contains("privacy")){
                    try {
                        val intent = Intent(
                            this@PremiumActivity,
                            dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms::class.java
                        )
                        // The extra's key tells PrivacyAndTerms which document to show. The terms
                        // branch uses "termsofuse" instead.
                        intent.putExtra("privacy", "privacy")
                        this@PremiumActivity.startActivity(intent)
                    } catch (ex: Exception) {
                        Timber.e(ex)

                        ex.printStackTrace()
                    }
                    return true
                } else if(request?.url.toString().contains("terms")){
                    try {
                        val intent = Intent(
                            this@PremiumActivity,
                            dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms::class.java
                        )
                        intent.putExtra("termsofuse", "termsofuse")
                        this@PremiumActivity.startActivity(intent)

                    } catch (e: Exception) {

                        Timber.e(e)
                        e.printStackTrace()
                    }
                    return true

                }else if(request?.url.toString().contains("/premium/"))
                {
                    try{

                        // URLDecoder turns "+" into a space, so each literal plus is first encoded
                        // as %2B to survive decoding. The JSON payload is everything after
                        // "/premium/".
                        val data=
                            URLDecoder.decode(request?.url.toString().replace("+","%2B"), Charsets.UTF_8.displayName())
                        val payload= data.substringAfter("/premium/")

                        val iap = viewModel.jsonFormat.decodeFromString(
                            PremiumResponse.Companion.serializer(), payload
                        ).iap

                        // Any iap value other than "monthly" starts the six-month purchase. The
                        // product ids come from preferences, with built-in defaults.
                        if (iap == "monthly") {
                            getPremium.launchPurchase(this@PremiumActivity , sharedPreferences.getString("monthly_premiumId","monthly_premium_ios4") , "monthly")
                        }
                        else
                        {
                            getPremium.launchPurchase(this@PremiumActivity , sharedPreferences.getString("six_month_premiumId", "6month_premium_ios4") , "6month")
                        }
                        return true
                    }catch (e:Exception){
                        Timber.e(e)
                    }
                    // Decoding or billing errors are only logged, and the navigation is still
                    // cancelled.
                    return true


                }else if (request?.url.toString().contains("show-toast")){
                    try {

                        // A dialog stays up while the toast payload is decoded and is dismissed
                        // once the message is shown.
                        Analytics.showDialog(GradientCompanion.Companion, this@PremiumActivity, false)

                        val data=
                            URLDecoder.decode(request?.url?.toString().toString().replace("+","%2B"), Charsets.UTF_8.displayName())
                        // The JSON after "show-toast/" is decoded with the view model's Json
                        // instance, and only its message field is used.
                        val payload= data.substringAfter("show-toast/")

                        val message = viewModel.jsonFormat.decodeFromString(
                            ToastResponse.Companion.serializer(), payload
                        ).message
                        Toast.makeText(this@PremiumActivity, message, Toast.LENGTH_SHORT).show()
                        Analytics.dismissDialog()
                    }
                    catch (ex:Exception){
                        Timber.e(ex)
                    }
                    return true
                }


                // URLs that match no branch go to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.webChromeClient= object : WebChromeClient() {}

        Timber.d("file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}&${viewModel.theme}&simcountry=in&versioncode=36&nameofapp=AI Moments Creator&prefs=${sharedPreferences.getString("prefsPlan", "")}&g=${sharedPreferences.getString("g","woman")}")

        // The query string passes the language, a theme segment ("dark" or "light", set in
        // onCreate), the saved plan preference and the "g" value (default "woman") to the page.
        // This means the theme must be set and sharedPreferences initialised before this runs.
        webView.loadUrl("file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?appname=ai.hug.kiss.video.generator.maker&lang=${viewModel.appPreferences.getLanguage()}&${viewModel.theme}&simcountry=in&versioncode=36&nameofapp=AI Moments Creator&prefs=${sharedPreferences.getString("prefsPlan","")}&g=${sharedPreferences.getString("g","woman")}")

    }

    override fun onBackPressed() {
        // super closes the screen, and then the dialog is dismissed and the page_drop event
        // logged, as on the close links.
        super.onBackPressed()
        Analytics.dismissDialog()
        val dataBundle=Bundle()
        dataBundle.putString("page_name","PremiumActivtiy")
        analytics.logEvent("page_drop",dataBundle)
    }



    @SuppressLint("SourceLockedOrientationActivity", "HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=ActivityPremiumBinding.inflate(layoutInflater)


        setContentView(binding?.root)

        // The night-mode bits of uiMode choose the theme value that the page URL carries.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                viewModel.theme="dark"
            }
         else {
            viewModel.theme="light"

            }
        // Must come before setUpWebView, because that method reads this lateinit field both when
        // building the URL and when handling refresh and purchase links.
        sharedPreferences= getSharedPreferences("ai.hug.kiss.video.generator.maker", MODE_PRIVATE)

        // Remote WebView inspection is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        getPremium = BillingManager(this, this)

        // Falls back to loading the page when the connectivity check itself fails
        var isConnected = true
        try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A null active network counts as offline.
            isConnected = activeNetwork?.isConnected == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isConnected) {
            setUpWebView()
        } else {
            // When offline, cancel finishes the activity and retry calls setUpWebView.
            getInternetDialogue({
                finish()
            }, { setUpWebView() })
        }
    }

    /**
     * Gives other code the activity-scoped view model that setUpWebView uses.
     */
    fun getPremiumViewModel(): SplashViewModel = viewModel

    // Offline dialog: retry (when back online) reloads the page, cancel leaves the screen.
    fun getInternetDialogue(onExit: () -> Unit, onRetry: () -> Unit) {
        val dialogLayout = DialogPremiumBinding.inflate(layoutInflater, null, false)
        // The dialog cannot be cancelled, so the user must pick ok or cancel.
        val dialog = MaterialAlertDialogBuilder(this).setView(dialogLayout.root).setCancelable(false).create()
        dialogLayout.ok.setOnClickListener(DialogClickListener(this, dialog, onRetry, 4))
        // The dialog is dismissed before onExit runs, so it does not outlive a finishing activity.
        dialogLayout.cancel.setOnClickListener { dialog.dismiss(); onExit() }
        dialog.show()
    }

    companion object {
        @JvmField
        var requestCode = 0
    }
}
