/*
 * Tests the home tab inside MainActivity by handing URLs to the home WebView's client through a
 * hand-built WebResourceRequest. Each test then checks what changed: preference counters, the
 * javascript: URL loaded into the page, started activities, Room rows, MediaStore inserts, files
 * and wallpapers. Before each test, Firebase starts, PicassoProvider is attached and WorkManager
 * gets a test instance. Every test calls launch() first: it stores today's date, waits for
 * FREE_USE, finds the HomeFragment and drains queued activity starts. served holds the stub's
 * bytes for IMAGE for byte-for-byte comparisons.
 */
package dev.ai.generator.art.ui.home

import dev.ai.generator.art.ui.startFirebase
import dev.ai.generator.art.ui.forgetFileProviderRoots
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.modernstorage.permissions.StoragePermissions
import com.squareup.picasso.PicassoProvider
import database.FavouritesEntity
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.main.MainActivity
import dev.ai.generator.art.ui.premium.PremiumActivity
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadow.api.Shadow
import stub.BackendStub
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.concurrent.Executors

/**
 * The home tab as the main screen hosts it. The page's part is played by handing the home WebView's
 * own client (HomeWebViewClient) the URL a link of the page opens; the backend stub serves the images.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()

        /**
         * The favourite test expects this image to be stored in filesDir as user7_generated.png.
         */
        const val IMAGE = "https://content.example/r10_images_bucket/user7/generated.png"
    }

    /** Robolectric creates no manifest provider by itself: play the host's part for the app's. */
    @Before
    fun initProviders() {
        startFirebase()
        // Attaches the provider under the app package's Picasso authority before any screen is
        // built.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ai.hug.kiss.video.generator.maker.com.squareup.picasso")
        // The test WorkManager runs enqueued work on a synchronous executor, so no real scheduler
        // is needed.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The screen's own preferences: the stored date, the daily limit and the usage counters.
     */
    private val prefs = app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    /**
     * A separate file that holds the purchased flag.
     */
    private val purchases = app.getSharedPreferences("ai.hug.kiss.video.generator.maker", Context.MODE_PRIVATE)
    /**
     * The bytes the stub serves for IMAGE, used as the expected content of the saved, favourited
     * and wallpaper copies.
     */
    private val served = BackendStub.media("content.example", Uri.parse(IMAGE).path!!)!!.readBytes()
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment

    /** Runs the main thread until [done] holds (true) or 10 s pass (false). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // The deadline is 10_000 ms. The looper is idled before each check so posted callbacks
        // run, and the 20 ms sleep gives background threads time between polls.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth first: any fragment that is not a HomeFragment has its child manager
     * searched, so a nested home tab is still found; null if there is none.
     */
    private fun findHome(fm: FragmentManager): HomeFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? HomeFragment ?: findHome(it.childFragmentManager) }

    /** Opens the main screen on its home tab, once the day's Remote Config limits are in. */
    private fun launch() {
        // The date is written before the activity is built, so it is already present when the
        // screen reads it on start.
        prefs.edit().putString("CURRENT_DATE", LocalDate.now().toString()).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // FREE_USE appearing in the preferences marks the limits as stored; the test fails if that
        // takes more than 10 s.
        assertTrue(idleUntil { prefs.contains("FREE_USE") })
        home = findHome(activity.supportFragmentManager)!!
        // Pops every queued start, so nextScreen() later sees only activities started by the
        // test's own links.
        while (shadowOf(activity).nextStartedActivity != null) continue
    }

    /** The page opens [url]: what the home WebView's client does with it. */
    private fun open(url: String): Boolean {
        val webView = home.binding.webView
        // A main-frame GET with a gesture, as a tapped link reports; only getUrl carries test
        // data.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // Returns the client's own answer: true when it handled the URL itself instead of letting
        // the WebView load it.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /**
     * The marker becomes a path segment, with the JSON percent-encoded after it.
     */
    private fun link(marker: String, json: String) = "https://anime-art.example/$marker/" + Uri.encode(json)

    /**
     * The client replies to the page by loading javascript: URLs, so the last loaded URL holds the
     * latest call.
     */
    private fun pageScript() = shadowOf(home.binding.webView).lastLoadedUrl

    /**
     * Consumes the next started activity and gives its class name, or null when none is queued.
     */
    private fun nextScreen() = shadowOf(activity).nextStartedActivity?.component?.className

    /** The device has shared storage, and the user has allowed the access the home tab asks for before it saves. */
    private fun allowStorage() = ShadowEnvironment.addExternalDir("sdcard").let { shadowOf(app) }.grantPermissions(
        *StoragePermissions.getPermissions(
            StoragePermissions.Action.READ_AND_WRITE,
            listOf(StoragePermissions.FileType.Image, StoragePermissions.FileType.Document),
            StoragePermissions.CreatedBy.Self
        ).toTypedArray()
    )

    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    @Test
    fun createGeneratesWhileTheFreeLimitLastsCountsTheResultAndThenOpensAPaywall() {
        launch()
        assertEquals(1, prefs.getInt("FREE_USE", 0)) // the stub's Remote Config limit

        assertTrue(open("https://anime-art.example/create"))
        // create loads a generateImage call with a JSON argument into the page instead of opening
        // a screen.
        assertTrue(pageScript()!!.startsWith("javascript:generateImage(`{"))
        // imageCount 2 raises DAILY_FREE_USAGES from 0 to 2, above the FREE_USE limit of 1, and
        // IN_APP_REVIEW_COUNT to 1. The next create therefore opens PremiumActivity.
        assertTrue(open(link("result-generated", """{"imageCount":2}""")))
        assertEquals(2, prefs.getInt("DAILY_FREE_USAGES", 0))
        assertEquals(1, prefs.getInt("IN_APP_REVIEW_COUNT", 0))

        assertTrue(open("https://anime-art.example/create"))
        assertEquals(PremiumActivity::class.java.name, nextScreen())
    }

    @Test
    fun aPickedPhotoReachesThePageAsBase64At720PxWide() {
        launch()
        val photo = File(app.cacheDir, "picked.jpg")
        photo.outputStream().use {
            // A 1440x960 photo: scaled to 720 wide, the 3:2 ratio gives 480 high.
            Bitmap.createBitmap(1440, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        assertTrue(open("https://anime-art.example/image-upload"))
        // The upload link starts a picker for a result; answering it with the file's URI hands the
        // chosen photo back.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        assertTrue(idleUntil { pageScript()!!.startsWith("javascript:insertImage(") })
        // insertImage receives a JSON object whose url is a JPEG data URI; its payload is decoded
        // back to a bitmap to check the size.
        val sent = JSONObject(pageScript()!!.removePrefix("javascript:insertImage(").removeSuffix(")")).getString("url")
        val bytes = Base64.decode(sent.removePrefix("data:image/jpeg;base64,"), Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(720, image.width)
        assertEquals(480, image.height)
    }

    @Test
    fun favLinkStoresTheImageAsAFavouriteRowAndRemoveFavDeletesIt() {
        launch()
        val dao = home.viewModel.splashRepository.historyDao
        // Room reads run on a new executor thread because Room rejects main-thread queries; each
        // call returns the current rows.
        val rows = { Executors.newSingleThreadExecutor().submit<List<FavouritesEntity>> { dao.getAll() }.get() }
        val second = "https://content.example/r10_images_bucket/user7/second.png"

        assertTrue(open(link("fav", """{"link":"$IMAGE"}""")))
        assertTrue(idleUntil { rows().isNotEmpty() })
        assertTrue(open(link("fav", """{"link":"$second"}""")))
        assertTrue(idleUntil { rows().size == 2 })
        // The favourite is also written to filesDir and must equal the served bytes exactly.
        assertArrayEquals(served, File(app.filesDir, "user7_generated.png").readBytes())
        // The row stores the image as a data URI labelled image/jpeg, and its payload matches the
        // served bytes.
        assertArrayEquals(served, Base64.decode(rows().first().url.removePrefix("data:image/jpeg;base64,"), Base64.DEFAULT))

        // remove-fav targets IMAGE by its link, so the second favourite must remain.
        assertTrue(open(link("remove-fav", """{"link":"$IMAGE"}""")))

        assertTrue(idleUntil { rows().size == 1 })
        val kept = BackendStub.media("content.example", Uri.parse(second).path!!)!!.readBytes()
        assertArrayEquals(kept, Base64.decode(rows().single().url.removePrefix("data:image/jpeg;base64,"), Base64.DEFAULT))
        assertEquals(app.getString(R.string.removal_from_favourite_successful), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadOpensAPaywallForFreeUsersAndSavesTheServedImageForPremiumOnes() {
        launch()
        val download = link("download", """{"link":"$IMAGE"}""")

        assertTrue(open(download))
        // Without the purchased flag, the first download opens the paywall.
        assertEquals(PremiumActivity::class.java.name, nextScreen())

        // the test's own purchase: the flag a completed lifetime purchase leaves
        purchases.edit().putBoolean("purchased", true).commit()
        allowStorage()
        val saved = ByteArrayOutputStream()
        // The new item's id isn't known ahead, so the same buffer is registered for ids 0 through
        // 9 of the primary external images collection; the inserted id writes into saved.
        val images = MediaStore.Images.Media.getContentUri("external_primary")
        for (id in 0..9) shadowOf(app.contentResolver).registerOutputStream(Uri.parse("$images/$id"), saved)
        assertTrue(open(download))
        // The save starts only after the confirmation dialog's continue button is tapped.
        tap(R.id.continue_button)

        // Completion is judged by size first; the content is then compared in full.
        assertTrue(idleUntil { saved.size() == served.size })
        assertArrayEquals(served, saved.toByteArray())
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun shareStartsAChooserWithAFileProviderUri() {
        forgetFileProviderRoots()
        launch()
        allowStorage()

        assertTrue(open(link("share", """{"link":"$IMAGE"}""")))

        var chooser: Intent? = null
        // nextStartedActivity consumes the intent, so it is captured in chooser at the moment it
        // appears.
        assertTrue(idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream is a content URI under the app's FileProvider authority, and its last segment
        // names a file in filesDir.
        assertEquals("ai.hug.kiss.video.generator.maker.provider", uri.authority)
        assertTrue(File(app.filesDir, uri.lastPathSegment!!).isFile)
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun setWallpaperLinkSetsTheServedImageOnBothScreensAtTheDisplaySize() {
        launch()
        // Extracts this test's shadow of WallpaperManager to read what was set, keyed by
        // FLAG_SYSTEM or FLAG_LOCK.
        val wallpapers = Shadow.extract<RecordingWallpaperManager>(WallpaperManager.getInstance(app)).set

        assertTrue(open(link("set-wallpaper", """{"link":"$IMAGE"}""")))
        tap(R.id.apply_button)

        // setBitmap may run off the main thread, so the map is read under the same lock the shadow
        // writes under.
        assertTrue(idleUntil { synchronized(wallpapers) { wallpapers.size == 2 } })
        val screen = app.resources.displayMetrics
        val image = BitmapFactory.decodeByteArray(served, 0, served.size)
        // The expected bitmap is the served image, filtered and scaled to the display's width and
        // height; sameAs then compares it exactly.
        val expected = Bitmap.createScaledBitmap(image, screen.widthPixels, screen.heightPixels, true)
        for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            assertTrue(expected.sameAs(wallpapers[which]))
        }
    }
}
