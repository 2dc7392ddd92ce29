/*
 * Shows a notification payload in a WebView page loaded from app assets and turns the page's link
 * navigations into native actions. An incoming intent's "payload" extra goes through handleIntent,
 * which loads the page when a network is reported and otherwise shows a dialog; once the page has
 * loaded, the payload is handed to the page's JavaScript renderer. Navigations the page starts are
 * caught in shouldOverrideUrlLoading and matched by URL fragment. The JSON after the fragment is
 * decoded into a model that drives purchases, download and share dialogs, premium screens, toasts
 * or a return to MainActivity. Download actions pass through a confirmation dialog and then
 * ensurePermissions, which keeps at most one pending callback until the storage request returns.
 * Purchase flags come from the preferences assigned in onCreate, while daily counters, language
 * and remote config are refreshed in onResume.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import com.google.modernstorage.permissions.RequestAccess
import com.google.modernstorage.permissions.RequestAccess.Args as MediaRequest
import com.google.modernstorage.permissions.StoragePermissions
import com.google.modernstorage.permissions.StoragePermissions.Action
import com.google.modernstorage.permissions.StoragePermissions.CreatedBy
import com.google.modernstorage.permissions.StoragePermissions.FileType as MediaType
import kotlinx.serialization.json.Json
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.splash.SplashViewModel
import app.billing.ActivityComponentBase
import app.billing.BillingManager
import app.gradient.Analytics
import app.gradient.Companion as GradientCompanion
import base.BaseValues
import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.PremiumResponse
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.ui.home.DialogDismissListener
import dev.ai.generator.art.ui.main.MainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.DialogDownloadBinding
import databinding.DialogDownloadVideoBinding
import databinding.DialogNoConnectionBinding
import databinding.PushNotiSideBySideBinding

/**
 * The superclass constructor receives 1. Helper objects built below, such as FirstNotiCoroutine,
 * DownloadResponseAction, MediaSaveLambda and PushNotiTaskListener, are given this activity as an
 * argument, and several members here take the activity as a parameter too.
 */
class PushNotiSideBySideActivity : ActivityComponentBase(1) {
    /**
     * Shared view model: onCreate writes the theme string into it, and its appPreferences hold the
     * language, the daily counters and the premium page count used throughout this class.
     */
    val viewModel by viewModels<SplashViewModel>()

