/*
 * Runs the app's main screen. onCreate first reads button colours from a bundled JSON asset into
 * the SplashViewModel. It then styles the bottom navigation bar and wires it to the NavController,
 * and starts background work: an hourly WorkManager job and a once-a-day reload of notification
 * data. Next it uses purchase flags and counters kept in SharedPreferences to decide whether to
 * open a premium screen, the splash loader or the one-time purchase screen. onResume resets daily
 * counters, refetches remote config and reapplies the saved language, and handleDeepLink sends
 * links to internal screens, sharing, the store or an external browser. injectOnCreate must open
 * onCreate and releaseOnDestroy must close onDestroy.
 */
package dev.ai.generator.art.ui.main

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.billing.UrlPatterns
import app.gradient.StatusBarStyler
import app.history.actions.ObservableFlag
import app.share.ShareHelper
import app.splash.MainActivityCallbacks
import app.splash.MainEventHandler
import app.splash.SplashLoader
import app.splash.SplashViewModel
import app.splash.loadFlowCoroutine
import base.BaseValues
import com.rentavik.onetimepurchase.PremiumOneTime
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import databinding.LoadingProgressOverlayBinding
import databinding.MainActivityBinding
import dev.ai.generator.art.BaseApp
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity
import dev.ai.generator.art.ui.newonboarding.OnboardingNotifications
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onetime.OneTimePurchaseCallbacks
import org.json.JSONObject
import timber.log.Timber

/**
 * The class implements GeneratedComponentManager itself. generatedComponent delegates to a lazily
 * built ActivityComponentManager, and viewModels() goes through the Hilt factory overridden below.
 */
