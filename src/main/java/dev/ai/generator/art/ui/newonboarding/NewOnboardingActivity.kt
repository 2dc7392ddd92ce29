/*
 * Runs the onboarding and paywall flow inside a WebView and decides on launch whether to show that
 * page or forward to MainActivity. onCreate applies the saved language, lets Hilt inject through
 * injectOnCreate, builds the page URL from stored preferences, and then loads it with a JavaScript
 * bridge, shows an offline dialog, or moves on. In the same pass it refreshes purchase flags and
 * starts daily content fetches, each guarded by a date "seed" in SharedPreferences. Prices come
 * from two asynchronous product lookups in buyPremium; showPremiumPrices waits for both before it
 * posts one JSON payload to the page. onPause may post a local notification to non-premium users,
 * and tapping it reopens this activity as the offer page.
 */
package dev.ai.generator.art.ui.newonboarding

import android.Manifest
import android.annotation.SuppressLint
import android.app.LocaleManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingManager
import app.billing.PurchaseManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.main.MainActivity
import jobs.PriceUpdateTask
import timber.log.Timber
import app.history.actions.ObservableFlag
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import premium.onboarding.BillingHelper
import premium.onboarding.DialogShowListener
import premium.onboarding.PremiumIdCallback
import premium.onboarding.UrlClickListener
import premium.onboarding.SubscriptionJsBridge
import tasks.FunctionCheckTask
import base.BaseValues
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Provides its own Hilt component management instead of extending a generated base class.
 * Injection happens once, from the context-available listener, which fires inside the
 * super.onCreate call that injectOnCreate makes. Fields set by onCreate are uninitialized until
 * then.
 */
class NewOnboardingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    lateinit var webView: WebView
    lateinit var sharedPreferences:SharedPreferences
    private lateinit var mbaseValues: BaseValues
    lateinit var checkTask: FunctionCheckTask
    /**
     * Holds the fully built page URL once onCreate reaches that point, and is exposed through the
     * url getter. It stays empty before then.
     */
    private var pendingUrl:String = ""
    /**
     * Gates the onPause notification. It is cleared when this instance is the offer page or has
     * just launched one, so leaving for the offer page does not trigger a nudge.
     */
    var showDismissPage:Boolean = true
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val mainHandler = Handler(Looper.getMainLooper())
   lateinit var newBuyPremium: BillingHelper
    /**
     * Stays null until the matching product-details callback in buyPremium runs. showPremiumPrices
     * returns early while either of these two is null.
     */
    var monthlyData: String? = null
   var sixMonthData: String? = null
    lateinit var getPremium: BillingManager
   companion object {
       /**
        * Looks up the code case-insensitively, using Locale.ROOT so the uppercasing does not
        * depend on the device language. An unknown code comes back unchanged: "eur" gives "€",
        * while "ABC" gives "ABC". Several codes share "$" or "kr", so a symbol cannot be mapped
        * back to one currency. The map is rebuilt on every call.
        */
       fun currencySymbol(code: String): String {
           val map = hashMapOf(
               // Americas
               "USD" to "$",
               "CAD" to "C$",
               "MXN" to "$",
               // Europe
               "EUR" to "€",
               "GBP" to "£",
               "CHF" to "₣",
               "SEK" to "kr",
               "NOK" to "kr",
               "DKK" to "kr",
               "PLN" to "zł",
               "CZK" to "Kč",
               "HUF" to "Ft",
               "RON" to "lei",
               "BGN" to "лв",
               "RUB" to "₽",
               "TRY" to "₺",
               // Asia
               "JPY" to "¥",
               "CNY" to "¥",
               "KRW" to "₩",
               "INR" to "₹",
               "IDR" to "Rp",
               "MYR" to "RM",
               "PHP" to "₱",
               "SGD" to "S$",
               "THB" to "฿",
               "VND" to "₫",
               "HKD" to "HK$",
               "TWD" to "NT$",
               // Oceania
               "AUD" to "A$",
               "NZD" to "NZ$",
               // Middle East
               "AED" to "د.إ",
               "SAR" to "﷼",
               "ILS" to "₪",
               "QAR" to "﷼",
               "BHD" to ".د.ب",
               "KWD" to "د.ك",
               // Latin America
               "BRL" to "R$",
               "ARS" to "$",
               "COP" to "$",
               "CLP" to "$",
               "PEN" to "S/",
               // Africa
               "ZAR" to "R",
               "NGN" to "₦",
               "EGP" to "£",
               "KES" to "KSh",
               "MAD" to "د.م.",
               // Crypto & special
               "XAU" to "XAU",
               "XAG" to "XAG",
               "XDR" to "XDR",
               "BTC" to "₿",
               "ETH" to "Ξ",
           )
           return map[code.uppercase(Locale.ROOT)] ?: code
       }

       // Returns true when the connectivity check itself fails
       @JvmStatic
       fun isOnline(context: Context): Boolean {
           try {
               val connectivityManager =
                   context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                   val networkCapabilities =
                       connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                   if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                       return true
                   }
               } else {
                   @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
                   if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                       return true
                   }
               }
           } catch (e: Exception) {
               return true
           }
           return false
       }

       const val DEFAULT_FLAG = 0

       // Names the Java helpers use.
       @JvmField var requestCode = 0
       @JvmField var pageCount = 0
       @JvmField var INITIAL_VALUE = 0

       /**
        * Alias of isOnline for callers that use this name.
        */
       @JvmStatic
       fun isNetworkAvailable(context: Context): Boolean = isOnline(context)

   }

    /**
     * Set only when the application is itself a Hilt component manager, and cleared in
     * releaseOnDestroy.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Keeps injection to a single run even if the context-available listener fires more than once
     * for this instance.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as NewOnboardingActivity_GeneratedInjector).injectNewOnboardingActivity(this)
            }
        }
    }

    /**
     * Starts three independent purchase checks, and each one writes its boolean flag when its
     * callback runs. A missing preference falls back to the built-in product id. The results
     * arrive later, so the logs below print whatever was stored before, and onPause reads the same
     * flags to decide premium status. The catch covers only failures thrown while starting the
     * checks.
     */
    fun checkSubscription() {
        try{
            Log.d("articleLog","checkSubscription")

            getPremium.checkPurchase(this@NewOnboardingActivity,
                "lifetime",
                sharedPreferences.getString("lifeTime_premiumId", "rstream_premium__iap_ios4") ?: "rstream_premium__iap_ios4"
            ) {
                sharedPreferences.edit().putBoolean("purchased", it).apply()
            }

            getPremium.checkPurchase(this@NewOnboardingActivity,
                "monthly",
                sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios4") ?: "monthly_premium_ios4"
            ) {
                sharedPreferences.edit().putBoolean("monthlySubscribed", it).apply()
            }

            getPremium.checkPurchase(this@NewOnboardingActivity,
                "6month",
                sharedPreferences.getString("six_month_premiumId", "6month_premium_ios4") ?: "6month_premium_ios4"
            ) {
                sharedPreferences.edit().putBoolean("sixMonthSubscribed", it).apply()
            }

                Log.d("purchasedListitem", "premium test: ${sharedPreferences.getBoolean("cookbookPremiumTest", false)}")
                Log.d("purchasedListitem", "premium six: ${sharedPreferences.getBoolean("sixMonthSubscribed", false)}")

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Registers the bridge under the JavaScript name "android" and starts a new check task on the
     * same WebView. Each call replaces checkTask. It runs after loadUrl in onCreate and again
     * through the onUrlLoaded alias.
     */
    fun injectBridge(webView: WebView, url: String) {
                webView.addJavascriptInterface(SubscriptionJsBridge(this,url,webView), "android")
                 checkTask = FunctionCheckTask(webView, 1)
                checkTask.run()
        }
    /**
     * Monitor for the double-checked creation in componentManager().
     */
    private val lock = Any()

    override fun generatedComponent(): Any {
        // The methods identified here depend on the parent class, and must be overridden if
        // this class is inherited.
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the default factory so ViewModels obtained from this activity go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

       @Volatile
    private var componentManager: ActivityComponentManager? = null
       /**
        * Uses double-checked locking on a volatile field, so concurrent callers still get one
        * ActivityComponentManager per activity instance.
        */
       fun componentManager(): ActivityComponentManager {
            if (componentManager == null) {
                synchronized(lock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            return componentManager!!
        }

    /**
     * Overrides the language only when the first current locale is English and differs from the
     * requested one. For example, a current locale of en_US and a saved "fr" sets the default
     * locale to French. It then sets per-app locales through LocaleManager on Android 13 and
     * above, or rewrites the resources configuration on older versions. Any other current language
     * returns without changes.
     */
    fun applyLocale(context: Context, locale: Locale) {
        try {
            val resources = context.resources
            val configuration = resources.configuration
            val currentLocale = configuration.locales.get(0)
            if (currentLocale == locale) return

            // Only override when the current app language is English
            val isCurrentEnglish = currentLocale.language == Locale("en").language
            if (!isCurrentEnglish) return  // User selected non-English app language; don't override

            // Save and apply new locale on top
            Locale.setDefault(locale)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val localeManager = context.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager
                localeManager?.applicationLocales = android.os.LocaleList(locale)
            } else {
                val config = Configuration(configuration)
                config.setLocales(android.os.LocaleList(locale))
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        try {
            // Reads a local handle because the sharedPreferences field is not assigned until after
            // injection and setContentView. It is the same package-named file.
            val sharedPref = getSharedPreferences(packageName, MODE_PRIVATE)
            val language = sharedPref.getString("languageset", "en")

            val locale = language?.let { Locale(it) }

            // The "en" check skips the override call for the default language. applyLocale would
            // otherwise compare en_US with a bare "en" locale, which are not equal.
            if (language != "en") {
                locale?.let { applyLocale(this, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must come before setContentView and anything that relies on injected members, because it
        // performs super.onCreate and, with it, the Hilt injection.
        injectOnCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_new_onboarding)
        // With edge-to-edge enabled, this pads the root by the system-bar insets so the WebView is
        // not drawn under them. The layout must contain R.id.main because of the !!.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        mbaseValues = BaseValues(this, 3)
        newBuyPremium = BillingHelper()
        // The billing manager gets this activity both as context and as its second argument, so it
        // must be created after super.onCreate.
        getPremium = BillingManager(this@NewOnboardingActivity,this@NewOnboardingActivity)
         webView = findViewById(R.id.webView)!!
        val webSettings = webView.settings
        // JavaScript and DOM storage are needed for the page and for the "android" bridge object
        // it calls.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            // Blocks HTTP subresources on the HTTPS page.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Set WebViewClient to handle page loads
        webView.webViewClient = NewOnboardingClient(this@NewOnboardingActivity,this@NewOnboardingActivity,sharedPreferences,getPremium)


        // Falls back to the built-in onboarding address when no remote URL has been stored.
        var openUrl = sharedPreferences.getString("newOnboardingURL", "https://onboarding.example/onboarding").toString()

         // showOfferPage asks this instance to launch a separate offer-page instance.
         // OfferPageOpen marks this instance as that offer page.
         val showOfferPage = intent.getBooleanExtra("showOfferPage", false)
         val isOfferPageOpen = intent.getBooleanExtra("OfferPageOpen", false)
        Log.d("intentCheck", "showOfferPage : $showOfferPage , offerPageOpen: $isOfferPageOpen")
        // The offer page uses a different base URL and never triggers the dismiss notification.
        if (isOfferPageOpen){
             showDismissPage = false
             openUrl = sharedPreferences.getString("luckyPremiumURL", "https://onboarding.example/premium").toString()
         }

        // Appends the shared URL parameters, then optional flags joined with "&". For example,
        // arriving from "changePref" with a stored plan yields base + params +
        // "&opened-from-change-preferences=true&prefs=<plan>".
        var url = "$openUrl${mbaseValues.buildUrlParams(this@NewOnboardingActivity)}"
        try {
            val openedFrom = intent.getStringExtra("openPage")
            if (openedFrom == "changePref") {
                url = url + "&opened-from-change-preferences=true"
            }
            if (sharedPreferences.getString("prefsPlan", "") != ""){
                url = "${url+"&prefs="}${sharedPreferences.getString("prefsPlan", "")}"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        pendingUrl = url


        Log.d("NewGetPremium", "sharedpref val: ${sharedPreferences.getString("newOnboardingURL", "haha")}")

        // Purchase flags are refreshed only online, so offline launches keep the previously stored
        // flags.
        if (isOnline(this@NewOnboardingActivity)) {
        checkSubscription()
        }

        // The page loads for an offer-page instance, or for a returning user who came from
        // change-preferences. Otherwise a returning user (appOpened true) goes straight to
        // MainActivity, and a first-time user gets the page. Offline, the page is replaced by the
        // retry/exit dialog.
        if ((sharedPreferences.getBoolean("appOpened", false) && url.contains("&opened-from-change-preferences=true")) || isOfferPageOpen){
            Log.d("articleLog", "page before loading 2")
            if (isOnline(this@NewOnboardingActivity)) {
                Log.d("OnlineCheck", "phone is online")
                webView.loadUrl(url)
                injectBridge(webView, url)
            } else {
                Log.d("OnlineCheck", "phone is offline")
                // createOfflineDialog returns null if building the dialog throws, so show is
                // called null-safely.
                createOfflineDialog(this@NewOnboardingActivity, webView, url)?.show()
            }

        } else {
            if (sharedPreferences.getBoolean("appOpened", false)) {
            Log.d("articleLog","page before loading 3")
                // NEW_TASK with CLEAR_TASK leaves MainActivity as the only activity in the task.
                // finish() does not return from onCreate, so the fetches and registrations below
                // still run for this instance.
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                finish()
            } else {
                Log.d("articleLog","page before loading 4")
                if (isOnline(this@NewOnboardingActivity)) {
                    Log.d("OnlineCheck", "phone is online")
                    webView.loadUrl(url)
                    injectBridge(webView, url)
                } else {
                    Log.d("OnlineCheck", "phone is offline")
                    createOfflineDialog(this@NewOnboardingActivity, webView, url)?.show()
                }
            }
        }

        // Treats a consumable purchase as premium for seven days. The day count uses integer
        // division, so 6 days and 23 hours gives 6 (true) and exactly 7 days gives 7 (false). A
        // date that does not match the pattern throws and is caught, leaving both flags unchanged.
        // Both preference flags receive the same value.
        try {
            val purchaseDateStr = sharedPreferences.getString("fullAppConsumablePurchaseDate", "") ?: ""
            if (purchaseDateStr.isNotEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val purchaseDate = sdf.parse(purchaseDateStr)
                val now = System.currentTimeMillis()
                val diffMillis = now - (purchaseDate?.time ?: 0L)
                val diffInDays = diffMillis / (1000 * 60 * 60 * 24)
                val diffInMinutes = diffMillis / (1000 * 60)

                // check if less than 7 days
                val withinSevenDays = diffInDays < 7

                sharedPreferences.edit().putBoolean("ConsumablePremiumFullApp", withinSevenDays).apply()
                sharedPreferences.edit().putBoolean("premiumapp", withinSevenDays).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each daily job compares its stored seed with today's date in the "dd-MMM-yyyy" format.
        // The seed is written before the fetch starts, so a failed fetch is not retried until the
        // next day. Month names follow the default locale, so changing the language changes the
        // string and triggers a refetch.
        try {
            val currentDate = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val convertedDate = dateFormat.format(currentDate)
            if ((sharedPreferences.getString("PremiumIdSeed", "") != convertedDate)&& isOnline(this@NewOnboardingActivity)) {
                sharedPreferences.edit().putString("PremiumIdSeed", convertedDate).apply()
                // fetchIsLang has no catch of its own. If it throws, this outer catch skips the
                // remote-config and content fetches below for this launch.
                fetchIsLang()
            }
            if ((sharedPreferences.getString("remoteRemoveCardSeed", "") != convertedDate) && isOnline(this@NewOnboardingActivity)) {
                sharedPreferences.edit().putString("remoteRemoveCardSeed", convertedDate).apply()
                try {
                    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                    val builder = FirebaseRemoteConfigSettings.Builder()
                    // Firebase Remote Config serves cached values if the last successful fetch was
                    // less than 3600 seconds ago. That limit applies on top of the once-per-day
                    // seed guard.
                    builder.setMinimumFetchIntervalInSeconds(3600L)
                    val configSettings = builder.build()
                    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                    mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(this@NewOnboardingActivity,
                            app.tasks2.FetchRequest(2,this@NewOnboardingActivity,mFirebaseRemoteConfig) as com.google.android.gms.tasks.OnCompleteListener<Boolean>
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (sharedPreferences.getString("HomeUrlSeed", "") != convertedDate) {
                if (isOnline(this@NewOnboardingActivity)) {


                }
            }

            // An empty cache forces a fetch without touching the seed. Once something is cached,
            // the fetch repeats at most once per date.
            if (sharedPreferences.getString("OtherCategories", "") == "" && isOnline(this@NewOnboardingActivity)) {
                fetchSubSections()
            } else if ((sharedPreferences.getString("otherCatSeed", "") != convertedDate) && isOnline(this@NewOnboardingActivity)) {
                sharedPreferences.edit().putString("otherCatSeed", convertedDate).apply()
                fetchSubSections()
            }


            // Uses the same rule as the sub-section fetch: fetch whenever nothing is cached,
            // otherwise once per date.
            if (sharedPreferences.getString("festivalDatas", "") == "" && isOnline(this@NewOnboardingActivity)) {
                fetchFestivals()
            } else if ((sharedPreferences.getString("FestivalSeed", "") != convertedDate) && isOnline(this@NewOnboardingActivity)) {
                sharedPreferences.edit().putString("FestivalSeed", convertedDate).apply()
                fetchFestivals()
            }


            // Stories have no cache check and are fetched once per date while online.
            if ((sharedPreferences.getString("StoriesSeed", "") != convertedDate) && isOnline(this@NewOnboardingActivity)) {
                sharedPreferences.edit().putString("StoriesSeed", convertedDate).apply()
                fetchStories()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        try {
            if (intent.hasExtra("link")) {
                val articleLink = intent.getStringExtra("link")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Logs which language the onboarding was opened with, read from the same preference the
        // locale logic uses.
        try {
            val bundle = Bundle()
            bundle.putString("language", getSharedPreferences(packageName, MODE_PRIVATE).getString("languageset", "en"))
            FirebaseAnalytics.getInstance(this@NewOnboardingActivity).logEvent("onboardingActivityCalled", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Product queries and price loading start only when online, so offline launches post no
        // prices to the page.
        try {
            if (isOnline(this)){
            startPurchases()
            buyPremium()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        // Registered during onCreate, before the activity is started, as the activity-result API
        // requires. Results are ignored.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        onBackPressedDispatcher.addCallback(this, ObservableFlag(this,2))

        // Starts a second instance flagged as the offer page on top of this one. Clearing
        // showDismissPage keeps this instance from posting a notification when the new one covers
        // it.
        if (showOfferPage){
            // Open offer page
            showDismissPage = false
            val intent = Intent(this, NewOnboardingActivity::class.java)
            intent.putExtra("OfferPageOpen", true)
            startActivity(intent)
        }
    }

    /**
     * Tears down the WebView before super.onDestroy runs inside releaseOnDestroy. The catch also
     * covers a webView that was never assigned because onCreate failed earlier.
     */
    override fun onDestroy() {
        try {
            webView.stopLoading()
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        releaseOnDestroy()
    }

    /**
     * Reached when the notification's CLEAR_TOP and SINGLE_TOP intent hits an existing top
     * instance. It opens the offer page whatever the showOfferPage extra says, because that value
     * is only logged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val showOfferPage = intent.getBooleanExtra("showOfferPage", false)
        Log.d("intentCheck", "showOfferPage : $showOfferPage")
        // Open offer page
        showDismissPage = false
        val intent = Intent(this, NewOnboardingActivity::class.java)
        intent.putExtra("OfferPageOpen", true)
        startActivity(intent)

    }



   /**
    * Posts a nudge notification only when every condition holds: not premium, notifications
    * enabled in preferences, permission granted, this instance not an offer page, the dismiss flag
    * set, and the WebView still on the onboarding base URL. A page reached from change-preferences
    * is excluded.
    */
   override fun onPause() {
       super.onPause()
      val openUrl = sharedPreferences.getString("newOnboardingURL", "https://onboarding.example/onboarding").toString()
       val webUrl = webView.url ?: ""

       val pushNotify = sharedPreferences.getBoolean("notification",true)
       // Read before the write below, so for a non-premium user whose flag was false, the first
       // pause shows nothing. That pause stores true, and the next pause can notify.
       val showDismiss = sharedPreferences.getBoolean("showDismissNotify",true)
       // Before Android 13, posting notifications needs no runtime permission.
       var notifyAllowed = true  // ✅ Default true for Android < 13

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
           notifyAllowed = ContextCompat.checkSelfPermission(
               this,
               Manifest.permission.POST_NOTIFICATIONS
           ) == PackageManager.PERMISSION_GRANTED
       }

        // Any of the three subscription flags or the seven-day consumable flag counts as premium.
        val isPremium = sharedPreferences.getBoolean("purchased", false) ||
                sharedPreferences.getBoolean("monthlySubscribed", false) ||
               sharedPreferences.getBoolean("sixMonthSubscribed", false) ||
               sharedPreferences.getBoolean("ConsumablePremiumFullApp", false)

        if (!isPremium) {
         sharedPreferences.edit().putBoolean("showDismissNotify",true).apply()
        }

        Timber.d("SImmmm $isPremium $pushNotify $notifyAllowed $showDismiss $showDismissPage $webUrl")

       // Only for users who haven't purchased

       if (
           !isPremium &&
           pushNotify &&
           notifyAllowed &&
           showDismissPage &&
           showDismiss &&
           webUrl.contains(openUrl) && !webUrl.contains("opened-from-change-preferences=true")

       ) {
       val titles = listOf(
           resources.getString(R.string.notify_title_fomo),
           resources.getString(R.string.notify_title_curiosity),
           resources.getString(R.string.notify_title_offer),
           resources.getString(R.string.notify_title_simple)
       )

           // Picks one of the four titles at random on each qualifying pause.
           val TITLE = titles.random()
           val MESSAGE =  resources.getString(R.string.notify_message)

           // Debug messages to verify the content
           try {
               Log.d("OnboardingNotifications", "Showing notification:")
               Log.d("OnboardingNotifications", "Title: $TITLE")
               Log.d("OnboardingNotifications", "Message: $MESSAGE")

               val channelId = "2673"
               // Tapping the notification reuses a top instance through onNewIntent or recreates
               // this activity with showOfferPage set. Either way it ends on the offer page.
               val intent = Intent(this, NewOnboardingActivity::class.java).apply {
                   flags =
                       Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                   putExtra("showOfferPage", true)

               }
               // The fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot
               // and refreshes its extras. FLAG_IMMUTABLE is required when targeting Android 12
               // and above.
               val pendingIntent = PendingIntent.getActivity(
                   this,
                   100,
                   intent,
                   PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
               )
               val mNotificationManager =
                   getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

               // For above Oreo need to create Notification Channel
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   val name = "Notification"
                   val importance = NotificationManager.IMPORTANCE_DEFAULT
                   val mChannel = NotificationChannel(channelId, name, importance)
                   mNotificationManager.createNotificationChannel(mChannel)
               }
               // Show Notification with icon, title, text, sound and action
               @SuppressLint("UnspecifiedImmutableFlag") val defaultSound: Uri =
                   RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
               val notificationBuilder = NotificationCompat.Builder(this, channelId)
                   .setSmallIcon(R.drawable.logo_icon)
                   .setContentTitle(TITLE).setContentText(MESSAGE).setAutoCancel(true)
                   .setSound(defaultSound).setContentIntent(pendingIntent)
                   .setStyle(NotificationCompat.BigTextStyle().bigText(MESSAGE))
                   .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX).build()
               // The fixed id 1 replaces any earlier nudge instead of stacking them.
               mNotificationManager.notify(1, notificationBuilder)

               try {
                   val params = Bundle()
                   params.putString("language", Locale.getDefault().language)
                   FirebaseAnalytics.getInstance(this).logEvent("newNotificationShown", params)
               } catch (e: Exception) {
                   e.printStackTrace()
               }
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
   }

    /**
     * Creates a fresh PurchaseManager on each call and queries two products by the ids stored in
     * preferences, with built-in fallbacks when none are stored.
     */
    fun startPurchases() {
        try{
        val controller = PurchaseManager()
            controller.activity = this@NewOnboardingActivity

            controller.queryProduct(sharedPreferences.getString("articles_premiumId", "article_premium_iap_ios4"), "articles")
            controller.queryProduct(sharedPreferences.getString("fullAppConsumable_premiumId", "unlockappfull_7_iap_ios4"), "fullAppConsumable")
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // Build monthly and yearly price data and post it to the WebView
    fun showPremiumPrices() {
        // Both lookups in buyPremium must have finished. Whichever callback runs first returns
        // here, and the second one produces the single post.
        if (monthlyData == null) return
        if (sixMonthData == null) return

        val monthlyString = if (sharedPreferences.getString("monthlyData", "").toString().length > 0) {
            sharedPreferences.getString("monthlyData", "").toString()
        } else ""

        val yearlyString = if (sharedPreferences.getString("6monthData", "").toString().length > 0) {
            sharedPreferences.getString("6monthData", "").toString()
        } else ""

        Log.d("NewGetPremium", "monthlyString: $monthlyString , yearlyString $yearlyString")


        // The monthly string splits into [price, currency code] on "b;b". The yearly string splits
        // on "c;c" into [price, trial, period] or [price, period]. The yearly price is stripped
        // using the monthly currency symbol.
        val mParts = monthlyString.split("b;b")
        val yParts = yearlyString.split("c;c")


        val currency = mParts.getOrNull(1) ?: ""
        val symbol = currencySymbol(currency)
        Log.d("NewGetPremium", "currency: $currency , symbol $symbol")

        val monthlyPriceStr = mParts.getOrNull(0)?.replace(symbol, "")?.replace(",","") ?: "0.00"
        val yearlyPriceStr = yParts.getOrNull(0)?.replace(symbol, "")?.replace(",","") ?: "0.00"
        Log.d("NewGetPremium", "monthlyPriceStr $monthlyPriceStr , yearlyPriceStr: $yearlyPriceStr")


        // A trial period containing "W" counts weeks: "P1W" gives 7 days. One containing "D"
        // counts days. A yearly string without a trial part gives 0.
        val trialDays = when {
            yParts.size > 2 && yParts[1].contains("W") -> yParts[1].filter { it.isDigit() }.toIntOrNull()?.times(7) ?: 0
            yParts.size > 2 && yParts[1].contains("D") -> yParts[1].filter { it.isDigit() }.toIntOrNull() ?: 0
            else -> 0
        }

        // A period containing "y" means yearly, with total months = number × 12. Anything else is
        // treated as the 6-month plan, taking its number directly as months. An unparsable number
        // gives a duration of 0, and savings then fall to 0.
        val (yearlyMonths,yearlyDuration) = when {
            // Both trial and plan period present
            yParts.size > 2 -> {
                val raw = yParts[2].lowercase() // e.g. "P1Y"
                val value = raw.filter { it.isDigit() }.toIntOrNull() ?: 0
                if (raw.contains('y')) Pair(12,value * 12) else Pair(6,value)
            }
            // Only plan period present
            yParts.size == 2 -> {
                val raw = yParts[1].lowercase() // e.g. "P1Y"
                val value = raw.filter { it.isDigit() }.toIntOrNull() ?: 0
                if (raw.contains('y')) Pair(12,value * 12) else Pair(6,value)
            }
            else -> Pair(12,0)
        }

        Log.d("NewGetPremium", "yearlyDuration $yearlyDuration")
        val monthlyPrice = monthlyPriceStr.toDoubleOrNull() ?: 0.0
        val yearlyPrice = yearlyPriceStr.toDoubleOrNull() ?: 0.0

        // Calculate savings percentage for yearly vs monthly
        val totalMonthlyCost = monthlyPrice * yearlyDuration
        // Worked example: monthly "$4.99b;bUSD" and yearly "$29.99c;cP3Dc;cP1Y" give a 12-month
        // plan. Monthly cost is 4.99 × 12 = 59.88, and (59.88 − 29.99) / 59.88 × 100 ≈ 49.9, which
        // rounds to 50. The trial is 3 days.
        val savings = if (totalMonthlyCost > 0) (((totalMonthlyCost - yearlyPrice) / totalMonthlyCost) * 100).roundToInt() else 0

        val jsonObject = JSONObject()
        jsonObject.put("monthlyPrice", monthlyPriceStr)
        jsonObject.put("yearlyPrice", yearlyPriceStr)
        if (yearlyMonths == 12){
            jsonObject.put("mainDurationName", "year")
            jsonObject.put("mainDurationMonthCount", "12")
        }else{
            jsonObject.put("mainDurationName", "6mo")
            jsonObject.put("mainDurationMonthCount", "6")
        }

        jsonObject.put("yearlySavingsPercentage", savings.toString())
        jsonObject.put("currency", symbol)
        jsonObject.put("trialDuration", trialDays.toString())
        jsonObject.put("trialDurationUnit", "day")
        // The {{…}} strings are sent as literal template text; nothing in this method substitutes
        // them.
        jsonObject.put("reminderDay", "{{trialDuration}} - 1")
        jsonObject.put("billingStartDate", "today")
        jsonObject.put("formattedBillingDate", "today + {{trialDuration}} {{trialDurationUnit}}")
        jsonObject.put("subscriptionInfoMonthly", "{{trialDuration}} days free, then {{currency}}{{monthlyPrice}} per month")
        if (yearlyMonths == 12){
            jsonObject.put("subscriptionInfoYearly", "{{trialDuration}} days free, then {{currency}}{{yearlyPrice}} per year")
        }else{
            jsonObject.put("subscriptionInfoYearly", "{{trialDuration}} days free, then {{currency}}{{yearlyPrice}} per 6 month")
        }
        jsonObject.put("monthlySku", sharedPreferences.getString("monthlyTrialId", "monthly_premium_ios4_3trial"))
        jsonObject.put("yearlySku", sharedPreferences.getString("annualTrialId", "6month_premium_annually_ios4_3trial"))

        // Post the price data to the WebView
        webView.post(
            PriceUpdateTask(
                9,
                jsonObject,this@NewOnboardingActivity
            ))

    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must either retry or exit.
     * Retry goes through UrlClickListener with this WebView and URL. Exit finishes the activity.
     */
    fun createOfflineDialog(context: Context,webView: WebView,url: String): AlertDialog? {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            // Set the dialog title
            builder.setTitle(context.getString(R.string.you_are_offline))

            // Set the dialog message
            builder.setMessage(context.getString(R.string.dialog_message))

            // Add a positive button
            builder.setPositiveButton(context.getString(R.string.retry),
                UrlClickListener(this@NewOnboardingActivity, context, webView, url, 0))

            // Add a negative button
            builder.setNegativeButton(context.getString(R.string.exit)) { _, _ ->
                finish()
            }

            // Create the dialog
            return builder.create()
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Starts both product lookups concurrently. Each callback hops to the main thread because it
     * writes shared fields and may post to the WebView. The fetched strings are also persisted for
     * showPremiumPrices and other readers.
     */
    fun buyPremium() {
            val monthlyTrial = sharedPreferences.getString("monthlyTrialId", "monthly_premium_ios4_3trial") ?: "monthly_premium_ios4_3trial"
            newBuyPremium.fetchProductDetails(this@NewOnboardingActivity, "monthly", monthlyTrial) {
                // The price string is kept for the page and the client's price injection.
                Handler(Looper.getMainLooper()).post {
                    monthlyData = it
                    sharedPreferences.edit().putString("monthlyData", it).apply()
                    showPremiumPrices()
                }
            }

            val sixTrial = sharedPreferences.getString("annualTrialId", "6month_premium_annually_ios4_3trial") ?: "6month_premium_annually_ios4_3trial"
            newBuyPremium.fetchProductDetails(this@NewOnboardingActivity, "6month", sixTrial) {
                Handler(Looper.getMainLooper()).post {
                    sixMonthData = it
                    sharedPreferences.edit().putString("6monthData", it).apply()
                    showPremiumPrices()
                }
            }
    }

    /**
     * Calls AppCompatActivity.onCreate, which fires the injection listener. It then wires the
     * SavedStateHandle holder so Hilt ViewModels receive this activity's creation extras. Extras
     * are set only while the holder is invalid, that is, for a newly created holder.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Runs the framework onDestroy first, then clears the holder so it releases its saved-state
     * references.
     */
    fun releaseOnDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Uses the same client and callback class as the other fetches, with a different second
     * argument to PremiumIdCallback for each.
     */
    fun fetchFestivals(){
        try {

            "https://api.example/festival-api.php".let {
                val url = "$it${mbaseValues.buildUrlParams(this@NewOnboardingActivity)}"
                Log.e("jsonfestival", "json from server $url")
                mbaseValues.client.fetch(this@NewOnboardingActivity,url,PremiumIdCallback(this@NewOnboardingActivity,0))
            }


        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun fetchSubSections() {
        try {
            val url = "https://api.example/sub-section-console/get-sub-sections-api.php?appname=com.example.crafts${mbaseValues.buildAppParams(this)}"
            mbaseValues.client.fetch(this@NewOnboardingActivity,url,PremiumIdCallback(this@NewOnboardingActivity,1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchStories(){
        try {
            val url = "https://api.example/story-console/get-stories-api.php?page=home&type=home${mbaseValues.buildAppParams(this@NewOnboardingActivity)}"

            Log.d("thepremiumval", "success here: $url")
            mbaseValues.client.fetch(this@NewOnboardingActivity,url,PremiumIdCallback(this@NewOnboardingActivity,2))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other fetches, this has no catch here. The caller's try handles any exception.
     */
    fun fetchIsLang(){
            val url = "https://content.example/app/grid.php?page=isLang&type=isLang&versionCode=${BaseValues.versionCode}${mbaseValues.buildAppParams(this@NewOnboardingActivity)}&account=sampleaccount"
            mbaseValues.client.fetch(this@NewOnboardingActivity,url,PremiumIdCallback(this@NewOnboardingActivity,3))
    }

    fun showErrorDialog() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.dialog_title_error))
            builder.setMessage(resources.getString(R.string.dialog_message_error))
            // A null listener lets the retry button simply dismiss the dialog. DialogShowListener
            // runs when the dialog appears.
            builder.setPositiveButton(resources.getString(R.string.retry), null)
            val dialog = builder.create()
            dialog.setOnShowListener(DialogShowListener(dialog,this@NewOnboardingActivity))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Members the Java helpers (client, bridge, dialogs) call under other names.
    @JvmField val handler: Handler = mainHandler
    /**
     * Returns the URL built in onCreate, or an empty string before it is built.
     */
    val url: String get() = pendingUrl

    fun getCurrencySymbol(code: String): String = currencySymbol(code)

    fun applySubscriptionDetails() = showPremiumPrices()

    fun buildNoInternetDialog(context: Context, webView: WebView, url: String): AlertDialog? = createOfflineDialog(context, webView, url)

    fun onUrlLoaded(webView: WebView, url: String) = injectBridge(webView, url)

    fun showConnectionError() = showErrorDialog()

    /**
     * Only logs; nothing is shown to the user.
     */
    fun showPriceError() {
        Log.d("NewGetPremium", "no stored prices for the page yet")
    }

    /**
     * Registered from a property initializer, so it exists before the activity is started, as the
     * activity-result API requires. All three request methods share it, and the result is only
     * logged.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        Log.d("notifycheck", if (granted) "permission granted" else "permission denied")
    }

    /**
     * Does nothing below Android 13, where no runtime notification permission exists.
     */
    fun StartNotificationRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun startRequestCamera() = permissionLauncher.launch(Manifest.permission.CAMERA)

    fun startRequestMicrophone() = permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)

    /**
     * Requests in-app review info from Google Play. The completion listener receives the manager
     * and this activity to continue the flow.
     */
    fun askRatingPermission() {
        val manager = ReviewManagerFactory.create(this)
        @Suppress("UNCHECKED_CAST")
        manager.requestReviewFlow().addOnCompleteListener(app.tasks2.FetchRequest(3, manager, this) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
    }

    // The page's restore for a user the checks already found premium: check again and go on to the app.
    fun restorePurchases() {
        // The purchase checks complete asynchronously, so the flags may not yet be updated when
        // MainActivity starts. The toast appears whatever the outcome. Setting appOpened makes
        // later plain launches of this activity forward straight to MainActivity.
        checkSubscription()
        Toast.makeText(this, "Purchases restored", Toast.LENGTH_SHORT).show()
        sharedPreferences.edit().putBoolean("appOpened", true).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