    /**
     * Null until onCreate inflates the layout; setUpWebView returns without doing anything while
     * it is still null.
     */
    private var binding: PushNotiSideBySideBinding? = null
    /**
     * Created in onCreate and used only by the /premium/ URL branch to start a purchase; as a
     * lateinit field it throws if read before onCreate assigns it.
     */
    private lateinit var getPremium : BillingManager
    /**
     * Preferences file named after the package, assigned at the end of onCreate; the URL handlers
     * read the purchase and review flags and the product IDs from it through getPrefs, and reading
     * it before that assignment throws.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Used to check whether read/write access to images and documents created by the app is
     * already held, so a request is launched only when it is missing.
     */
    private val permissionHelper = StoragePermissions(this)
    /**
     * Exposed as the Lazy holder itself rather than its value, so callers go through .value; the
     * instance is first obtained in onResume.
     */
    @JvmField val remoteConfig = lazy { FirebaseRemoteConfig.getInstance() }
    private val analytics by lazy { Firebase.analytics }
    /**
     * The callback to run once a storage request is granted; each new request overwrites it, so
     * only the most recent one can run.
     */
    private var pendingGranted: (() -> Unit)? = null
    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the activity is started; a denied request leaves pendingGranted unrun and does not
     * clear it.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestAccess()) { grantResult -> if (grantResult) pendingGranted?.invoke() }
    companion object {
        const val INITIAL_STATE = 0
        const val requestCode = INITIAL_STATE

        // The names the Java and Kotlin helpers call: save an image, save a video, retry a save.
        @JvmStatic fun processPayload(activity: PushNotiSideBySideActivity, url: String) = activity.launchFirstNotiCoroutine(url)
        /**
         * Starts SecondNotiCoroutine with the given URL; like processPayload it only schedules the
         * work and returns at once.
         */
        @JvmStatic fun processDownload(activity: PushNotiSideBySideActivity, url: String) = activity.launchSecondNotiCoroutine(url)
        /**
         * Delegates to processPayload, so it also runs the first coroutine.
         */
        @JvmStatic fun handleLink(activity: PushNotiSideBySideActivity, url: String) = processPayload(activity, url)
    }

    // Retry of the page load after the no-connection dialog.
    fun openLink(payload: String) = setUpWebView(payload)

    /**
     * Runs onGranted at once when access is already held; otherwise it stores onGranted in
     * pendingGranted and launches the system request, and the launcher calls it later only if the
     * request is granted.
     */
    fun ensurePermissions(context: PushNotiSideBySideActivity, onGranted: () -> Unit) {
        if (!permissionHelper.hasAccess(Action.READ_AND_WRITE, listOf(MediaType.Image, MediaType.Document), CreatedBy.Self)) {
            // The computed permission list is only logged; the request itself is built from the
            // same action, file types and creator on the next lines.
            val permissionsList = StoragePermissions.getPermissions(Action.READ_AND_WRITE, listOf(MediaType.Image, MediaType.Document), CreatedBy.Self)
            Timber.d("permissionsList "+permissionsList.joinToString())
           val mediaRequest= MediaRequest(Action.READ_AND_WRITE, listOf(MediaType.Image, MediaType.Document), CreatedBy.Self)
            pendingGranted = onGranted
            permissionLauncher.launch(mediaRequest)
        } else {
            onGranted()
        }
    }

/**
 * Returns the Firebase analytics instance of the given activity, created lazily on first use.
 */
