package dev.ai.generator.art.ui.favourites

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.splash.WebAppBridge
import com.google.firebase.provider.FirebaseInitProvider
import database.FavouritesEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The favourites screen: its list, the detail page's links (played through its own client) and its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class FavouritesActivityTest {
    // a 1x1 PNG, as the pages hand images over: a data URI
    private val image = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4IScHAAK2AQU0pnWqAAAAAElFTkSuQmCC"
    private val blue = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQkzsBAAFiAQURG6MhAAAAAElFTkSuQmCC"
    private val green = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQOyEHAAIMAQUtuDZBAAAAAElFTkSuQmCC"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun initFirebase() {
        // Robolectric binds no service by itself: play the host's part for Firebase's session service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "dev.ai.generator.art.firebaseinitprovider")
    }

    /** Runs the main thread until [done] holds (work on the IO threads comes back there), or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Room refuses the main thread: the test reads and writes the table from another one. */
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    private fun launch(vararg stored: String): FavouritesActivity {
        val controller = Robolectric.buildActivity(FavouritesActivity::class.java).create()
        val dao = controller.get().viewModel.repository.historyDao
        offMain { stored.forEach { dao.insert(FavouritesEntity(it, null)) } }
        controller.get().viewModel.reload()
        controller.start().resume().visible()
        return controller.get()
    }

    private fun rows(activity: FavouritesActivity) = activity.adapter?.itemCount ?: 0

    /** Taps the first row, which opens the detail page with its client and bridge. */
    private fun openFirst(activity: FavouritesActivity): WebView {
        idleUntil { rows(activity) > 0 && activity.binding!!.recyclerView.childCount > 0 }
        activity.binding!!.recyclerView.getChildAt(0)!!.findViewById<android.view.View>(dev.ai.generator.art.R.id.actionButton)!!.performClick()
        return activity.binding!!.webView
    }

    private fun open(webView: WebView, link: String) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
    }

    private fun page(action: String, json: String) =
        "file:///android_asset/ai-anime-art-web/$action/" + Uri.encode(json)

    @Test
    fun listsTheStoredFavourites() {
        val activity = launch(image, blue)

        idleUntil { rows(activity) == 2 }

        assertEquals(2, rows(activity))
    }

    @Test
    fun bridgeFavStoresARowAndRemoveFavRemovesIt() {
        val activity = launch(image)
        val webView = openFirst(activity)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-favpage.html?"))
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as WebAppBridge
        val dao = activity.viewModel.repository.historyDao
        val other = green

        bridge.imageAction("fav", other)
        idleUntil { offMain { dao.getAll() }.any { it.url == other } }
        assertEquals(1, offMain { dao.getAll() }.count { it.url == other })

        bridge.imageAction("remove-fav", other)
        idleUntil { offMain { dao.getAll() }.none { it.url == other } }
        assertEquals(listOf(image), offMain { dao.getAll() }.map { it.url })
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val webView = openFirst(launch(image))

        open(webView, page("copy", """{"text":"a prompt + more"}"""))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("a prompt + more", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(dev.ai.generator.art.R.string.action_copied_tostring), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSavesTheImageAndOpensTheChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        val activity = launch(image)
        val webView = openFirst(activity)

        open(webView, page("share", """{"link":"$image"}"""))

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.contentValues.getAsString("_display_name").endsWith(".jpg") })
    }

    @Test
    fun downloadForAUserWithoutPremiumOpensAPaywall() {
        val activity = launch(image)
        val webView = openFirst(activity)
        shadowOf(activity).clearNextStartedActivities()

        open(webView, page("download", """{"link":"$image"}"""))

        assertEquals("dev.ai.generator.art.ui.premium.PremiumNewActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
