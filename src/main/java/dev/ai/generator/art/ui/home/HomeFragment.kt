/*
 * Hosts the home screen as a WebView that loads a bundled HTML page and talks to it both ways: the
 * page calls into Kotlin through the "AndroidBridge" JavaScript interface, and Kotlin calls back
 * into the page by loading "javascript:" URLs such as loadPage, generateImage, reloadPage and
 * feedText. onViewCreated does the setup in a fixed order: read push extras, create the billing
 * helper and the preferences handle, work out premium and ad state, then check connectivity and
 * load the page. Premium and ad state live in the activity-scoped SplashViewModel and are
 * recomputed from purchase flags and daily usage counters whenever generation, regeneration or
 * onResume needs them. onResume pushes that state into the page and resets the daily counters when
 * the calendar date changes. The companion object and the one-line wrappers near the end expose
 * these functions under the names other helpers call.
 */
package dev.ai.generator.art.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import base.BaseValues
import app.billing.BillingManager
import coil.load
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.modernstorage.permissions.RequestAccess
import com.google.modernstorage.permissions.StoragePermissions
import databinding.DialogExitBinding
import databinding.DialogInfoBinding
import databinding.DialogNoticeBinding
import databinding.DialogWallpaperBinding
import databinding.NoInternetBinding
import databinding.WebViewHolder
import databinding.YourDialogBinding
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.GenerateImageData
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity
import dev.ai.generator.art.ui.worker.NotificationWorker
import app.splash.SplashViewModel
import app.splash.WebAppBridge
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.json.JSONObject
import app.media.StoragePermissionChecker
import timber.log.Timber
import webclient.CustomWebChromeClient

/**
 * Extends BaseHomeFragment, which supplies members used here but not declared here, such as
 * setWallpaper, adsLoadCoroutine and testAdsLoadCoroutine.
 */