fun getAnalytics(context: PushNotiSideBySideActivity): FirebaseAnalytics {
    return context.analytics
}

    /**
     * Returns the given activity's preferences; calling it before onCreate has assigned them
     * throws an uninitialized-property exception.
     */
    fun getPrefs(context: PushNotiSideBySideActivity): SharedPreferences{
        return context.sharedPreferences

    }

    fun viewModelOf(context: PushNotiSideBySideActivity) = context.viewModel

    /**
     * Runs FirstNotiCoroutine as the block on the IO dispatcher inside lifecycleScope, so the work
     * happens off the main thread and is cancelled when the activity is destroyed.
     */
    fun launchFirstNotiCoroutine(value: String) {
        lifecycleScope.launch(Dispatchers.IO, block = FirstNotiCoroutine(this, value))
    }

    /**
     * Same as launchFirstNotiCoroutine, but with SecondNotiCoroutine as the block.
     */
    fun launchSecondNotiCoroutine(value: String) {
        lifecycleScope.launch(Dispatchers.IO, block = SecondNotiCoroutine(this, value))
    }


    /**
     * After the default back handling, MainActivity is started and this activity finished, so
     * leaving through back opens the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PushNotiSideBySideBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES gives "dark", while NO and
        // UNDEFINED both fall to "light".
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                viewModel.theme = "dark"
            }

            else -> {
                viewModel.theme = "light"
            }
        }

        // Remote debugging of WebView content is switched on only when the app is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Handles the launching intent here; intents delivered later, while the activity is
        // running, arrive through onNewIntent.
        handleIntent(intent)
        BaseValues(this)
        getPremium = BillingManager(this,this)
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
    }

    /**
     * A new intent goes through the same handleIntent path, so the page is set up again with the
     * new payload, or the no-connection dialog is shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Daily reset: the stored date is compared with LocalDate.now() as ISO text; a missing
        // value (null) or any other day differs, so today's date is stored and all four daily
        // counters go back to 0.
        val date = viewModel.appPreferences.sharedPreferences.getString("CURRENT_DATE", null)
        if (date != LocalDate.now().toString()) {
            viewModel.appPreferences.setCurrentDate(LocalDate.now().toString())
            viewModel.appPreferences.setDailyFreeUsages(0)
            viewModel.appPreferences.setDailyFreeBeta(0)
            viewModel.appPreferences.setDailyFreeDelta(0)
            viewModel.appPreferences.setDailyFreeOther(0)
        }

        // The task from ensureInitialized is not awaited; fetch with a minimum interval of 0
        // seconds asks the backend for fresh values regardless of cache age, and
        // PushNotiTaskListener receives the completed task.
        remoteConfig.value.ensureInitialized()
        remoteConfig.value.fetch(0L).addOnCompleteListener(PushNotiTaskListener(this, 0) as com.google.android.gms.tasks.OnCompleteListener<Void>)
        // An absent language becomes "", which gives a locale with an empty language; the language
        // is read again for the configuration, and updateConfiguration applies it to this
        // activity's resources.
        val mLanguage = viewModel.appPreferences.getLanguage() ?: ""
        val locale = Locale(mLanguage)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(Locale(viewModel.appPreferences.getLanguage() ?: ""))
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Reads the "payload" extra, which is null for a null intent or a missing extra, and decides
     * between loading the page and showing the no-connection dialog.
     */
    fun handleIntent(intent: Intent?) {
        val payload = intent?.getStringExtra("payload")
        Timber.d("payload " + payload)
        // If querying connectivity throws, the device is treated as connected so that the page
        // still loads.
        val isConnected = try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        if (isConnected) {
            // A missing payload is rendered as an empty string.
            setUpWebView(payload ?: "")
        } else {
            // Offline: the dialog's OK runs MediaSaveLambda with the payload (possibly null) and
            // 0, while Cancel only closes the dialog.
            showPermissionDialog(MediaSaveLambda(this, payload, 0))
        }
    }

    /**
     * Configures the WebView, installs the client that injects the payload and routes page
     * navigations, then loads the asset page; openLink can run it again, which replaces the client
     * with one bound to the new payload.
     */
    fun setUpWebView(payload:String){
        val webView = binding?.webView ?: return
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true // Enable JavaScript
        webSettings.allowContentAccess = true
        // File access lets the asset page reach local files, while universal access from file URLs
        // stays off, so scripts on file pages are not given access to content from any origin.
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.blockNetworkLoads = false// Disable blocking all network loads
        webSettings.domStorageEnabled = true

        // The language is appended without encoding; a null language ends up as the text "null" in
        // the query string.
        val htmlUrl =
            "file:///android_asset/ai-anime-art-web/render-from-push-message-side-by-side.html?appname=ai.hug.kiss.video.generator.maker&lang=" + viewModel.appPreferences.getLanguage()

        webView.webViewClient = object : WebViewClient() {

            // Runs after each page finish, so the payload is pushed into the page only once it has
            // loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Escape the payload so it stays inside the JavaScript template literal
                val escapedPayload = payload
                    .replace("\\", "\\\\")
                    .replace("`", "\\`")
                    .replace("\$", "\\\$")
                // Backslashes are escaped first so the backslashes added for backticks and dollar
                // signs are not doubled afterwards; e.g. a`b becomes a\`b and ${x} becomes \${x},
                // so neither ends the template literal nor is interpolated by JavaScript.
                val javascriptCode = "RoomRenderer.renderUI(`$escapedPayload`)"
              webView.evaluateJavascript(javascriptCode, null)
                // This log line shows the raw payload, not the escaped text that was sent to the
                // page.
                Timber.d("javascript:RoomRenderer.renderUI(`$payload`)")

            }

            // Each navigation the page starts ends here and returns true, so the WebView never
            // follows it, and URLs matching no fragment are dropped too. The first branch whose
            // fragment occurs in the URL wins: "download-video/" does not contain "download/"
            // because a hyphen follows "download", and "share-video" does not contain "share/", so
            // each reaches its own branch.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Timber.d("Url loaded " + request?.url)
                return when {
                    // Each branch catches its own exceptions, logs them and still returns true, so
                    // a malformed link is swallowed without navigating.
                    request?.url.toString().contains("/premium/") -> try {
                        Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                        // Decode the URL and extract the premium response
                        val encodedUrl = request?.url.toString()
                        // '+' is turned into %2B before decoding because URLDecoder would
                        // otherwise read it as a space; e.g. "a+b" comes out as "a+b" instead of
                        // "a b".
                        val url = URLDecoder.decode(
                            encodedUrl.replace("+", "%2B"),
                            StandardCharsets.UTF_8.name()
                        )

                        // Extract and parse the premium response JSON
                        val premiumResponse =
                            url.substringAfter("/premium/")
                        // Everything after the first "/premium/" must be one complete
                        // PremiumResponse JSON; a parse error jumps to the catch below.
                        val premiumCheck =
                            Json.decodeFromString<PremiumResponse>(premiumResponse)

                        // Launch the purchase flow for the selected plan
                        val itemId: String?
                        val itemType: String

                        // Only iap "monthly" buys the monthly item; any other value takes the
                        // lifetime path.
                        when (premiumCheck.iap) {
                            "monthly" -> {
                                // Product IDs come from preferences, with built-in defaults when
                                // no ID has been stored.
                                itemId =
                                    getPrefs(this@PushNotiSideBySideActivity).getString(
                                        "monthly_premiumId",
                                        "monthly_premium_ios4"
                                    )
                                itemType = "monthly"
                                // The purchase flow is started before the analytics event is
                                // logged, so an exception from purchase skips the event.
                                getPremium.purchase(
                                    this@PushNotiSideBySideActivity,
                                    itemId,
                                    itemType
                                )

                                val mBundle = Bundle()
                                mBundle.putString("flow_name", "monthly premium proceeded")
                                getAnalytics(this@PushNotiSideBySideActivity)
                                    .logEvent("premium_proceeded", mBundle)
                            }

                            else -> {
                                itemId =
                                    getPrefs(this@PushNotiSideBySideActivity).getString(
                                        "lifeTime_premiumId",
                                        "rstream_premium__iap_ios4"
                                    )
                                itemType = "lifetime"
                                getPremium.purchase(
                                    this@PushNotiSideBySideActivity,
                                    itemId,
                                    itemType
                                )

                                val mBundle = Bundle()
                                mBundle.putString("flow_name", "lifetime premium proceeded")
                                getAnalytics(this@PushNotiSideBySideActivity)
                                    .logEvent("premium_proceeded", mBundle)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        Timber.e(e)
                        true
                    }

                    request?.url.toString().contains("download/") -> {
                        try {
                            // A user counts as non-paying only when all three flags are false; any
                            // one of them set leads to the paid branch below, which logs
                            // downloadTriggered first.
                            if (!getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "purchased",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "monthlySubscribed",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "sixMonthSubscribed",
                                    false
                                )
                            ) {

                                // Without a purchase, appReviewLoginCheck set to true still opens
                                // the download dialog; otherwise one of the two premium screens is
                                // shown.
                                if (getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                        "appReviewLoginCheck",
                                        false
                                    )
                                ) {

                                    Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                                    val decodedUrl = URLDecoder.decode(
                                        request?.url.toString().replace("+", "%2B"),
                                        StandardCharsets.UTF_8.name()
                                    )

                                    // substringAfter takes the text after the first "download/";
                                    // if the delimiter were absent it would return the whole
                                    // string, which then fails to parse.
                                    val jsonString =
                                        decodedUrl.substringAfter("download/")

                                    val response =
                                        Json.decodeFromString<DownloadResponse>(jsonString)

                                    // DownloadResponseAction is the action run after the user
                                    // confirms and access is granted; its trailing number differs
                                    // per branch, 1 here and 3 for paying users.
                                    showDownloadDialog(
                                        DownloadResponseAction(this@PushNotiSideBySideActivity, response, 1)
                                    )
                                    true
                                } else {
                                    // Alternate between the two premium screens
                                    if (viewModel.appPreferences
                                            .getPremiumPageCount() % 2 == 0
                                    ) {
                                        // With count 0 PremiumNewActivity opens, with 1
                                        // PremiumActivity, with 2 PremiumNewActivity again,
                                        // because the count is raised after each showing.
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumNewActivity::class.java
                                            )
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumActivity::class.java
                                            )
                                        )
                                    }

                                    // The same counter is raised in the download, download-video
                                    // and download-all branches, so the two screens take turns
                                    // across all three.
                                    val premiumPreferences = viewModel.appPreferences
                                    premiumPreferences.setPremiumPageCount(
                                        premiumPreferences.getPremiumPageCount() + 1
                                    )

                                    true
                                }
                            } else {
                                // Paying users: the analytics event is logged before the loading
                                // dialog and the decoding.
                                val mBundle = Bundle()
                                mBundle.putString(
                                    "flow_name",
                                    "download on webview deeplink download"
                                )
                                getAnalytics(this@PushNotiSideBySideActivity)
                                    .logEvent("downloadTriggered", mBundle)

                                Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                                val decodedUrl = URLDecoder.decode(
                                    request?.url.toString().replace("+", "%2B"),
                                    StandardCharsets.UTF_8.name()
                                )

                                val jsonString =
                                    decodedUrl.substringAfter("download/")

                                val response = Json.decodeFromString<DownloadResponse>(jsonString)

                                // Same confirmation dialog as the review case, with action code 3.
                                showDownloadDialog(
                                    DownloadResponseAction(this@PushNotiSideBySideActivity, response, 3)
                                )
                                true
                            }
                        } catch (onDownloadFailure: Exception) {
                            Timber.e(onDownloadFailure)
                            true
                        }
                    }

                    // Same gating as the image download, but the JSON may arrive encoded twice and
                    // the video confirmation layout is used.
                    request?.url.toString().contains("download-video/") -> {
                        try {
                            if (!getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "purchased",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "monthlySubscribed",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "sixMonthSubscribed",
                                    false
                                )
                            ) {

                                if (getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                        "appReviewLoginCheck",
                                        false
                                    )
                                ) {

                                    Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                                    val decodedUrl = URLDecoder.decode(
                                        request?.url.toString().replace("+", "%2B"),
                                        StandardCharsets.UTF_8.name()
                                    )
                                    Timber.d("Decoded URL: $decodedUrl")

                                    // Extract JSON string
                                    var jsonString = decodedUrl.substringAfter("download-video/")
                                    Timber.d("Extracted string: $jsonString")

                                    // Decode once more unless it is already a JSON object
                                    if (!jsonString.startsWith("{") || !jsonString.endsWith("}")){
                                        // e.g. a double-encoded "%257B...%257D" becomes
                                        // "%7B...%7D" after the first decode and "{...}" after
                                        // this one; a string already wrapped in braces is left
                                        // alone so that its own percent signs survive.
                                        jsonString = URLDecoder.decode(jsonString, StandardCharsets.UTF_8.name())
                                    }

                                    val response = Json.decodeFromString<DownloadResponse>(jsonString)

                                    // The video confirmation dialog runs DownloadResponseAction
                                    // with code 5 here and code 7 for paying users.
                                    showDownloadVideoDialog(
                                        DownloadResponseAction(this@PushNotiSideBySideActivity, response, 5)
                                    )
                                    true
                                } else {
                                    // Alternate between the two premium screens
                                    if (viewModel.appPreferences
                                            .getPremiumPageCount() % 2 == 0
                                    ) {
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumNewActivity::class.java
                                            )
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumActivity::class.java
                                            )
                                        )
                                    }

                                    val premiumPreferences = viewModel.appPreferences
                                    premiumPreferences.setPremiumPageCount(
                                        premiumPreferences.getPremiumPageCount() + 1
                                    )

                                    true
                                }
                            } else {
                                val mBundle = Bundle()
                                mBundle.putString(
                                    "flow_name",
                                    "download on webview deeplink download"
                                )
                                getAnalytics(this@PushNotiSideBySideActivity)
                                    .logEvent("downloadTriggered", mBundle)

                                Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                                val decodedUrl = URLDecoder.decode(
                                    request?.url.toString().replace("+", "%2B"),
                                    StandardCharsets.UTF_8.name()
                                )
                                Timber.d("Decoded URL: $decodedUrl")

                                // Extract JSON string
                                var jsonString = decodedUrl.substringAfter("download-video/")
                                Timber.d("Extracted string: $jsonString")

                                // Decode once more unless it is already a JSON object
                                if (!jsonString.startsWith("{") || !jsonString.endsWith("}")){
                                    jsonString = URLDecoder.decode(jsonString, StandardCharsets.UTF_8.name())
                                }

                                val response = Json.decodeFromString<DownloadResponse>(jsonString)

                                // Code 7 marks the paying-user video download.
                                showDownloadVideoDialog(
                                    DownloadResponseAction(this@PushNotiSideBySideActivity, response, 7)
                                )
                                true
                            }
                        } catch (onDownloadFailure: Exception) {
                            Timber.e(onDownloadFailure)
                            true
                        }
                    }

                    // Matched without a trailing slash, but the JSON is taken after
                    // "download-all/"; unlike the single downloads, this branch shows no loading
                    // dialog.
                    request?.url.toString().contains("download-all") -> {
                        try {
                            if (!getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "purchased",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "monthlySubscribed",
                                    false
                                ) &&
                                !getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                    "sixMonthSubscribed",
                                    false
                                )
                            ) {

                                if (getPrefs(this@PushNotiSideBySideActivity).getBoolean(
                                        "appReviewLoginCheck",
                                        false
                                    )
                                ) {

                                    val decodedUrl = URLDecoder.decode(
                                        request?.url.toString().replace("+", "%2B"),
                                        StandardCharsets.UTF_8.name()
                                    )
                                    // The confirm action DownloadAllImagesAction takes the
                                    // response first and the activity second, with 0 for the
                                    // review case and 1 for paying users.
                                    val response = Json.decodeFromString<DownloadAllImageResponse>(
                                        decodedUrl.substringAfter("download-all/")
                                    )

                                    showDownloadDialog(
                                        DownloadAllImagesAction(response, this@PushNotiSideBySideActivity, 0)
                                    )

                                    true
                                } else {
                                    // Alternate between the two premium screens
                                    if (viewModel.appPreferences
                                            .getPremiumPageCount() % 2 == 0
                                    ) {
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumNewActivity::class.java
                                            )
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@PushNotiSideBySideActivity,
                                                PremiumActivity::class.java
                                            )
                                        )
                                    }

                                    val premiumPreferences = viewModel.appPreferences
                                    premiumPreferences.setPremiumPageCount(
                                        premiumPreferences.getPremiumPageCount() + 1
                                    )

                                    true
                                }
                            } else {
                                val mBundle = Bundle()
                                mBundle.putString(
                                    "flow_name",
                                    "download on webview deeplink download"
                                )
                                // Logged as downloadAllTriggered, separate from the
                                // single-download event.
                                getAnalytics(this@PushNotiSideBySideActivity)
                                    .logEvent("downloadAllTriggered", mBundle)

                                val decodedUrl = URLDecoder.decode(
                                    request?.url.toString().replace("+", "%2B"),
                                    StandardCharsets.UTF_8.name()
                                )
                                val response = Json.decodeFromString<DownloadAllImageResponse>(
                                    decodedUrl.substringAfter("download-all/")
                                )

                                showDownloadDialog(
                                    DownloadAllImagesAction(response, this@PushNotiSideBySideActivity, 1)
                                )
                                true
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            true
                        }
                    }

                    // Sharing has no purchase check; the decoded link goes to a background
                    // coroutine when a network is reported, otherwise to the no-connection dialog.
                    request?.url.toString().contains("share/") -> {
                        try {
                            val mBundle = Bundle()
                            mBundle.putString(
                                "flow_name",
                                "share image triggered by calling share deeplink"
                            )
                            getAnalytics(this@PushNotiSideBySideActivity)
                                .logEvent("share_triggered", mBundle)

                            Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                            val decodedUrl = URLDecoder.decode(
                                request?.url.toString().replace("+", "%2B"),
                                StandardCharsets.UTF_8.name()
                            )
                            val jsonString =
                                decodedUrl.substringAfter("share/")

                            val response = Json.decodeFromString<DownloadResponse>(jsonString)

                            // Checked again at share time; as in handleIntent, a failed query
                            // counts as connected.
                            val isNetworkAvailable = try {
                                val connectivityManager =
                                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val networkInfo = connectivityManager.activeNetworkInfo
                                networkInfo != null && networkInfo.isConnected
                            } catch (e: Exception) {
                                e.printStackTrace()
                                true
                            }

                            if (isNetworkAvailable) {

                                // A null link is passed on as an empty string.
                                val imageUrl = response.link?:""

                                // ReportPushStateCoroutine runs on the IO dispatcher within
                                // lifecycleScope, with the activity, the link and null as its
                                // arguments.
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = ReportPushStateCoroutine(this@PushNotiSideBySideActivity, imageUrl, null) as suspend CoroutineScope.() -> Unit
                                )
                            } else {
                                // Offline: the no-connection dialog's OK runs
                                // DownloadResponseAction with code 8.
                                showPermissionDialog(
                                    DownloadResponseAction(this@PushNotiSideBySideActivity, response, 8)
                                )
                            }
                            true
                        } catch (e: Exception) {
                            Timber.e(e)
                            true
                        }

                    }

                    // Returns to MainActivity and finishes, like the back button, but without the
                    // default back handling.
                    request?.url.toString().contains("go-back") -> try {
                        startActivity(Intent(this@PushNotiSideBySideActivity, MainActivity::class.java))
                        finish()

                        true
                    } catch (e: Exception) {

                        Timber.e(e)
                        true
                    }

                    // Same flow as share/ but for video: double decoding as in download-video/,
                    // ReportPushStateAltCoroutine when online and action code 9 when offline.
                    request?.url.toString().contains("share-video") -> {
                        try {
                            val mBundle = Bundle()
                            mBundle.putString(
                                "flow_name",
                                "share video triggered by calling share-video deeplink"
                            )
                            getAnalytics(this@PushNotiSideBySideActivity)
                                .logEvent("share_triggered", mBundle)

                            Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                            val decodedUrl = URLDecoder.decode(
                                request?.url.toString().replace("+", "%2B"),
                                StandardCharsets.UTF_8.name()
                            )
                            Timber.d("Decoded URL: $decodedUrl")

                            // Extract JSON string
                            var jsonString = decodedUrl.substringAfter("share-video/")
                            Timber.d("Extracted string: $jsonString")

                            // Decode once more unless it is already a JSON object
                            if (!jsonString.startsWith("{") || !jsonString.endsWith("}")){
                                jsonString = URLDecoder.decode(jsonString, StandardCharsets.UTF_8.name())
                            }

                            Timber.d("Final JSON string: $jsonString")


                            val response = Json.decodeFromString<DownloadResponse>(jsonString)

                            val isNetworkAvailable = try {
                                val connectivityManager =
                                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val networkInfo = connectivityManager.activeNetworkInfo
                                networkInfo != null && networkInfo.isConnected
                            } catch (e: Exception) {
                                e.printStackTrace()
                                true
                            }

                            if (isNetworkAvailable) {
                                val videoUrl = response.link?:""

                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = ReportPushStateAltCoroutine(this@PushNotiSideBySideActivity, videoUrl, null) as suspend CoroutineScope.() -> Unit
                                )
                            } else {
                                showPermissionDialog(
                                    DownloadResponseAction(this@PushNotiSideBySideActivity, response, 9)
                                )
                            }
                            true
                        } catch (onDownloadFailure: Exception) {
                            // Among the branches, only this one calls Analytics.dismissDialog in
                            // its catch.
                            Timber.e(onDownloadFailure)
                            Analytics.dismissDialog()
                            true
                        }
                    }

                    // Here apostrophes become %27 and '+' is not protected, so URLDecoder turns
                    // any '+' in the message into a space, while %27 decodes back to an
                    // apostrophe.
                    request?.url.toString().contains("show-toast") -> try {
                        Analytics.showDialog(GradientCompanion.Companion, this@PushNotiSideBySideActivity, true)

                        val decodedUrl = URLDecoder.decode(
                            request?.url.toString().replace("'", "%27"),
                            StandardCharsets.UTF_8.name()
                        )
                        val jsonString = decodedUrl.substringAfter("show-toast/")

                        val response = Json.decodeFromString<ToastResponse>(jsonString)

                        // A 200 ms one-shot vibration at the default amplitude accompanies the
                        // message; VibrationEffect needs API level 26.
                        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
                        )

                        // A null message gives an empty dialog body; the loading dialog is
                        // dismissed right after the error dialog is opened.
                        showErrorDialog(this@PushNotiSideBySideActivity, response.message ?: "")
                        Analytics.dismissDialog()
                        true
                    } catch (e: Exception) {
                        Timber.e(e)
                        true
                    }

                    else -> true

                }
            }
        }

        // The client is installed before this load, so onPageFinished injects the payload once
        // this page has loaded.
        Timber.d(htmlUrl)
        webView.loadUrl(htmlUrl)
    }

    /**
     * Asks for confirmation before a download: back and outside taps cannot dismiss the dialog, OK
     * closes it and passes onGranted to ensurePermissions, and Cancel only closes it.
     */
    fun showDownloadDialog(onGranted: () -> Unit) {
        val binding = DialogDownloadBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(binding.root)
        builder.setCancelable(false)
        val alertDialog = builder.show()
        binding.buttonOk.setOnClickListener {
            alertDialog.dismiss()
            ensurePermissions(this, onGranted)
        }
        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Same as showDownloadDialog, but with the video layout.
     */
    fun showDownloadVideoDialog(onGranted: () -> Unit) {
        val binding = DialogDownloadVideoBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(binding.root)
        builder.setCancelable(false)
        val alertDialog = builder.show()
        binding.buttonOk.setOnClickListener {
            alertDialog.dismiss()
            ensurePermissions(this, onGranted)
        }
        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * No permission is requested here: OK closes the no-connection dialog and calls onContinue
     * directly, Cancel only closes it, and back or outside taps do nothing.
     */
    fun showPermissionDialog(onContinue: () -> Unit) {
        val binding = DialogNoConnectionBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(binding.root)
        builder.setCancelable(false)
        val alertDialog = builder.show()
        binding.buttonOk.setOnClickListener {
            alertDialog.dismiss()
            onContinue()
        }
        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }
    /**
     * Shows errorMessage under a fixed title taken from resources; the dialog is not cancelable,
     * so only the OK button, handled by DialogDismissListener(1), closes it.
     */
    fun showErrorDialog(context: PushNotiSideBySideActivity, errorMessage: String) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(context.getString(R.string.instant_generation_error_title))
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(R.string.action_ok), DialogDismissListener(1))
        builder.create().show()
    }

}
