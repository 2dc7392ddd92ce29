/*
 * Exercises the history tab by adding HistoryFragment to a TabHostActivity and playing page links
 * through the fragment's WebView client with openPageLink. The backend stub is started once per
 * class and serves the image and video URLs. Before each test, Firebase is started, storage
 * permissions are granted and an external directory is added. The purchased flag decides whether
 * download saves to the gallery or opens the paywall. The active network in the connectivity
 * shadow decides whether share-video shows a retry dialog or a chooser.
 */
package dev.ai.generator.art.ui.history

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.TabHostActivity
import dev.ai.generator.art.ui.forgetFileProviderRoots
import dev.ai.generator.art.ui.idleMainUntil
import dev.ai.generator.art.ui.openPageLink
import dev.ai.generator.art.ui.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stub.BackendStub

/** The history tab: the page's links played through the fragment's own WebViewClient. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The preferences file that holds the purchased flag; committing true makes the download path
     * save instead of opening the paywall.
     */
    private val screenPrefs = app.getSharedPreferences("ai.hug.kiss.video.generator.maker", Context.MODE_PRIVATE)
    private val image = "https://content.example/r10_images_bucket/history/generated.png"
    private val video = "https://content.example/r10_images_bucket/history/generated.mp4"

    @Before
    fun setUp() {
        startFirebase()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        forgetFileProviderRoots()
    }

    private fun launch(): Pair<TabHostActivity, WebView> {
        // setup() takes the host through create, start, resume and visible before the fragment is
        // added.
        val host = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        val fragment = HistoryFragment()
        // commitNow attaches the fragment synchronously; idling the looper then runs work it
        // posted, so requireView and lastLoadedUrl are ready.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment.requireView().findViewById<WebView>(R.id.webView)!!
    }

    private fun open(webView: WebView, action: String, json: String) =
        openPageLink(webView, "file:///android_asset/ai-anime-art-web/$action/" + Uri.encode(json))

    /**
     * Reads a view from the most recently shown dialog; the !! fails the test if the dialog has no
     * such view.
     */
    private fun latestDialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun downloadSavesTheImageToTheGalleryForAPremiumUser() {
        screenPrefs.edit().putBoolean("purchased", true).commit()
        val (_, webView) = launch()
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-history.html?"))

        open(webView, "download", """{"link":"$image"}""")
        // The download first asks for confirmation in a dialog, and its actionButton starts the
        // save.
        latestDialogButton(R.id.actionButton).performClick()

        idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast())
        // The stub's recorded request line starts with the method, host and path, so the check
        // matches the fetched image without its scheme.
        assertTrue(BackendStub.requests.any { it.startsWith("GET content.example/r10_images_bucket/history/generated.png") })
        // single() also checks that exactly one MediaStore row was inserted; the PNG source is
        // stored as a JPEG.
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("image/jpeg", saved.getAsString("mime_type"))
        assertTrue(saved.getAsString("_display_name").endsWith(".jpg"))
    }

    @Test
    fun aLinkWithABarePercentSignIsHandled() {
        val (_, webView) = launch()

        // No assertion: the test passes if handing the client a URL with a stray % does not throw.
        openPageLink(webView, "https://stories.example/offer-100%")
    }

    @Test
    fun downloadOpensAPaywallForAUserWithoutPremium() {
        val (host, webView) = launch()

        open(webView, "download", """{"link":"$image"}""")

        // Without the purchased flag, the link goes straight to the paywall and no dialog is
        // tapped.
        assertEquals("dev.ai.generator.art.ui.premium.PremiumActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareVideoOfflineOffersARetryAndOnlineOpensTheChooser() {
        val (host, webView) = launch()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!)
        // Keeps the current network so it can be restored after the offline step.
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo

        // With no active network, the link must show a dialog with a close button and start no
        // activity.
        connectivity.setActiveNetworkInfo(null)
        open(webView, "share-video", """{"link":"$video"}""")
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.closeButton))
        assertEquals(null, shadowOf(host).peekNextStartedActivity())

        connectivity.setActiveNetworkInfo(network)
        open(webView, "share-video", """{"link":"$video"}""")
        // Once online, the chooser appears asynchronously, so it is waited for; its wrapped intent
        // carries the video/mp4 type.
        idleMainUntil { shadowOf(host).peekNextStartedActivity() != null }
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("video/mp4", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }
}
