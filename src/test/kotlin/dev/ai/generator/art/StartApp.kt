package dev.ai.generator.art

import dev.ai.generator.art.ui.startFirebase
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.BackendStub

/**
 * The start command (README "Start"): opens the app's launcher activity under Robolectric with the backend
 * stub up, follows each screen it opens and prints what each shows (activity, texts, images, web pages,
 * dialogs, toasts, backend calls). A screen whose class is not in the build yet ends the run.
 * Not a test (surefire's default name patterns skip it): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Started first so every backend call, from the splash on, is recorded.
        BackendStub.start()
        // Robolectric creates no manifest provider by itself: play the host's part for Firebase's.
        startFirebase()
        // and for the main screen's: Picasso's context, WorkManager's start-up initializer
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ai.hug.kiss.video.generator.maker.com.squareup.picasso")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ai.hug.kiss.video.generator.maker.androidx-startup")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // what the messaging service stores once Firebase hands this device its token
        val deviceToken = System.getProperty("start.deviceToken", "start-device")
        // commit writes at once, so the token is in place before the first screen reads it.
        app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit().putString("FCM_TOKEN", deviceToken).commit()
        println("device token: $deviceToken")
        // a returning user, who chose the app's language on an earlier start: the splash opens the main screen
        if (java.lang.Boolean.getBoolean("start.returning")) {
            app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit().putBoolean("LANGUAGE_SET", true).commit()
            println("returning user: language already chosen")
        }

        // The manifest's launcher activity, started as a device would start it.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var seenRequests = 0
        var seenToasts = 0
        // At most ten screens, so two screens that open each other still end the run.
        repeat(10) {
            // No intent, or one without a component, ends the run.
            val name = intent?.component?.className ?: return
            val screen = runCatching { Class.forName(name) }.getOrNull()
            if (screen == null) {
                println("screen: $name (not in this build yet)")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(screen as Class<Activity>, intent).setup().get()
            // Waited for before printing, so the printout shows the screen after its start-up work
            // has run.
            var next: Intent? = waitForNext(activity)
            println("screen: $name")
            describe(activity.window.decorView)
            // Only the latest dialog is printed, and only while it is still showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("  dialog: ${it.javaClass.name}"); describe(it.window!!.decorView) }
            // Counts only the toasts since the previous screen; just the latest text prints, so
            // two toasts on one screen show as one.
            if (ShadowToast.shownToastCount() > seenToasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
            seenToasts = ShadowToast.shownToastCount()
            // Prints only the calls made since the previous screen.
            BackendStub.requests.drop(seenRequests).forEach { println("  backend call: $it") }
            seenRequests = BackendStub.requests.size
            println("  stored login token: ${app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).getString("JWT_TOKEN", "(none)")}")
            intent = next
            // where the screen waits for the user, tap what a first-time user taps (the language screen's Save)
            val action = USER_ACTIONS[activity.javaClass.simpleName]
            // Taps only where the screen opened nothing by itself.
            if (intent == null && action != null) {
                println("  user taps: $action")
                // Actions starting with http are page links; the rest are view id names.
                if (action.startsWith("http")) {
                    // the page's part: its link reaches the screen's own WebViewClient
                    val web = findWebView(activity.window.decorView)!!
                    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, action)
                } else {
                    // An unknown name gives id 0; no view is found then, and nothing is tapped.
                    activity.findViewById<View>(activity.resources.getIdentifier(action, "id", activity.packageName))?.performClick()
                }
                intent = waitForNext(activity)
            }
            if (intent == null) return
            println("  opens: ${intent!!.component?.className}")
        }
    }

    /** The next screen the activity opens; intents with no screen (e.g. a permission request) are only printed. */
    private fun waitForNext(activity: Activity): Intent? {
        // Ten seconds of wall time, polling every 20 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val next = shadowOf(activity).nextStartedActivity
            // After an intent without a component, the wait goes on.
            if (next != null && next.component == null) println("  asks: ${next.action}")
            else if (next != null) return next
            else if (activity.isFinishing) return null
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return null
    }

    /** What a first-time user does where a screen waits: save the language, skip the onboarding questions. */
    private val USER_ACTIONS = mapOf(
        "SetLanguageActivity" to "btnSave",
        "OnBoardingMainActivity" to "http://app.example/skip/" + java.net.URLEncoder.encode("""{"gender":"any","food":"any","planCalorie":""}""", "UTF-8"),
    )

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun describe(view: View) {
        // A hidden view keeps its whole subtree out of the printout.
        if (view.visibility != View.VISIBLE) return
        // A view without an id, or one without a resource entry, prints with an empty name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        when (view) {
            is WebView -> println("  page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotEmpty()) println("  text $id: ${view.text}")
            is ImageView -> println("  image $id: ${if (view.drawable != null) "shown" else "empty"}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i))
    }
}