class HomeFragment : BaseHomeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws NullPointerException if it
     * is read outside that window, for example from a callback that fires after the view is gone.
     */
    private var _binding: WebViewHolder? = null
    val binding get() = _binding!!
    lateinit var mBaseValues: BaseValues
    /**
     * Assigned in onViewCreated, so getPremium throws if it is read before then.
     */
    private var activityHelper: BillingManager? = null
    val getPremium get() = activityHelper!!
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Scoped to the host activity, so isPremium, showAds, theme, pageParams and lastMessage are
     * shared with the activity and outlive this fragment's view.
     */
    val viewModel: SplashViewModel by activityViewModels()
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    /**
     * Built on first use, which is the first checkStoragePermissions call, by a provider cast to
     * the StoragePermissionChecker factory type.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionManager by lazy(
        HomeDependencyLambda(this, 7) as () -> StoragePermissionChecker
    )

    /**
     * onActivityResult matches this code to pick out the speech recognizer's result.
     */
    private val speechRequestCode = 10

    /**
     * Both Firebase handles are resolved lazily: remoteConfig on the first onResume, and analytics
     * on the first regenerate over the limit or the first getAnalytics call.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val remoteConfig: Lazy<FirebaseRemoteConfig> =
        lazy(ServiceProviderLambda.remoteConfigProvider as () -> FirebaseRemoteConfig)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val analytics: Lazy<FirebaseAnalytics> =
        lazy(ServiceProviderLambda.secondaryProvider as () -> FirebaseAnalytics)

    fun getAnalytics(): FirebaseAnalytics = analytics.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = WebViewHolder.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    /**
     * Sets viewModel.isPremium and viewModel.showAds. The purchase keys and the review-login key
     * come from this fragment's preference file, while the usage counters come from
     * appPreferences. It needs sharedPreferences, so it can only run after onViewCreated has
     * assigned it.
     */
    private fun checkSubscriptionState() {
        val isPrefsSubscribed = sharedPreferences.getBoolean("purchased", false)
        val isMonthlySubscribed = sharedPreferences.getBoolean("monthlySubscribed", false)
        val isSixMonthSubscribed = sharedPreferences.getBoolean("sixMonthSubscribed", false)
        val isDebugConsume = sharedPreferences.getBoolean("fullAppConsumable", false)
        // The review-login flag is not part of shouldHideAds; it is handled in the else branch,
        // where it makes the user premium and turns ads off.
        val isAdmin = sharedPreferences.getBoolean("appReviewLoginCheck", false)
        // Premium when the user has any active purchase
        val shouldHideAds = isPrefsSubscribed || isMonthlySubscribed || isSixMonthSubscribed ||
                isDebugConsume

        if (shouldHideAds) {
            viewModel.isPremium = true
            viewModel.showAds = viewModel.appPreferences.isAdsEnabled()
        } else {
            viewModel.isPremium = isAdmin
            if (isAdmin) {
                viewModel.showAds = false
            } else {
                // A non-premium user who has used up the daily free quota gets ads switched off.
                // For example, DAILY_FREE_USAGES 4 and FREE_USE 3 give 4 > 3, so showAds is false;
                // at 3 and 3 the test fails and ads follow isAdsEnabled.
                if (viewModel.appPreferences.sharedPreferences.getInt("DAILY_FREE_USAGES", 0) >
                    viewModel.appPreferences.sharedPreferences.getInt("FREE_USE", 0)
                ) {
                    viewModel.showAds = false
                } else {
                    viewModel.showAds = viewModel.appPreferences.isAdsEnabled()
                }
            }
        }
    }

    /**
     * Checks the same four keys as shouldHideAds but not appReviewLoginCheck, so a review-login
     * user counts as having no purchase in generateImage.
     */
    private fun hasActivePurchase(): Boolean {
        return sharedPreferences.getBoolean("purchased", false) ||
                sharedPreferences.getBoolean("monthlySubscribed", false) ||
                sharedPreferences.getBoolean("sixMonthSubscribed", false) ||
                sharedPreferences.getBoolean("fullAppConsumable", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ensure Dark Mode is Respected
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The night mask isolates the UI mode bits; any value other than NIGHT_YES, including
        // UNDEFINED, gives "light". The string is later added to the page URL as a bare "&dark" or
        // "&light" token.
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                viewModel.theme = "dark"
            }

            else -> {
                viewModel.theme = "light"
            }
        }
        // Remote debugging of WebView content is enabled only when the installed app is marked
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Subscribes to a topic suffixed with the current language and, below, to the general
        // topic. The outcome of each is only logged, and a failure is not retried.
        Firebase.messaging.subscribeToTopic("ai.hug.kiss.video.generator.maker_" + viewModel.appPreferences.getLanguage()).addOnCompleteListener { task ->
            var msg = "1ct Topic subscribed"
            if (!task.isSuccessful) {
                msg = "1ct Topic Subscription failed"
            }
            Timber.d(msg)
        }
        Firebase.messaging.subscribeToTopic("ai.hug.kiss.video.generator.maker").addOnCompleteListener { task ->
            var msg = "Topic subscribed"
            if (!task.isSuccessful) {
                msg = "Topic Subscription failed"
            }
            Timber.d(msg)
        }
        // Reads the notification extras from the activity's launch intent; a plain launch has
        // none, so every value is null.
        val intent = requireActivity().intent
        val TITLE = intent?.getStringExtra("title")
        val BODY = intent?.getStringExtra("body")
        val deepLinkPushMessage = intent?.getStringExtra("deeplink")
        val payload = intent?.getStringExtra("payload")
        Timber.d("Title noti 1 ${TITLE} " + "\nBody noti ${BODY} " + "\ndeeplink ${deepLinkPushMessage} " + "\npayload ${payload}")
        // Only deeplinks containing this marker redirect. CLEAR_TASK with NEW_TASK starts the
        // side-by-side activity as a fresh task and clears the current one, yet the rest of
        // onViewCreated still runs after startActivity.
        if (deepLinkPushMessage != null && deepLinkPushMessage.contains("home-pushmessage-sidebyside")) {
            viewModel.openedFromPush = true
            val i = Intent(requireContext(), PushNotiSideBySideActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("payload", payload)
            }

            startActivity(i)
        }
        mBaseValues = BaseValues(requireContext(), 3)
        // Both assignments must come before checkSubscriptionState below and before any other
        // method that reads sharedPreferences or getPremium.
        activityHelper = BillingManager(requireContext(), requireActivity())
        sharedPreferences = requireContext().getSharedPreferences(
            "ai.hug.kiss.video.generator.maker",
            Context.MODE_PRIVATE
        )

        checkSubscriptionState()
        // Check for Internet Connectivity
        val hasActiveInternetConnection = hasActiveInternetConnection()
        // When offline, the dialog's retry calls checkNetworkAndLoad, which checks the network
        // again before setting up the WebView.
        if (hasActiveInternetConnection) {
            // Check Connectivity
            checkNetworkAndLoad()
        } else { // Show No internet dialog
            showNoInternetDialog { checkNetworkAndLoad() }
        }
        val adPurchased = sharedPreferences.getBoolean("purchased", false)
        val adMonthlySubscribed = sharedPreferences.getBoolean("monthlySubscribed", false)
        val adSixMonthSubscribed = sharedPreferences.getBoolean("sixMonthSubscribed", false)
        val adFullAppConsumable = sharedPreferences.getBoolean("fullAppConsumable", false)
        val adAppReviewLoginCheck = sharedPreferences.getBoolean("appReviewLoginCheck", false)
        // AdMob is initialised only for users with none of the five flags set and with ads enabled
        // in appPreferences; purchasers and review-login users never initialise it here.
        if (!(adPurchased || adMonthlySubscribed || adSixMonthSubscribed || adFullAppConsumable || adAppReviewLoginCheck)) {
            if (viewModel.appPreferences.isAdsEnabled()) {
                // Initialize AdMob Here
                MobileAds.initialize(requireContext(), InitializationListener(this))
            }
        }

        // Reset the premium-from-settings flag
        sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
        // Observed with viewLifecycleOwner, so the observer is removed automatically when the view
        // is destroyed.
        viewModel.state.asStateFlow().asLiveData()
            .observe(viewLifecycleOwner) { handleAppState() }
        // Counts how many times onViewCreated has run, adding 1 on each run and starting from 0
        // when the key is absent.
        val appLoadTimes = sharedPreferences.getInt("total_appload", 0)
        val appTimesLoaded = appLoadTimes + 1
        sharedPreferences.edit()
            .putInt("total_appload", appTimesLoaded).apply()
        // The page parameters and "&apppage=home" are appended to the existing viewModel string
        // rather than replacing it.
        viewModel.pageParams =
            viewModel.pageParams + mBaseValues.getQueryParams(requireContext()) + "&apppage=home"
        // First launch: mark it as done and add the pass parameter
        if (viewModel.appPreferences.sharedPreferences.getBoolean("FIRST_TIME_LAUNCH", true)) {
            // FIRST_TIME_LAUNCH is cleared only for users without a purchase. For a purchaser it
            // stays true, so this branch is taken on every launch and the notification worker in
            // the else branch is never scheduled for them.
            if (!(adPurchased || adMonthlySubscribed || adSixMonthSubscribed || adFullAppConsumable || adAppReviewLoginCheck)) {
                val prefs = viewModel.appPreferences.sharedPreferences.edit()
                prefs.putBoolean("FIRST_TIME_LAUNCH", false)
                prefs.apply()
                viewModel.pageParams =
                    viewModel.pageParams + "&pass=1"
            }
        } else {
            // Schedule the daily notification worker
            val channel = NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT)
            requireActivity().getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(true)
                .build()
            // Runs every 24 hours, but only while the device is connected and charging. KEEP
            // leaves an already enqueued "NotificationWorker" untouched, so later launches do not
            // reset its schedule.
            val notificationWork = PeriodicWorkRequest.Builder(
                NotificationWorker::class.java, 24L, TimeUnit.HOURS
            ).setConstraints(constraints).build()
            Timber.tag("WorkManager").i(notificationWork.toString())
            WorkManager.getInstance(requireContext())
                .enqueueUniquePeriodicWork("NotificationWorker", ExistingPeriodicWorkPolicy.KEEP, notificationWork)
        }
        // Generate Unique ID
        val deviceId = viewModel.appPreferences.getDeviceId()
        // A random UUID is written under "UUID" only when getDeviceId returns null or empty, so an
        // existing id is kept.
        if (deviceId == null || deviceId.isEmpty()) {
            val editor = viewModel.appPreferences.sharedPreferences.edit()
            editor.putString("UUID", UUID.randomUUID().toString())
            editor.apply()
        }
        // Tied to viewLifecycleOwner. It replaces the default back behaviour with the exit dialog
        // for as long as this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showExitDialog()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView() {
        val baseContext = requireContext()
        binding.webView.apply {
            addJavascriptInterface(
                WebAppBridge(
                    baseContext,
                    binding.webView,
                    viewModel.appPreferences,
                    { _, _ -> generateImage() },
                    { }
                ), "AndroidBridge"
            )
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            // File-scheme pages cannot read other files or reach other origins. LOAD_NO_CACHE
            // fetches every resource from the network instead of the cache.
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            settings.blockNetworkLoads = false
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Links are decided in three steps: HomeWebViewClient's own handling comes first, then
            // the two fixed hosts load inside the WebView, and any other URL opens in a Custom Tab
            // and returns true so the WebView does not load it.
            webViewClient = object : HomeWebViewClient(binding.webView, this@HomeFragment) {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest
                ): Boolean {
                    // The page's own links (HomeWebViewClient's markers) first
                    if (super.shouldOverrideUrlLoading(view, request)) return true
                    if (Uri.parse(request.url.toString()).host == "anime-art.example" || Uri.parse(
                            request.url.toString()
                        ).host == "hug-kiss.example"
                    ) {
                        // Load the page in the WebView
                        return false
                    }
                    // Otherwise, open the link in Chrome Custom Tabs
                    CustomTabsIntent.Builder().build()
                        .launchUrl(baseContext, request.url)
                    return true
                }
            }
            webChromeClient = CustomWebChromeClient()
            // The query string carries the page parameters, app identity, language, theme token,
            // stored plan, "g" (default "woman"), style count (default 3) and device id. A missing
            // language or device id is written into the URL as the text "null".
            loadUrl(
                "file:///android_asset/ai-anime-art-web/anime-aiart-video-home.html" + mBaseValues.getQueryParams(
                    requireContext()
                ) +
                        "&appname=ai.hug.kiss.video.generator.maker" + "&lang=" + viewModel.appPreferences.getLanguage() + "&" + viewModel.theme + "&simcountry=in" + "&versioncode=36" + "&nameofapp=AI Moments Creator" + "&prefs=" + sharedPreferences.getString(
                    "prefsPlan", ""
                ) + "&g=" + sharedPreferences.getString("g", "woman") + "&stylesnum=" + viewModel.appPreferences.sharedPreferences.getInt(
                    "STYLES_NUM", 3
                ) + "&deviceid=" + viewModel.appPreferences.getDeviceId()
            )
        }
    }

    /**
     * Repeats until online: each failed check opens a new no-internet dialog whose retry calls
     * this method again, and setUpWebView runs only once a connection is found.
     */
    fun checkNetworkAndLoad() {
        val hasActiveInternetConnectionCheck = hasActiveInternetConnection()
        if (hasActiveInternetConnectionCheck) {
            setUpWebView()
        } else { // Show No internet dialog
            showNoInternetDialog {
                checkNetworkAndLoad()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back; only the close button
     * dismisses it.
     */
    private fun showPaywall() {
        val paywallBinding = YourDialogBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(paywallBinding.root)
            setCancelable(false)
        }.show().let { dialog ->
            dialog.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_bg)
            // Load the gif
            paywallBinding.gifImage.load(R.mipmap.app_logo)
            paywallBinding.closeButton.setOnClickListener {
                // Close the dialog
                dialog.dismiss()
            }
        }
    }

    private fun handleAppState() {
    }

    /**
     * The retry button's handler gets the dialog and onRetry. Exit dismisses the dialog and
     * finishes the whole activity.
     */
    fun showNoInternetDialog(onRetry: () -> Unit) {
        val noInternetBinding = NoInternetBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(noInternetBinding.root)
            setCancelable(false)
        }.show().let {
            noInternetBinding.retryButton.setOnClickListener(ConnectivityClickListener(this, it, onRetry, 0))
            noInternetBinding.exitButton.setOnClickListener { _ ->
                it.dismiss()
                requireActivity().finish()
            }
        }
    }

    /**
     * The continue button dismisses the dialog and then runs onContinue; the cancel button only
     * dismisses, so onContinue never runs.
     */
    fun showInfoDialog(onContinue: () -> Unit) {
        val infoBinding = DialogInfoBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(infoBinding.root)
            setCancelable(false)
        }.show().let {
            infoBinding.continueButton.setOnClickListener { _ ->
                it.dismiss()
                onContinue.invoke()
            }
            infoBinding.cancelButton.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }

    /**
     * Works like showInfoDialog but inflates the notice layout.
     */
    fun showNoticeDialog(onContinue: () -> Unit) {
        val noticeBinding = DialogNoticeBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(noticeBinding.root)
            setCancelable(false)
        }.show().let {
            noticeBinding.continueButton.setOnClickListener { _ ->
                it.dismiss()
                onContinue.invoke()
            }
            noticeBinding.cancelButton.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }

    fun showExitDialog() {
        val exitBinding = DialogExitBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(exitBinding.root)
            setCancelable(false)
        }.show().let {
            // The exit button's handler receives the dialog itself, so it can dismiss it.
            exitBinding.exitButton.setOnClickListener(HomeClickListener(this, it, 1))
            exitBinding.cancelButton.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }

    /**
     * The only way to close the dialog is the OK button, because it is not cancelable.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.error_dialog_title))
            setMessage(message)
            setCancelable(false)
            setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    fun showSetWallpaperDialog(imageUrl: String, target: String) {
        // setWallpaper runs in lifecycleScope on the IO dispatcher, so the image work stays off
        // the main thread and is cancelled if the fragment is destroyed.
        val applyWallpaper = { lifecycleScope.launch(Dispatchers.IO) { setWallpaper(imageUrl, target) } }
        val wallpaperBinding = DialogWallpaperBinding.inflate(layoutInflater, null, false)
        AlertDialog.Builder(requireContext()).apply {
            setView(wallpaperBinding.root)
            setCancelable(false)
        }.show().let {
            wallpaperBinding.previewImage.load(imageUrl)
            // "home" and "lock" get their own titles; any other target string, including "both",
            // gets the combined title.
            if (target == "home") {
                wallpaperBinding.titleText.text = getString(R.string.wallpaper_title_home)
            } else if (target == "lock") {
                wallpaperBinding.titleText.text = getString(R.string.wallpaper_title_lock)
            } else {
                wallpaperBinding.titleText.text = getString(R.string.wallpaper_title_both)
            }
            wallpaperBinding.applyButton.setOnClickListener { _ ->
                it.dismiss()
                applyWallpaper.invoke()
            }
            wallpaperBinding.cancelButton.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }

    fun launchInAppReview() {
        val reviewManager = ReviewManagerFactory.create(requireActivity())
        // The review flow launches only if the request task succeeded; a failed request is dropped
        // without logging.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

    fun checkStoragePermissions(onGranted: () -> Unit) {
        // If any of the image or document permissions is missing, the callback is parked in
        // pendingOnGranted and the system request is launched; permissionsLauncher runs the
        // callback only when access is granted. permissionsList is used only for logging.
        val permissionTypes = listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Document)
        if (!permissionManager.hasPermissions(permissionTypes)) {
            val permissionsList = StoragePermissions.getPermissions(
                StoragePermissions.Action.READ_AND_WRITE, listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Document),
                StoragePermissions.CreatedBy.Self
            )
            Timber.d("permissionsList " + permissionsList.joinToString())
            pendingOnGranted = onGranted
            permissionsLauncher.launch(
                RequestAccess.Args(
                    StoragePermissions.Action.READ_AND_WRITE, listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Document),
                    StoragePermissions.CreatedBy.Self
                )
            )
        } else {
            onGranted.invoke()
        }
    }

    /**
     * Gates generation by quota. For a user without a purchase over the quota, for example
     * DAILY_FREE_USAGES 6 against FREE_USE 5, a premium screen opens instead: PremiumActivity when
     * the page count is even, PremiumNewActivity when it is odd. The count is then incremented so
     * the next attempt shows the other screen. Purchasers are checked against the "other" counter
     * and see the paywall dialog when it is exceeded.
     */
    fun generateImage() {
        checkSubscriptionState()
        val store = viewModel.appPreferences
        if (!hasActivePurchase()) {
            Timber.d("Testtfdtf")
            if (store.sharedPreferences.getInt("DAILY_FREE_USAGES", 0) > store.sharedPreferences.getInt("FREE_USE", 0)) {
                if (store.getPremiumPageCount() % 2 == 0) {
                    startActivity(Intent(requireContext(), PremiumActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), PremiumNewActivity::class.java))
                }
                store.setPremiumPageCount(store.getPremiumPageCount() + 1)
                return
            }
            sendGenerateRequest()
            return
        }
        if (store.getDailyFreeOther() > store.sharedPreferences.getInt("FREE_USE_OTHER", 0)) {
            showPaywall()
        } else {
            sendGenerateRequest()
        }
    }

    /**
     * The FCM token is included only when AI_ART_FCM_TOKEN_FLAG is set; otherwise an empty string
     * is sent. The JSON is passed to the page's generateImage inside a JavaScript template
     * literal.
     */
    private fun sendGenerateRequest() {
        val store = viewModel.appPreferences
        val data = GenerateImageData(
            if (store.sharedPreferences.getBoolean("AI_ART_FCM_TOKEN_FLAG", false))
                store.sharedPreferences.getString("FCM_TOKEN", null) else ""
        )
        val script = "javascript:generateImage(`" +
                Json.encodeToString(GenerateImageData.Companion.serializer(), data) + "`)"
        binding.webView.loadUrl(script)
        Timber.d(script)
    }

    /**
     * Purchasers and review-login users go to the per-mode limit check. Users without a purchase
     * who are over the daily quota get an analytics event and a premium screen. Here the parity is
     * reversed from generateImage: an even count opens PremiumNewActivity. Anyone else either gets
     * the page's ad popup or a plain reload, depending on isAdsEnabled.
     */
    fun regenerate() {
        checkSubscriptionState()
        val store = viewModel.appPreferences
        if (hasActivePurchase() || sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
            reloadPageOrShowLimit()
            return
        }
        if (store.sharedPreferences.getInt("DAILY_FREE_USAGES", 0) > store.sharedPreferences.getInt("FREE_USE", 0)) {
            val bundle = Bundle().apply {
                putString(
                    "flow_name",
                    "regenerate premium page called after exceeding daily limit MainActivity"
                )
            }
            analytics.value.logEvent("premium_triggered", bundle)
            // A failure to start either premium activity is logged, and the page count is then
            // left unchanged because the increment is skipped.
            try {
                if (store.getPremiumPageCount() % 2 == 0) {
                    startActivity(Intent(requireContext(), PremiumNewActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), PremiumActivity::class.java))
                }
                store.setPremiumPageCount(store.getPremiumPageCount() + 1)
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            }
            return
        }
        if (store.isAdsEnabled()) {
            binding.webView.loadUrl("javascript:openAdPopup()")
        } else {
            binding.webView.loadUrl("javascript:reloadPage()")
        }
    }

    // Shows the limit dialog when the current mode's daily limit is used up, else reloads the page
    private fun reloadPageOrShowLimit() {
        val store = viewModel.appPreferences
        // viewModel.lastMessage picks which counters are compared. For example, "modeB" with
        // DAILY_FREE_BETA 3 and FREE_USE_BETA 2 gives 3 > 2, so the paywall opens; any value other
        // than "modeB" or "modeD" uses the "other" counter.
        val limitReached = when (viewModel.lastMessage) {
            "modeB" -> store.sharedPreferences.getInt("DAILY_FREE_BETA", 0) >
                    store.sharedPreferences.getInt("FREE_USE_BETA", 0)

            "modeD" -> store.sharedPreferences.getInt("DAILY_FREE_DELTA", 0) >
                    store.sharedPreferences.getInt("FREE_USE_DELTA", 0)

            else -> store.getDailyFreeOther() > store.sharedPreferences.getInt("FREE_USE_OTHER", 0)
        }
        if (limitReached) {
            showPaywall()
        } else {
            binding.webView.loadUrl("javascript:reloadPage()")
        }
    }

    fun startSpeechRecognition() {
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // The recognizer's result comes back in onActivityResult under speechRequestCode.
        startActivityForResult(speechIntent, speechRequestCode)
    }

    /**
     * A scale of -1 on an axis mirrors the image across it, and filtering is on. With both flags
     * false the matrix is the identity.
     */
    fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1.0f else 1.0f, if (vertical) -1.0f else 1.0f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * createBitmap sizes the output to the bounds of the rotated image, so turning a 100x50 bitmap
     * by 90 degrees gives a 50x100 bitmap.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * JSONObject.quote turns the URI into an escaped, quoted JavaScript string literal, so quotes
     * in the URI cannot break the call. loadUrl runs on the Main dispatcher because WebView must
     * be used from the UI thread.
     */
    fun feedCameraImage(imageUri: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding.webView.loadUrl("javascript:feedCamera(" + JSONObject.quote(imageUri) + ")")
            }
        }
    }

    /**
     * Works like feedCameraImage but calls the page's feedGallery function.
     */
    fun feedGalleryImage(imageUri: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding.webView.loadUrl("javascript:feedGallery(" + JSONObject.quote(imageUri) + ")")
            }
        }
    }

    /**
     * PickVisualMediaRequest with no arguments asks for both images and videos. The gallery and
     * camera launchers differ only in the mode number they pass to HomeResultListener.
     */
    fun launchGalleryPicker() {
        galleryLauncher.launch(PickVisualMediaRequest())
    }

    fun launchCameraPicker() {
        cameraLauncher.launch(PickVisualMediaRequest())
    }

    /**
     * Treats the device as online only when there is an active network and it reports connected.
     */
    private fun hasActiveInternetConnection(): Boolean {

        try {
            val connectivityManager = requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // A failed check is treated as connected
        return true
    }

    /**
     * Tries the rewarded ad first, then the interstitial, and if neither is loaded starts loading
     * a test interstitial so a later call may find one.
     */
    fun showRewardedAd() { // If the rewarded ad is still null it hasn't
        // finished loading yet, so fall back to the interstitial ad
        rewardedAd?.let { ad ->
            // Show the ad.
            ad.show(requireActivity()) { }
        } ?: run {
            interstitialAd?.let {
                it.show(requireActivity())
            } ?: run {
                initTestAds()
                Timber.d("The interstitial ad wasn't ready yet.")
            }
            // This log runs every time the rewarded ad is null, even when the interstitial was
            // shown.
            Timber.d("The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * Only the first recognition result is sent to the page; if there are no results, an empty
     * string is sent. Other request codes go straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val text = results?.get(0) ?: ""
            binding.webView.loadUrl("javascript:feedText(" + JSONObject.quote(text) + ")")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The page's removeError is called only when the AI_ART_REMOVE_ERROR flag is set.
        if (viewModel.appPreferences.sharedPreferences.getBoolean("AI_ART_REMOVE_ERROR", false)) {
            binding.webView.loadUrl("javascript:removeError()")
        }
        // Check for active subscriptions
        checkSubscriptionState()
        // The two booleans become the JavaScript literals true or false, and the page state is
        // concatenated as the third argument.
        binding.webView.loadUrl("javascript:loadPage(" + viewModel.showAds + "," + viewModel.isPremium + "," + viewModel.appPreferences.getPageState() + ")")
        Timber.d("javascript:loadPage(" + viewModel.showAds + "," + viewModel.isPremium + "," + viewModel.appPreferences.getPageState() + ")")
        // -------------------------------------------------------------------
        // Daily free usage logic
        //-------------------------------------------------------------------
        if (viewModel.appPreferences.sharedPreferences.getString(
                "CURRENT_DATE",
                null
            ) != LocalDate.now().toString()
        ) {
            viewModel.appPreferences.setCurrentDate(LocalDate.now().toString())
            // DAILY_FREE_USAGES is reset only when DAILY_FREE_LIMIT_CHECK is set; the three
            // per-mode counters are always reset. checkSubscriptionState then runs again because
            // the counters feed showAds.
            if (viewModel.appPreferences.sharedPreferences.getBoolean("DAILY_FREE_LIMIT_CHECK", false)) {
                viewModel.appPreferences.setDailyFreeUsages(0)
            }
            viewModel.appPreferences.setDailyFreeBeta(0)
            viewModel.appPreferences.setDailyFreeDelta(0)
            viewModel.appPreferences.setDailyFreeOther(0)
            checkSubscriptionState()
        }
        // reset clears earlier fetched values, and fetch with a cache expiration of 0 asks for
        // fresh values on every resume. The result goes to HomeResultListener.
        remoteConfig.value.reset()
        remoteConfig.value.fetch(0L).addOnCompleteListener { HomeResultListener(this, 3).onComplete(it) }

        // Change language
        Locale.setDefault(Locale(viewModel.appPreferences.getLanguage() ?: ""))
        val config = resources.configuration
        config.setLocale(Locale(viewModel.appPreferences.getLanguage() ?: ""))
        resources.updateConfiguration(config, resources.displayMetrics)
        val SDK_INT = Build.VERSION.SDK_INT
        if (SDK_INT > 33) {
            val appLocale = LocaleListCompat.forLanguageTags(viewModel.appPreferences.getLanguage() ?: "")
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
    }

    fun initAds() {
        // The rewarded and interstitial loads share one AdRequest, and each load reports to its
        // own callback holding this fragment.
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            getString(R.string.reward_pay),
            adRequest,
            RewardAdLoadCallback(this)
        )
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            InterstitialLoadCallback(this)
        )
    }

    /**
     * Loads an interstitial ad with the AdMob test ad unit ID.
     */
    private fun initTestAds() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "/6499/example/interstitial",
            adRequest,
            TestInterstitialLoadCallback(this)
        )
    }

    /**
     * Holds the callback between launching the permission request and receiving its result; a new
     * request overwrites it.
     */
    private var pendingOnGranted: (() -> Unit)? = null

    /**
     * Registered as property initializers because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionsLauncher =
        registerForActivityResult(RequestAccess()) { granted -> if (granted) pendingOnGranted?.invoke() }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            HomeResultListener(this, 1).onActivityResult(it)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            HomeResultListener(this, 0).onActivityResult(it)
        }

    /**
     * Public so other classes can launch it; PickMultipleVisualMedia returns a list of URIs that
     * goes to HomeResultListener.
     */
    val documentLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
            HomeResultListener(this, 2).onActivityResult(it)
        }

    // Joins: the names HomeWebViewClient and the Java helpers call, on the functions above
    fun requestMediaPermissions(onGranted: () -> Unit) = checkStoragePermissions(onGranted)

    suspend fun imageSaveJob(link: String) = adsLoadCoroutine(link)

    suspend fun videoSaveJob(link: String) = testAdsLoadCoroutine(link)

    /**
     * Both async senders run in lifecycleScope on the IO dispatcher, so the work is cancelled when
     * the fragment is destroyed.
     */
    fun sendEventAsync(link: String) {
        lifecycleScope.launch(Dispatchers.IO) { imageSaveJob(link) }
    }

    fun sendPromptAsync(link: String) {
        lifecycleScope.launch(Dispatchers.IO) { videoSaveJob(link) }
    }

    @Suppress("UNCHECKED_CAST")
    fun showSavedToastTask() {
        // The task block is cast to the launch block type and started on the Main dispatcher.
        lifecycleScope.launch(Dispatchers.Main, block = ShowSavedToastTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun showErrorToastTask() {
        lifecycleScope.launch(Dispatchers.Main, block = ShowErrorToastTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun ImageDownloadJob(response: DownloadResponse) = DownloadResponseLambda(this, response, 0).invoke()

    fun VideoDownloadJob(response: DownloadResponse) = DownloadResponseLambda(this, response, 1).invoke()

    fun showPremiumDialog(onContinue: () -> Unit) = showInfoDialog(onContinue)

    fun showConfirmDialog(onContinue: () -> Unit) = showNoticeDialog(onContinue)

    fun onGenerateClicked() = generateImage()

    fun handleRegenerateClick() = regenerate()

    fun onEmptyAction() = handleAppState()

    fun onFreeUsageUpdated() = checkSubscriptionState()

    fun showInAppReview() = launchInAppReview()

    fun startVoiceInput() = startSpeechRecognition()

    fun showStylePopup(imageUrl: String, source: String) = showSetWallpaperDialog(imageUrl, source)

    companion object {
        @JvmStatic
        fun requestMediaPermissions(fragment: HomeFragment, onGranted: () -> Unit) = fragment.requestMediaPermissions(onGranted)

        @JvmStatic
        fun sendEventAsync(fragment: HomeFragment, link: String) = fragment.sendEventAsync(link)

        @JvmStatic
        fun handleRegenerateClick(fragment: HomeFragment) = fragment.handleRegenerateClick()

        @JvmStatic
        fun rotateBitmap(fragment: HomeFragment, bitmap: Bitmap, degrees: Float) = fragment.rotateBitmap(bitmap, degrees)

        @JvmStatic
        fun flipBitmap(fragment: HomeFragment, bitmap: Bitmap, horizontal: Boolean, vertical: Boolean) =
            fragment.flipBitmap(bitmap, horizontal, vertical)
    }
}
