/*
 * Drives the favourites screen under Robolectric, starting Firebase before each test. Each test
 * builds the activity with rows already written to its Room table and waits for the adapter to
 * fill. It then counts rows, calls the detail page's JavaScript bridge directly, or hands the
 * detail WebView's client a page link through openPageLink. Table reads and writes run off the
 * main thread through offMain. Tests check the visible effects: clipboard text and toast, a
 * chooser wrapping ACTION_SEND with a MediaStore insert, or the paywall as the next started
 * activity.
 */
package dev.ai.generator.art.ui.favourites

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.splash.WebAppBridge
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
import dev.ai.generator.art.ui.forgetFileProviderRoots
import dev.ai.generator.art.ui.idleMainUntil
import dev.ai.generator.art.ui.openPageLink
import dev.ai.generator.art.ui.startFirebase
import org.robolectric.shadows.ShadowToast

/** The favourites screen: its list, the detail page's links (played through its own client) and its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class FavouritesActivityTest {
    // a 1x1 PNG, as the pages hand images over: a data URI
    private val image = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4IScHAAK2AQU0pnWqAAAAAElFTkSuQmCC"
    /**
     * Two more data URIs that differ from image, so stored rows stay distinct: blue is a second
     * seeded row, green is the one the bridge adds and removes.
     */
    private val blue = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQkzsBAAFiAQURG6MhAAAAAElFTkSuQmCC"
    private val green = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQOyEHAAIMAQUtuDZBAAAAAElFTkSuQmCC"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun initFirebase() = startFirebase()

    /** Room refuses the main thread: the test reads and writes the table from another one. */
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Creates the activity first so its view model and DAO exist, then inserts each stored URL as
     * a FavouritesEntity with a null second argument before start and resume.
     */
    private fun launch(vararg stored: String): FavouritesActivity {
        val controller = Robolectric.buildActivity(FavouritesActivity::class.java).create()
        val dao = controller.get().viewModel.repository.historyDao
        offMain { stored.forEach { dao.insert(FavouritesEntity(it, null)) } }
        // offMain has already blocked until the inserts finished, so this reload sees the rows
        // just written.
        controller.get().viewModel.reload()
        controller.start().resume().visible()
        return controller.get()
    }

    /**
     * A missing adapter counts as zero rows, so waits on rows() keep polling until the adapter is
     * set.
     */
    private fun rows(activity: FavouritesActivity) = activity.adapter?.itemCount ?: 0

    /** Taps the first row, which opens the detail page with its client and bridge. */
    private fun openFirst(activity: FavouritesActivity): WebView {
        // Waits for both adapter data and a bound child view, because getChildAt(0) is null until
        // the RecyclerView has laid out a row.
        idleMainUntil { rows(activity) > 0 && activity.binding!!.recyclerView.childCount > 0 }
        activity.binding!!.recyclerView.getChildAt(0)!!.findViewById<android.view.View>(dev.ai.generator.art.R.id.actionButton)!!.performClick()
        return activity.binding!!.webView
    }

    /**
     * Builds the link the detail page opens: the action as a path segment, then the Uri-encoded
     * JSON payload. For example, copy with {"text":"a"} becomes
     * .../copy/%7B%22text%22%3A%22a%22%7D, so quotes, braces, spaces and plus signs stay within
     * one segment.
     */
    private fun page(action: String, json: String) =
        "file:///android_asset/ai-anime-art-web/$action/" + Uri.encode(json)

    @Test
    fun listsTheStoredFavourites() {
        val activity = launch(image, blue)

        // The adapter fills asynchronously after reload, so the count is polled before it is
        // asserted.
        idleMainUntil { rows(activity) == 2 }

        assertEquals(2, rows(activity))
    }

    @Test
    fun bridgeFavStoresARowAndRemoveFavRemovesIt() {
        val activity = launch(image)
        val webView = openFirst(activity)
        // Opening a row loads the favourites page with a query string; this is checked before the
        // bridge is taken from the WebView.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-favpage.html?"))
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as WebAppBridge
        val dao = activity.viewModel.repository.historyDao
        val other = green

        // fav adds a row for a URL not yet stored; the wait and the count check that it was
        // inserted exactly once.
        bridge.imageAction("fav", other)
        idleMainUntil { offMain { dao.getAll() }.any { it.url == other } }
        assertEquals(1, offMain { dao.getAll() }.count { it.url == other })

        bridge.imageAction("remove-fav", other)
        // remove-fav deletes only the bridge's row, so the seeded image must remain as the single
        // row.
        idleMainUntil { offMain { dao.getAll() }.none { it.url == other } }
        assertEquals(listOf(image), offMain { dao.getAll() }.map { it.url })
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val webView = openFirst(launch(image))

        // The plus sign and spaces in the payload must come back unchanged once the client decodes
        // the encoded segment.
        openPageLink(webView, page("copy", """{"text":"a prompt + more"}"""))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("a prompt + more", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(dev.ai.generator.art.R.string.action_copied_tostring), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSavesTheImageAndOpensTheChooser() {
        // Storage permissions, an external directory and the FileProvider setup are prepared
        // before launch so the share path can write the image and build its URI.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        forgetFileProviderRoots()
        val activity = launch(image)
        val webView = openFirst(activity)

        openPageLink(webView, page("share", """{"link":"$image"}"""))

        // The share finishes asynchronously, so the test waits until a started activity is queued
        // before taking it.
        idleMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The share also inserts a MediaStore row whose display name ends in .jpg, although the
        // source is a PNG data URI.
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.contentValues.getAsString("_display_name").endsWith(".jpg") })
    }

    @Test
    fun downloadForAUserWithoutPremiumOpensAPaywall() {
        val activity = launch(image)
        val webView = openFirst(activity)
        // Clears activities queued by launch and the row tap, so the next one read is the one the
        // download link started.
        shadowOf(activity).clearNextStartedActivities()

        openPageLink(webView, page("download", """{"link":"$image"}"""))

        assertEquals("dev.ai.generator.art.ui.premium.PremiumNewActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
