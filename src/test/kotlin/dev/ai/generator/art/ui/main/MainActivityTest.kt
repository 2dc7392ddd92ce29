/*
 * Robolectric tests drive MainActivity against a backend stub that starts once for the class. Each
 * test seeds SharedPreferences before launching, because the activity reads them during setup. The
 * tests check the tabs, the stored notification list and the one-time work, the promo dialogs, the
 * paywall, back navigation, share links, push intents and the daily reset. Replies from the stub
 * arrive asynchronously, so tests wait for them with runUntil instead of asserting right after
 * launch.
 */
package dev.ai.generator.art.ui.main

import dev.ai.generator.art.ui.startFirebase
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.squareup.picasso.PicassoProvider
import dev.ai.generator.art.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.BackendStub
import java.time.Duration
import java.time.LocalDate

/** The main screen after the splash, with the backend stub serving its notification list and promos. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This file holds the launch flags, the launch count, the promo state, the ad flag and the
     * daily counters that the tests seed and read.
     */
    private val prefs = app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    /**
     * This file holds the stored notification list and the flag showing that the notification work
     * was scheduled.
     */
    private val screenPrefs = app.getSharedPreferences("ai.hug.kiss.video.generator.maker", Context.MODE_PRIVATE)

    /** Robolectric creates no manifest provider by itself: play the host's part for the app's. */
    @Before
    fun initProviders() {
        startFirebase()
        // This registers the provider under this authority so Picasso has a context before the
        // activity loads any image.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ai.hug.kiss.video.generator.maker.com.squareup.picasso")
        // Without this, WorkManager.getInstance fails in tests, and test WorkManager lets the
        // unique-work query below return at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    /**
     * setup() runs create, start and resume, so anything the activity does on launch has already
     * run when this returns.
     */
    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the main thread, the clock moving on, until [done] holds (or 20 s pass). */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advancing the paused looper's clock runs posted and delayed tasks that are due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A real sleep gives the stub's replies on other threads time to arrive, since the 20
            // s deadline is wall-clock time. On timeout the loop just exits, and the next
            // assertion fails.
            Thread.sleep(20)
        }
    }

    @Test
    fun opensOnTheHomeTabStoresTheServedNotificationListAndSchedulesTheHourlyWorkOnce() {
        val activity = launch().get()
        val tabs = activity.binding!!.bottomNavigationView
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("Home", "Explore", "History", "Settings"), tabs.menu.children.map { it.title.toString() }.toList())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        runUntil { screenPrefs.getString("notificationListData", null) != null }

        val stored = screenPrefs.getString("notificationListData", null)!!
        assertTrue(stored, "Your daily idea" in stored)
        // The stored text must contain this entry and neither of the other two strings.
        assertFalse(stored, "Tu idea" in stored || "Dinner" in stored)
        assertNotNull(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("appInstalledDate", null))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("OnboardingNotificationWork").get()
        // A single entry under the unique name means the work was enqueued only once.
        assertEquals(1, work.size)
        assertTrue(screenPrefs.getBoolean("allNotifyWorkScheduled", false))
    }

    @Test
    fun showsTheFirstUnshownPromoOnceAndRemembersIt() {
        // past the splash, an odd launch count: the promo dialog comes from splash.php
        prefs.edit().putBoolean("appOpened", true).putInt("SPLASH_DIALOG_COUNT", 3)
            .putBoolean("SPLASH_FIRST_LOAD_SHOW", true).commit()
        val activity = launch().get()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = activity.loadingDialog
        assertTrue(dialog.isShowing)
        assertEquals("Turn your photos into anime portraits", dialog.findViewById<TextView>(R.id.tv_msg_splash)!!.text)
        dialog.findViewById<View>(R.id.img_splash)!!.performClick()
        // Clicking the image adds the shown text to MESSAGE_SPLASH and dismisses the dialog.
        assertTrue("Turn your photos into anime portraits" in prefs.getString("MESSAGE_SPLASH", "")!!)
        assertFalse(dialog.isShowing)

        // Loading the same URL again skips the remembered promo and shows the next one.
        activity.loadSplash(activity.viewModel.splashUrl, "")
        runUntil { dialog.isShowing }
        assertEquals("Go premium for unlimited creations", dialog.findViewById<TextView>(R.id.tv_msg_splash)!!.text)
    }

    @Test
    fun theServedAdFlagIsStoredWhenEveryPromoWasShown() {
        // MESSAGE_SPLASH already lists both promo texts, so no promo is left to show. The seeded
        // true lets the wait below detect that the served flag was written.
        prefs.edit().putBoolean("appOpened", true).putInt("SPLASH_DIALOG_COUNT", 3).putBoolean("SPLASH_FIRST_LOAD_SHOW", true)
            .putBoolean("SHOW_ADS", true).putString("MESSAGE_SPLASH", "Turn your photos into anime portraits Go premium for unlimited creations").commit()
        launch()
        runUntil { !prefs.getBoolean("SHOW_ADS", true) }

        assertFalse(prefs.getBoolean("SHOW_ADS", true))
    }

    @Test
    fun anEvenLaunchCountOpensThePaywall() {
        // An even count of 4 takes the paywall path, and the start happens during setup, so no
        // waiting is needed.
        prefs.edit().putBoolean("appOpened", true).putInt("SPLASH_DIALOG_COUNT", 4).commit()

        val activity = launch().get()

        assertEquals("dev.ai.generator.art.ui.premium.PremiumActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromAnotherTabLeadsToTheHomeTab() {
        val activity = launch().get()
        val tabs = activity.binding!!.bottomNavigationView
        tabs.selectedItemId = R.id.exploreFragment
        // Idling runs the navigation that the tab selection posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.exploreFragment, activity.navController.currentDestination!!.id)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeFragment, tabs.selectedItemId)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aShareLinkSendsTheTextToItsApp() {
        val activity = launch().get()

        // The segment after "share" picks the target app and the last segment is the text, so
        // "whatsapp" and "Look at this" become package com.whatsapp and EXTRA_TEXT "Look at this".
        MainActivity.handleDeepLink(activity, "https://app-host.example/share/whatsapp/Look at this", activity)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("Look at this", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPushIntentOpensItsScreen() {
        val controller = launch()

        // newIntent delivers the intent to the running activity. The deeplink extra selects the
        // screen, and the payload is passed on unchanged.
        controller.newIntent(
            Intent().putExtra("deeplink", "https://app-host.example/home-pushmessage-sidebyside")
                .putExtra("payload", """{"id":"42"}""")
        )

        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals("dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity", opened.component!!.className)
        assertEquals("""{"id":"42"}""", opened.getStringExtra("payload"))
    }

    @Test
    fun aNewDayResetsTheDailyCounters() {
        // A past date makes launch reset the counters, and each counter starts nonzero so every
        // reset shows.
        prefs.edit().putString("CURRENT_DATE", "2001-01-01").putInt("DAILY_FREE_USAGES", 3)
            .putInt("DAILY_FREE_BETA", 2).putInt("DAILY_FREE_DELTA", 1).putInt("DAILY_FREE_OTHER", 4).commit()

        launch()

        assertEquals(LocalDate.now().toString(), prefs.getString("CURRENT_DATE", null))
        // The default of -1 tells a removed key apart from one reset to 0.
        assertEquals(listOf(0, 0, 0, 0), listOf("DAILY_FREE_USAGES", "DAILY_FREE_BETA", "DAILY_FREE_DELTA", "DAILY_FREE_OTHER").map { prefs.getInt(it, -1) })
    }
}