@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Set only when the application is itself a GeneratedComponentManager, so it can stay null;
     * releaseOnDestroy clears it through a safe call.
     */
    private var helper: SavedStateHandleHolder? = null
    /**
     * inject() runs before super.onCreate, so themeManager is assigned before anything later in
     * onCreate reads it. The holder gets the default creation extras only when it reports itself
     * invalid.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            helper = getComponentManager().savedStateHandleHolder
            if (helper!!.isInvalid) {
                helper!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * The platform onDestroy runs first, then the saved-state holder is cleared if one was set.
     */
    fun releaseOnDestroy() {
        super.onDestroy()
        helper?.clear()
    }

    /**
     * Both are assigned in onCreate, after the layout is set. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBaseValues: BaseValues
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Though marked for injection, this is filled by inject() with a StatusBarStyler built from
     * the application cast to BaseApp.
     */
    @Inject
    lateinit var themeManager: StatusBarStyler
    /**
     * Paints the bottom bar with a flat rectangle in the primary colour string held in
     * viewModel.pendingUrl, lightened 80% toward white. A null value or any parse failure gives
     * white instead. pendingUrl must already be filled from the theme asset, which onCreate does
     * before calling this.
     */
    fun applyNavigationBarTint(navigationView: BottomNavigationView) {
        try {

            // Get the primary color from viewModel
            val primaryColorString = viewModel.pendingUrl

            if (primaryColorString != null) {
                // Parse the original color
                val originalColor = Color.parseColor(primaryColorString)

                // Make the color lighter by lightening it toward white (80% lighter)
                val lightenPercentage = 0.80f

                val red = Color.red(originalColor)
                val green = Color.green(originalColor)
                val blue = Color.blue(originalColor)

                // Each channel moves 80% of its distance to 255, truncated by toInt. For the
                // default "#000000" each channel becomes 0 + (255 * 0.8).toInt() = 204, giving
                // rgb(204, 204, 204); a channel of 100 becomes 100 + 124 = 224.
                val lightenedRed = red + ((255 - red) * lightenPercentage).toInt()
                val lightenedGreen = green + ((255 - green) * lightenPercentage).toInt()
                val lightenedBlue = blue + ((255 - blue) * lightenPercentage).toInt()

                // For inputs in 0..255 the result never passes 255, so coerceAtMost only holds the
                // range Color.rgb expects.
                val finalColor = Color.rgb(
                    lightenedRed.coerceAtMost(255),
                    lightenedGreen.coerceAtMost(255),
                    lightenedBlue.coerceAtMost(255)
                )

                // Apply the lighter color as background
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(finalColor)
                }

                navigationView.background = drawable

            } else {
                // If no primary color is set, use white background
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }
                navigationView.background = drawable
            }

        } catch (e: Exception) {
            // Color.parseColor throws IllegalArgumentException on strings it cannot read, and that
            // case falls back to white here.
            Log.e("ThemeManager", "Error applying color: ${e.message}")
            e.printStackTrace()
            // Fallback to white background
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
            navigationView.background = drawable
        }
    }

    /**
     * Lock for the double-checked creation in getComponentManager. The Volatile field below makes
     * a manager written by one thread visible to others without taking the lock.
     */
    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    var injected = false


    /**
     * Routes viewModels() through Hilt's activity factory, which wraps the platform default, so
     * SplashViewModel can receive injected arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * The unlocked null test skips synchronisation once the manager exists. The second test inside
     * the lock stops two threads from both building one. The final !! cannot fail because the
     * field is never set back to null.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    // The member injection of the Hilt base: the theme manager is built for the application
    fun inject() {
        // The flag makes repeated calls do nothing, so only the first call creates themeManager.
        if (!injected) {
            injected = true
            themeManager = StatusBarStyler(application as BaseApp)
        }
    }

    /**
     * Enqueues OnboardingNotifications to run every hour, with the first run aligned to the next
     * whole hour of the device clock.
     */
    fun scheduleNotificationWork() {
        val now = Calendar.getInstance()

        // Set target to next exact hour (00 minutes, 00 seconds)
        val targetTime = now.clone() as Calendar
        // Clearing minutes, seconds and milliseconds and then adding an hour gives the next top of
        // the hour. At 14:37:20.500 the target is 15:00:00.000 and the delay is 22 minutes 39.5
        // seconds.
        targetTime.set(Calendar.MINUTE, 0)
        targetTime.set(Calendar.SECOND, 0)
        targetTime.set(Calendar.MILLISECOND, 0)
        targetTime.add(Calendar.HOUR_OF_DAY, 1)

        // Calculate delay until next hour
        val delayMillis = targetTime.timeInMillis - now.timeInMillis
        // toMinutes truncates, so that delay becomes 22 minutes and the first run can come up to a
        // minute before the hour.
        val delayMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis)

        // Under the unique name with KEEP, an already queued request is left as it is, so a repeat
        // call neither restarts the schedule nor shifts its alignment.
        val workRequest = PeriodicWorkRequest.Builder(
            OnboardingNotifications::class.java,
            1, TimeUnit.HOURS
        )
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build()

        // Enqueue as unique to prevent duplicates
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "OnboardingNotificationWork",
            ExistingPeriodicWorkPolicy.KEEP, // Keep existing work if already scheduled
            workRequest
        )
    }


    // Lazily created helpers
    val loadingDialog by lazy { getLoadingDialog(this) }
    /**
     * Built on first access, which here is the fetch in onResume.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Null until onCreate inflates the layout, so the safe calls in redirectToAppExitDialog do
     * nothing before then.
     */
    var binding: MainActivityBinding? = null
    lateinit var navController: NavController
    /**
     * Scoped to this activity and built through the Hilt factory. onCreate stores the theme
     * colours in its pendingUrl, pendingTitle and pendingMessage fields before inflating the
     * layout.
     */
    val viewModel: SplashViewModel by viewModels()
    /**
     * onCreate sets this true when the intent carries either one-time extra. The one-time purchase
     * path runs only while it is true.
     */
    var openedFromNotification: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it injects themeManager and calls super.onCreate, after which viewModel
        // and the steps below can be used.
        injectOnCreate(savedInstanceState)


        try {
            // Reads the whole asset into a string; use closes the reader even if reading throws.
            val inputStream = assets.open("full-app-gradients-json.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }

            val jsonObject = JSONObject(jsonString)
            val packageName = "ai.hug.kiss.video.generator.maker"

            // The asset is keyed by package name. A matching entry needs buttonColors.primary,
            // buttonColors.secondary and gradient; a missing key throws JSONException, which the
            // catch turns into the same defaults as a missing entry.
            if (jsonObject.has(packageName)) {
                val selectedTheme = jsonObject.getJSONObject(packageName)
                val buttonColors = selectedTheme.getJSONObject("buttonColors")
                val primaryColor = buttonColors.getString("primary")
                val secondaryColor = buttonColors.getString("secondary")
                val gradient = selectedTheme.getString("gradient")

                // These three fields carry the primary colour, the secondary colour and the
                // gradient string for the rest of the activity. The bottom-bar setup below and
                // applyNavigationBarTint parse them.
                viewModel.pendingUrl = primaryColor
                viewModel.pendingTitle = secondaryColor
                viewModel.pendingMessage = gradient


                // The name is read after the colours are stored. An entry without a name therefore
                // still ends in the catch, and its colours are replaced by the defaults.
                val themeName = selectedTheme.getString("name")
                Log.d("ThemeManager", "Applied theme for $themeName")
            } else {
                Log.d("ThemeManager", "No specific theme found for $packageName, using default")
                // Use default theme colors
                viewModel.pendingUrl = "#000000"
                viewModel.pendingTitle = "#676767"
                viewModel.pendingMessage = "linear-gradient(135deg, rgba(169, 169, 169, 1.0) 0%, rgba(255, 255, 255, 1.0) 100%)"

            }

        } catch (e: Exception) {
            Log.e("ThemeManager", "Error applying theme: ${e.message}")
            e.printStackTrace()
            // Use default values in case of error
            viewModel.pendingUrl = "#000000"
            viewModel.pendingTitle = "#676767"
            viewModel.pendingMessage = "linear-gradient(135deg, rgba(169, 169, 169, 1.0) 0%, rgba(255, 255, 255, 1.0) 100%)"

        }
        // The layout must exist before the status bar styling and every binding access below.
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        themeManager.applyStatusBarColor(this)
        // This fixed-name file holds the purchase flags, the scheduling flag and the notification
        // seed used below.
        sharedPreferences = applicationContext.getSharedPreferences("ai.hug.kiss.video.generator.maker", MODE_PRIVATE)
        mBaseValues = BaseValues(this)


        // Each value webEvents emits goes to a new MainEventHandler. asLiveData with this owner
        // delivers events only while the activity is at least started.
        viewModel.webEvents.asLiveData().observe(this) { MainEventHandler(this).invoke(it) }

        Timber.d("ghdsfahgfgah " + sharedPreferences.getString("notificationListData", null))

        // Schedule the hourly notification work if not already scheduled, then load notification data
        run scheduling@{
            try {
                // The stored flag limits scheduleNotificationWork to one call for as long as this
                // preference persists, on top of the KEEP policy.
                if (!sharedPreferences.getBoolean("allNotifyWorkScheduled", false)) {

                    scheduleNotificationWork()
                    sharedPreferences.edit().putBoolean("allNotifyWorkScheduled", true).apply()
                }

                // Check network connectivity to avoid unnecessary operations when offline
                try {
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // Being offline returns only from the labelled run block, so onCreate goes on.
                    // If the connectivity check itself throws, the loading below still runs.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        // No network connection, skip network-dependent operations
                        return@scheduling
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val notificationListData = sharedPreferences.getString("notificationListData", "")
                // With no cached notification list the data loads at once. Otherwise it reloads at
                // most once per calendar day.
                if (notificationListData.isNullOrEmpty()) {
                    viewModel.viewModelScope.launch { viewModel.loadFlowCoroutine() }
                } else {
                    val currentDate = Calendar.getInstance().time
                    val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                    val formattedDate = dateFormat.format(currentDate)
                    val seedDate = sharedPreferences.getString("NotificationListSeed", "")

                    // The seed is today formatted as day, short month name and year in the default
                    // locale. Any other stored value, the empty default included, saves today and
                    // starts a reload, so a second launch on the same day does nothing.
                    if (seedDate != formattedDate) {
                        sharedPreferences.edit().putString("NotificationListSeed", formattedDate)
                            .apply()
                        viewModel.viewModelScope.launch { viewModel.loadFlowCoroutine() }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Partial wake lock, held for at most 15 minutes
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the screen may turn off.
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, // Only CPU needs to stay awake
            "AI Moments Creator:VideoGenerationWakeLock"
        )
        // The timeout releases the lock by itself after 15 minutes if onDestroy has not done so
        // first.
        wakeLock?.acquire(15 * 60 * 1000L) // Acquire for 15 minutes max


        // Check current system theme and update viewModel accordingly
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // Only the night bits of uiMode are compared. Night mode stores "dark", and both day
            // and undefined store "light".
            Configuration.UI_MODE_NIGHT_YES -> {
                // System is in dark mode, save to viewModel
                viewModel.theme = "dark"
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                // System is in light mode, save to viewModel
                viewModel.theme = "light"
            }

            else -> {
                // Theme mode is undefined, save to viewModel

                viewModel.theme = "light"
            }
        }

        // Enable WebView remote debugging for debuggable builds
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // When the bar is not yet visible it is revealed inside a delayed transition on the main
        // layout, so the change animates.
        try {
            if (!this@MainActivity.isFinishing && !this@MainActivity.isDestroyed) {
                binding?.let {
                    if (it.bottomNavigationView.visibility != View.VISIBLE) {
                        val constraintLayout = it.mainLayout
                        val navigationHostFragment = it.navHostContainer

                        var navHostFragmentTransition: Slide? = null
                        if (navigationHostFragment != null) {
                            // Excluding the nav host limits the Slide to the bar. If the container
                            // is missing, the transition stays null and beginDelayedTransition
                            // uses its default.
                            navHostFragmentTransition = Slide().apply {
                                // Exclude the NavHostFragment from transition.
                                excludeTarget(navigationHostFragment, true)
                            }
                        }

                        TransitionManager.beginDelayedTransition(constraintLayout, navHostFragmentTransition)
                        it.bottomNavigationView.visibility = View.VISIBLE

                    }
                }

            }


        } catch (e: Exception) {
            Timber.e(e)
        }

        // The container must exist and host a NavHostFragment. The as cast throws for a null
        // lookup or another fragment type, and the !! below throws when the container view is
        // absent.
        var navHostFragment: NavHostFragment? = null
        binding?.let {
            val container = it.navHostContainer
            if (container != null) {
                navHostFragment = supportFragmentManager.findFragmentById(container.id) as NavHostFragment
            }
        }

        navController = navHostFragment!!.navController
        navController?.addOnDestinationChangedListener { _, _, _ ->
        }
        binding?.let {
            it.bottomNavigationView.let { navigationView ->

                // Apply navigation view colors to text color (using icon text approach)
                try {
                    // Parse colors from viewModel or use defaults
                    val primaryColor = try {
                        // Each colour is parsed on its own, so a bad primary string falls back to
                        // black while a valid secondary is still used.
                        Color.parseColor(viewModel.pendingUrl)
                    } catch (e: Exception) {
                        Color.parseColor("#000000") // default primary
                    }

                    val secondaryColor = try {
                        Color.parseColor(viewModel.pendingTitle)
                    } catch (e: Exception) {
                        Color.parseColor("#676767") // default secondary
                    }

                    // ColorStateList picks the first state set that matches, so the order matters.
                    // Checked items get the primary colour and all others the secondary; with the
                    // defaults, the selected tab is black and the rest grey.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    val colors = intArrayOf(
                        primaryColor,    // selected state
                        secondaryColor   // unselected state
                    )

                    val colorStateList = ColorStateList(states, colors)

                    // Item text uses the same color list as the item icons
                    navigationView.itemIconTintList =colorStateList
                    navigationView.itemTextColor =colorStateList
                    // Runs after the tint lists, and failures inside it are caught there, so a bad
                    // colour still leaves the tint lists in place.
                    applyNavigationBarTint(navigationView)

                    Log.d(
                        "ThemeManager",
                        "Applied navigation colors - Primary: ${viewModel.pendingUrl}, Secondary: ${viewModel.pendingTitle}"
                    )
                    Log.d("ThemeManager", "Applied gradient: ${viewModel.pendingMessage}")
                } catch (e: Exception) {
                    Log.e("ThemeManager", "Error updating bottom nav colors: ${e.message}")
                    e.printStackTrace()
                }


                // Set up all listeners
                NavigationUI.setupWithNavController(navigationView, navController)
                // These two listeners replace the selection listener that setupWithNavController
                // installed. Reselecting a tab does nothing, and selecting one navigates through
                // onNavDestinationSelected, whose Boolean result decides whether the item shows as
                // selected.
                navigationView.setOnItemReselectedListener { }
                navigationView.setOnItemSelectedListener { item ->
                    NavigationUI.onNavDestinationSelected(item, navController)
                }
            }
        }


        navController?.addOnDestinationChangedListener { _, _, _ ->
        }

        // Tied to this activity's lifecycle, so the dispatcher uses the callback only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(
            this,
            ObservableFlag(
                this,
                1
            )
        )

        // Any of the four stored purchase flags marks the user as paying. The non-paying path
        // below always returns, so the code after it runs only for paying users.
        if (!(sharedPreferences.getBoolean("purchased", false) ||
            sharedPreferences.getBoolean("monthlySubscribed", false) ||
            sharedPreferences.getBoolean("sixMonthSubscribed", false) ||
            sharedPreferences.getBoolean(
                "fullAppConsumable",
                false
            ))
        ) {
            // When appReviewLoginCheck is set, the update flag is raised and onCreate stops before
            // any prompt. When it is clear, the flag is set false.
            if (sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                viewModel.setUpdateRequired(true)
                return
            } else {
                viewModel.setUpdateRequired(false)
            }

            // No prompt runs before onboarding has been shown or while an update is flagged.
            if (!viewModel.appPreferences.isOnboardingShown() || viewModel.updateRequired) {
                return
            }

            val prefs = viewModel.appPreferences.sharedPreferences
            // The stored count picks the prompt: 2 only logs, any other even value (0, 4, 6) opens
            // PremiumActivity, and odd values take the splash branch. This method reads
            // SPLASH_DIALOG_COUNT but never writes it.
            val count = prefs.getInt("SPLASH_DIALOG_COUNT", 0)

            // Handle count == 2 case (logging only)
            if (count == 2) {
                Timber.d("Reached here")

            } else if (count % 2 == 0) {
                // savedInstanceState is null only on a fresh start, so a rotation or restore does
                // not open the screen a second time.
                if (savedInstanceState == null) {
                    val bundle = Bundle()
                    bundle.putString("flow_name", "triggered when odd times of app open in MainActivity")
                    firebaseAnalytics.logEvent("premium_triggered", bundle)
                    startActivity(Intent(this, PremiumActivity::class.java))
                }
            } else {
                // SPLASH_FIRST_LOAD_SHOW is written true only after this check. The first
                // odd-count launch therefore just sets it, and a later one shows the splash and
                // PremiumNewActivity.
                if (savedInstanceState == null && prefs.getBoolean("SPLASH_FIRST_LOAD_SHOW", false)) {

                    if (!this@MainActivity.isFinishing && !this@MainActivity.isDestroyed) {
                        // The query parameters from mBaseValues and the home page marker are
                        // appended to the URL kept in the view model, and the result is written
                        // back there.
                        viewModel.splashUrl = "${viewModel.splashUrl}" +
                                "${mBaseValues.getQueryParams(this)}&apppage=home"
                        // FIRST_TIME_LAUNCH is cleared as soon as it is seen, so "&pass=1" is
                        // added on one launch only.
                        if (prefs.getBoolean("FIRST_TIME_LAUNCH", true)) {
                            val editor = prefs.edit()
                            editor.putBoolean("FIRST_TIME_LAUNCH", false)
                            editor.apply()
                            viewModel.splashUrl += "&pass=1"
                        }
                        // loadSplash launches its own coroutine, so this outer one ends right
                        // after starting it.
                        lifecycleScope.launch {
                            loadSplash(
                                viewModel.splashUrl,
                                "")
                        }
                    }

                    // PremiumNewActivity starts without waiting for the splash load, and also when
                    // the finishing check above failed.
                    val premiumIntent = Intent(this, PremiumNewActivity::class.java)
                    premiumIntent.putExtra("fromCardView", "fromCardView")
                    startActivity(premiumIntent)
                }
                val editor = prefs.edit()
                editor.putBoolean("SPLASH_FIRST_LOAD_SHOW", true)
                editor.apply()
            }



            try {
                if (intent.getBooleanExtra("fromOneTimeNotifiacation", false)) {
                    openedFromNotification = true
                }
                if (intent.getBooleanExtra("fromOneTimeArticle", false)) {
                    openedFromNotification = true
                }


                // appOpenedtime lives in a file named by the runtime package name, separate from
                // the file above. It grows by one each time this point is reached.
                val x = getSharedPreferences(
                    packageName,
                    Context.MODE_PRIVATE
                ).getInt("appOpenedtime", 0)
                getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                    .putInt("appOpenedtime", x + 1).apply()
                if (openedFromNotification) {

                    try {
                        val connectivityManager =
                            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo == null || !networkInfo.isConnected) {
                            // No network connection, skip network-dependent operations
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The one-time screen is considered only when introductoryshow is true and
                    // premiumapp is false in that same file. Being offline returns from onCreate
                    // before this point.
                    if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean(
                            "introductoryshow",
                            false
                        ) &&
                        !getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean(
                            "premiumapp",
                            false
                        )
                    ) {

                        Timber.tag("calendartime").d("morning data is ${getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("appOpenedtime", 0)} the data : ${getString(R.string.server_change_time)}")


                        // Callbacks handed to the one-time purchase screen
                        val showAdCallback: () -> Unit = { }
                        Timber.d("here 3")
                        val finishedAdCallback: () -> Unit = { }

                        try {
                            Timber.d(
                                "here 5"
                            )

                            // The counter was already incremented, so the screen can open on the
                            // first three passes (stored 1 to 3), and from a stored 4 onward
                            // onCreate returns here.
                            if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt(
                                    "appOpenedtime",
                                    0
                                ) >= 4
                            ) {
                                return
                            }

                            Timber.d(
                                "here 6"
                            )

                            // This local hides the activity's intent, which is why the extras
                            // below are read through getIntent().
                            val intent = Intent(this, MainActivity::class.java)

                            // The static callbacks and package name are assigned before
                            // PremiumOneTime is started. Both callbacks are empty here.
                            OneTimePurchaseCallbacks.showAd = showAdCallback
                            OneTimePurchaseCallbacks.appPackageName = packageName
                            OneTimePurchaseCallbacks.finishedAd = finishedAdCallback

                            // The notification and article extras from the launching intent are
                            // copied onto this intent only when they are true.
                            val resultIntent = Intent(this, PremiumOneTime::class.java)
                            resultIntent.putExtra("packageId", "ai.hug.kiss.video.generator.maker")


                            if (getIntent().getBooleanExtra(
                                    "fromOneTimeNotifiacation",
                                    false
                                )
                            ) {
                                resultIntent.putExtra("fromOneTimeNotifiacation", true)
                            }
                            if (getIntent().getBooleanExtra(
                                    "fromOneTimeArticle",
                                    false
                                )
                            ) {
                                resultIntent.putExtra("fromOneTimeArticle", true)
                            }
                            startActivity(resultIntent)

                            try {
                                val bundle = Bundle()
                                val sharedPrefs =
                                    getSharedPreferences(packageName, Context.MODE_PRIVATE)
                                // The language defaults to "en" when languageset was never stored.
                                // An analytics failure is only logged, and the screen already
                                // started stays open.
                                val languageCode = sharedPrefs.getString("languageset", "en")
                                bundle.putString("language", languageCode)
                                FirebaseAnalytics.getInstance(this).logEvent(
                                    "oneTimeNotificationOpened",
                                    bundle
                                )

                            } catch (e: Exception) {
                                Timber.e(
                                    "here 7 $e"
                                )
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            Timber.e(
                                "here 8 $e"
                            )
                            e.printStackTrace()
                        }
                    }
                }

            } catch (e: Exception) {
                Timber.e(
                    "here 9 $e"
                )
                e.printStackTrace()
            }

            // Non-paying users always leave onCreate here.
            return
        }
        // Reached only when a purchase flag is set. It raises the update flag and removes the
        // notification posted with ID 1, if there is one.
        viewModel.setUpdateRequired(true)

        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(1)
    }

    /**
     * The lock is released while the activity is intact, before releaseOnDestroy runs the platform
     * onDestroy. The isHeld check skips a lock that its timeout has already released, since
     * release would then throw.
     */
    override fun onDestroy() {
        wakeLock?.let { lock ->
            if (lock.isHeld) {
                lock.release()
            }
        }
        releaseOnDestroy()

    }

    /**
     * Handles intents delivered to the running activity. The parameter is non-null, so the safe
     * calls always read the extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val title = intent?.getStringExtra("title")
        val body = intent?.getStringExtra("body")
        val deeplink = intent?.getStringExtra("deeplink")
        val payload = intent?.getStringExtra("payload")
        Timber.d("Title noti 1 $title" + " \n" + "Body noti $body" + " \n" + "deeplink $deeplink" + " \n" + "payload $payload")

        // A deeplink containing either marker opens PushNotiSideBySideActivity with the payload.
        // NEW_TASK with CLEAR_TASK clears the current task, this activity included.
        if ((deeplink != null) && (deeplink.contains("home-pushmessage-sidebyside") || deeplink.contains(
                "baby-gen-result"
            ))
        ) {
            viewModel.updateRequired = true

            val intent = Intent(this, PushNotiSideBySideActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("payload", payload)
            }
            startActivity(intent)
        }

        // Checked independently of the deeplink test, so one intent can start both screens.
        if (intent?.getStringExtra("fromCardView") == "fromCardNotifyPremium") {
            //start premium page
            val premiumIntent = Intent(this, NewOnboardingActivity::class.java)
            premiumIntent.putExtra("OfferPageOpen", true)
            startActivity(premiumIntent)
        }


    }

    /**
     * The stored date is compared with LocalDate's ISO year-month-day string. On the first resume
     * of a new day the date is saved and all four daily counters drop to 0; later resumes that day
     * leave them unchanged.
     */
    override fun onResume() {
        super.onResume()
        // Reset the daily counters when the date has changed
        if (viewModel.appPreferences.sharedPreferences.getString("CURRENT_DATE", null) != LocalDate.now().toString()) {
            viewModel.appPreferences.setCurrentDate(LocalDate.now().toString())
            viewModel.appPreferences.setDailyFreeUsages(0)
            viewModel.appPreferences.setDailyFreeBeta(0)
            viewModel.appPreferences.setDailyFreeDelta(0)
            viewModel.appPreferences.setDailyFreeOther(0)
        }

        // Remote config
        remoteConfig.reset()
        // reset() clears fetched and activated values and the settings. fetch(0) then asks for
        // fresh values on every resume, and the finished task goes to MainActivityCallbacks.
        @Suppress("UNCHECKED_CAST")
        remoteConfig.fetch(0).addOnCompleteListener {
            MainActivityCallbacks(this, 2).onComplete(it as Task<Any>)
        }
        // A null language becomes Locale(""), the root locale. Both the JVM default and this
        // activity's resource configuration are updated.
        val locale = Locale(viewModel.appPreferences.language ?: "")
        Locale.setDefault(locale)
        val configuration = resources.configuration
        val locale1 = Locale(viewModel.appPreferences.language ?: "")
        configuration.setLocale(locale1)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The test is strictly greater than TIRAMISU, so setApplicationLocales runs only on API 34
        // and later. An empty tag list resets the app to the system locales.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(viewModel.appPreferences.language ?: "")
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

    }

    /**
     * Routes a link by substring checks tried in order, and the first match wins. A custom-scheme
     * prefix is first rewritten to the web host, then links without that host open externally,
     * known paths go to their screens or actions, and anything left opens externally. An Exception
     * thrown by a branch lands in the outer catch, so a malformed link is only logged.
     */
    fun handleDeepLink(uri: String, context: Context) {
        Log.d("in url", uri)

        // Extract query parameters at the beginning
        var catdisplayname = ""

        try {
            val modifiedUri = if (uri.contains("myapp://app")) {
                uri.replace("myapp://app", "app-host.example")
            } else {
                uri
            }

            // Extract query parameters first
            try {
                // The value is the text after the first "catdisplayname=" up to any next
                // occurrence, URL-decoded, so later parameters stay in it:
                // "catdisplayname=My%20Cats&x=1" gives "My Cats&x=1". If decoding fails, the value
                // stays empty.
                if (modifiedUri.contains("catdisplayname=")) {
                    val textSplitPattern = modifiedUri.split(
                        "catdisplayname=".toRegex(),
                    ).dropLastWhile { it.isEmpty() }
                    // Decode the parameter values
                    catdisplayname = URLDecoder.decode(
                        textSplitPattern.toTypedArray()[1]
                    )

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            // Handle non-website URLs by opening externally
            if (!modifiedUri.contains("app-host.example")) {
                // This runs before every route below, so a link without the host never reaches
                // them.
                openExternalUrl(modifiedUri)
                return
            }

            // Handle referral URLs
            if (modifiedUri.contains("app-host.example/referralurl/")) {
                // The text after the referral pattern becomes the web view URL, and "#noparams"
                // anywhere in it sets params false. The title is put twice, so the catdisplayname
                // value (or empty) replaces the referral title string.
                val arraysplitReferral =
                    UrlPatterns.referralUrlPattern.split(modifiedUri)

                if (arraysplitReferral.size > 1) {
                    val newUrl = arraysplitReferral[1]
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("fragment", "webview")
                    val bundle = Bundle()
                    bundle.putString("url", newUrl)

                    try {
                        bundle.putString(
                            "title",
                            context.getString(R.string.referral_title)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    bundle.putBoolean(
                        "params",
                        !arraysplitReferral[1].contains("#noparams")
                    )
                    bundle.putBoolean("referal", true)
                    bundle.putString(
                        "title",
                        if (catdisplayname != null && catdisplayname.isNotEmpty()) catdisplayname else ""
                    )
                    intent.putExtra("args", bundle)
                    context.startActivity(intent)
                } else {
                    throw Exception()
                }
                return
            }

            // Handle share URLs
            if (modifiedUri.contains("app-host.example/share/")) {
                // The part after the share pattern is split on "/". The first segment names the
                // target app, and the rest with "app/" removed is what ShareHelper shares:
                // "x/hello" gives app "x" and content "hello". A single segment does nothing.
                val arraysplitAdv = UrlPatterns.sharePattern.split(modifiedUri)

                if (arraysplitAdv.size > 1) {
                    val afterShare = arraysplitAdv[1]
                    val sharingApp = afterShare.split(
                        "/".toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (sharingApp.size > 1) {
                        ShareHelper.shareToApp(
                            context,
                            sharingApp[0], arraysplitAdv[1].replace(
                                "${sharingApp[0]}/", ""
                            )
                        )
                    }
                } else {
                    throw Exception()
                }
                return
            }

            // Handle buy premium URLs
            if (modifiedUri.contains("app-host.example/buypremium") ||
                modifiedUri.contains("app-host.example/premium")
            ) {
                try {
                    // NEW_ONBOARDING_FLAG picks NewOnboardingActivity with the offer page open;
                    // otherwise OnBoardingMainActivity opens with the card-view extra.
                    if (viewModel.appPreferences.sharedPreferences.getBoolean("NEW_ONBOARDING_FLAG", false)) {
                        val premiumIntent =
                            Intent(this, NewOnboardingActivity::class.java)
                        premiumIntent.putExtra("OfferPageOpen", true)
                        startActivity(premiumIntent)
                    } else {
                        val premiumIntent =
                            Intent(this, OnBoardingMainActivity::class.java)
                        premiumIntent.putExtra("fromCardView", "fromCardView")
                        startActivity(premiumIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Handle open URL (allow devices)
            if (modifiedUri.contains("app-host.example/openurl/")) {
                // Opens OnBoardingMainActivity's web view with the text after the pattern. The
                // trailing slash keeps this check from matching the "openurl2/" and
                // "openurlexternally/" links handled below.
                val devicespecificUrlAllow =
                    UrlPatterns.openUrlPattern.split(modifiedUri)

                if (devicespecificUrlAllow.size > 1) {
                    val intent = Intent(context, OnBoardingMainActivity::class.java)
                    intent.putExtra("fragment", "webview")
                    val bundle = Bundle()
                    bundle.putString("url", devicespecificUrlAllow[1])
                    bundle.putBoolean("params", !devicespecificUrlAllow[1].contains("#noparams"))
                    bundle.putString("title", if (catdisplayname.isNotEmpty()) catdisplayname else "")
                    intent.putExtra("args", bundle)
                    context.startActivity(intent)
                } else {
                    throw Exception()
                }
                return
            }

            // Handle open URL 2 (allow devices)
            if (modifiedUri.contains("app-host.example/openurl2/")) {
                val devicespecificUrlAllow = UrlPatterns.openUrl2Pattern.split(modifiedUri)

                if (devicespecificUrlAllow.size > 1) {
                    val intent = Intent(context, OnBoardingMainActivity::class.java)
                    intent.putExtra("fragment", "webview")
                    val bundle = Bundle()
                    bundle.putString("url", devicespecificUrlAllow[1])
                    bundle.putBoolean("params", !devicespecificUrlAllow[1].contains("#noparams"))
                    bundle.putString("title", if (catdisplayname.isNotEmpty()) catdisplayname else "")
                    intent.putExtra("args", bundle)
                    context.startActivity(intent)
                } else {
                    throw Exception()
                }
                return
            }

            // Handle open URL externally
            if (modifiedUri.contains("app-host.example/openurlexternally/")) {
                val devicespecificurlExternal =
                    UrlPatterns.openUrlExternallyPattern.split(modifiedUri)

                // Only the text after the pattern is opened, in an external app.
                if (devicespecificurlExternal.size > 1) {
                    openExternalUrl(
                        devicespecificurlExternal[1]
                    )
                } else {
                    throw Exception()
                }
                return
            }

            // Handle review URLs
            if (modifiedUri.contains("app-host.example/review")) {
                val goToMarket: Intent
                try {
                    // Opens the store listing through a market URI for this package. If no app can
                    // handle it, the exception from startActivity is swallowed after the toast has
                    // shown.
                    val uri = ("market://details?id=" + context.packageName).toUri()
                    goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    Toast.makeText(
                        context,
                        context.getString(R.string.review_redirect_message),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    context.startActivity(goToMarket)
                } catch (e: Exception) {
                }
                return
            }

            // Handle feedback URLs
            if (modifiedUri.contains("app-host.example/feedback")) {
                // Opens the web view with an empty URL, the feedback flag and a fixed title.
                val intent = Intent(context, OnBoardingMainActivity::class.java)
                intent.putExtra("fragment", "webview")
                val bundle = Bundle()
                bundle.putBoolean("feedback", true)
                bundle.putString("url", "")
                bundle.putString("title", "Feedback")
                intent.putExtra("args", bundle)
                context.startActivity(intent)
                return
            }

            // Handle go-back URLs
            if (modifiedUri.contains("app-host.example/goback")) {
                // context must be an Activity; any other context throws ClassCastException, which
                // is caught here.
                try {
                    (context as Activity).onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Handle all other URLs by opening externally
            openExternalUrl(modifiedUri)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs SplashLoader with fresh holders, shared by its result callback and click listener
    @Suppress("UNCHECKED_CAST")
    fun loadSplash(url: String, source: String) {
        // Each call builds new, empty holders (eight object refs and one boolean ref) plus a null
        // last argument, so nothing carries over between calls. The block runs in lifecycleScope
        // and is cancelled when the activity is destroyed.
        lifecycleScope.launch(
            block = SplashLoader(
                this, Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(),
                Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.BooleanRef(), null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    // Back from a tab: go to the home tab, whose back press shows the exit dialog
    fun redirectToAppExitDialog() {
        // Setting selectedItemId fires the selection listener set in onCreate, so the switch goes
        // through onNavDestinationSelected.
        binding?.bottomNavigationView?.selectedItemId = R.id.homeFragment
    }

    /**
     * Opens the URI in whichever app handles ACTION_VIEW. Custom-scheme links are dropped without
     * any action, and a missing handler is only logged.
     */
    fun openExternalUrl(uri: String) {
        try {

            if(uri.contains("myapp://app")){
                return
            }

            try {
                // Use implicit Intent for web URLs that need browser handling
                val browserIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                // NEW_TASK lets the viewer start in its own task.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Set in onCreate and null before that, which the safe call in onDestroy allows for.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    companion object {
        @JvmField
        var initMarker = 0

        /**
         * Lets Java code call this as a static method, passing the activity that does the routing.
         */
        @JvmStatic
        fun handleDeepLink(activity: MainActivity, uri: String, context: Context) =
            activity.handleDeepLink(uri, context)
    }
}

// Builds the loading dialog
private fun getLoadingDialog(activity: MainActivity): Dialog {
    // The dialog cannot be dismissed with back or an outside tap, so callers must dismiss it
    // themselves. The transparent window background leaves only the overlay layout visible, and a
    // failed inflate is tried once more with the same arguments.
    return Dialog(activity).apply {
        setTitle(null)
        setCancelable(false)
        try {
            setContentView(
                LoadingProgressOverlayBinding.inflate(LayoutInflater.from(activity)).root
            )
        } catch (e: Exception) {
            setContentView(
                LoadingProgressOverlayBinding.inflate(
                    LayoutInflater.from(activity)
                ).root
            )
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
