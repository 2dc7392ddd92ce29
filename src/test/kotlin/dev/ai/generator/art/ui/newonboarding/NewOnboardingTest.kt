/*
 * Covers the new onboarding activity: the URL its WebView first loads, the server data stored on
 * launch, and the page's skip and premium links played through its WebViewClient. It also covers
 * the JavaScript bridge called from another thread, the notification posted on pause, and the
 * OnboardingNotifications worker. Before each test, Firebase starts, the active network gets
 * internet capability and notification posting is allowed. Results are read from the preferences
 * named after the package, logs, dialogs and the notification manager shadow.
 */
package dev.ai.generator.art.ui.newonboarding

import dev.ai.generator.art.ui.startFirebase
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import premium.onboarding.SubscriptionJsBridge
import stub.BackendStub
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The new onboarding page's actions, its come-back notification and the scheduled onboarding notifications. */
@RunWith(RobolectricTestRunner::class)
class NewOnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each access calls getSharedPreferences and reads what the activity committed.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    /**
     * Evaluated on each access, so it lists the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications

    @Before
    fun setUp() {
        startFirebase()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with NET_CAPABILITY_INTERNET, attached to the current network, make
        // connectivity checks report online; a test can swap in empty capabilities to go offline.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * setup() runs create through visible, so the WebView has already loaded its first URL.
     */
    private fun launch() = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup()

    private fun page(activity: NewOnboardingActivity, url: String) {
        // The client's return value is ignored; the looper is idled so main-thread work the link
        // posted runs before the asserts.
        shadowOf(activity.webView).webViewClient.shouldOverrideUrlLoading(activity.webView, request(url))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFirstLaunchLoadsTheOnboardingPageWithTheAppsParameters() {
        val url = shadowOf(launch().get().webView).lastLoadedUrl
        // The message argument shows the actual URL when the check fails.
        assertTrue(url, url.startsWith("https://onboarding.example/onboarding?country=") && "&android" in url)
    }

    @Test
    fun aLaunchStoresTheDailyFetchesFromTheServer() {
        // Started inside this test instead of once per class, because this test needs the server.
        BackendStub.start()
        launch()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s until both premiumidJson and festivalDatas hold non-empty strings.
        while ((prefs.getString("premiumidJson", "").isNullOrEmpty() || prefs.getString("festivalDatas", "").isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(prefs.getString("festivalDatas", "")!!.contains("festivals"))
        assertEquals("6month_premium_introductory", prefs.getString("six_month_premiumId_intro", null))
    }

    @Test
    fun skipSavesThePlanAndOpensTheMainScreen() {
        val activity = launch().get()
        page(activity, "https://onboarding.example/skip/" + Uri.encode("""{"gender":"man"}"""))

        // skip stores the raw JSON as the plan, stores its gender under g and marks the app as
        // opened.
        assertEquals("""{"gender":"man"}""", prefs.getString("prefsPlan", null))
        assertEquals("man", prefs.getString("g", null))
        assertTrue(prefs.getBoolean("appOpened", false))
        assertEquals("dev.ai.generator.art.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun purchaseStartsBillingWithTheChosenProduct() {
        val activity = launch().get()
        page(activity, "https://onboarding.example/premium/" + Uri.encode("""{"premiumSkuIdSelectedByUser":"6month_premium_annually_ios4_3trial"}"""))

        // The billing start is seen through the newCheckPremium log line that names the chosen
        // product.
        assertTrue(ShadowLog.getLogsForTag("newCheckPremium").any { "for 6month 6month_premium_annually_ios4_3trial" in it.msg })
    }

    @Test
    fun thePagesCallFromItsOwnThreadShowsTheOfflineDialog() {
        val activity = launch().get()
        val bridge = shadowOf(activity.webView).getJavascriptInterface("android") as SubscriptionJsBridge
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities remove internet access, so the bridge's result finds the device
        // offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // The bridge is called and joined on a plain thread, as the page calls it; idling the
        // looper then runs what it posted to the main thread.
        Thread { bridge.onResult(true) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pausingAsANonPremiumUserPostsTheComeBackNotification() {
        // Pausing without a premium purchase posts one notification, and tapping it reopens
        // onboarding with showOfferPage.
        launch().pause()

        assertEquals(1, notifications.size)
        val tap = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(NewOnboardingActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("showOfferPage", false))
    }

    @Test
    fun theWorkerPostsTheNotificationDueNow() {
        // Both entries are due at the current minute, but only the day-one entry is expected to be
        // posted.
        val now = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        prefs.edit().putString("notificationListData",
            """{"notifications":[{"scheduled_day":1,"scheduled_time":"$now","notification_title":"Day one","message":"Try a style","type":"default"},
               {"scheduled_day":2,"scheduled_time":"$now","notification_title":"Day two","message":"Later","type":"default"}]}""").commit()

        // doWork() is called directly, so the worker runs on the test thread and its result is
        // checked at once.
        val result = TestListenableWorkerBuilder<OnboardingNotifications>(app).build().doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(1, notifications.size)
        assertEquals("Day one", shadowOf(notifications[0]).contentTitle)
        // Tapping the posted notification opens the main screen.
        assertEquals("dev.ai.generator.art.ui.main.MainActivity", shadowOf(notifications[0].contentIntent).savedIntent.component!!.className)
    }
}
