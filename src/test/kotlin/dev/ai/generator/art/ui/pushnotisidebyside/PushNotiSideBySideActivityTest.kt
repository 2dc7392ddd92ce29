/*
 * Launches PushNotiSideBySideActivity with a JSON payload naming one image on a path BackendStub
 * serves, then checks the page it loads and its download flow. The download test sends the page's
 * download link twice through the WebView client. The first time, with no purchase, a paywall must
 * open. After a purchase is handed to BillingManager's listener, a dialog must appear whose OK
 * button saves the image. BackendStub starts once for the whole class.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import dev.ai.generator.art.ui.startFirebase
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebView
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.BackendStub

/** The push message result screen: its page, and a download that needs premium. */
@RunWith(RobolectricTestRunner::class)
class PushNotiSideBySideActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
        /**
         * Used in both the payload and the download link; its path is what the request assertion
         * looks for in BackendStub.requests.
         */
        const val IMAGE = "https://content.example/r10_images_bucket/push/generated.png"
    }

    @Before
    fun initFirebase() {
        startFirebase()
    }

    private fun launch() = Robolectric.buildActivity(PushNotiSideBySideActivity::class.java,
        Intent().putExtra("payload", """{"images":["$IMAGE"]}""")).setup().get()

    @Test
    fun loadsThePageForThePayload() {
        val activity = launch()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Only the prefix is checked; the query after appname= is built by the activity.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("file:///android_asset/ai-anime-art-web/render-from-push-message-side-by-side.html?appname="))
    }

    @Test
    fun downloadOpensThePaywallUntilPurchasedThenSavesTheImage() {
        val activity = launch()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // what the page opens for its download link
        val download = object : WebResourceRequest {
            // The path /download/ is followed by form-encoded JSON whose "link" is the image to
            // save.
            override fun getUrl() = Uri.parse("https://app.example/download/" + URLEncoder.encode("""{"link":"$IMAGE"}""", "UTF-8"))
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // Adds an external directory before any download runs, so code asking for external storage
        // finds one.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        client.shouldOverrideUrlLoading(webView, download)
        val paywall = shadowOf(activity).nextStartedActivity.component!!.className
        // Either paywall activity is accepted, since this test does not fix which one the activity
        // chooses.
        assertTrue(paywall == PremiumNewActivity::class.java.name || paywall == PremiumActivity::class.java.name)

        // the store's answer, handed to the app's own purchase listener
        val json = """{"orderId":"GPA.2","productId":"${activity.getString(R.string.premium_IAP_Para_1)}","purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        // A purchase of the app's premium_IAP_Para_1 product with response code 0 (OK). The next
        // download check must then find premium.
        BillingManager(activity, activity).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(Purchase(json, "signature")))

        // Now past the premium check, the link shows a dialog, and clicking its buttonOk starts
        // the save.
        client.shouldOverrideUrlLoading(webView, download)
        (ShadowDialog.getLatestDialog()).findViewById<android.view.View>(R.id.buttonOk)!!.performClick()
        // The toast arrives only after work outside the main thread. The loop idles the main
        // looper every 20 ms until a toast exists or 20 s pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(activity.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast())
        // single fails when there are no .jpg files or more than one.
        val saved = activity.filesDir.listFiles()!!.single { it.name.endsWith(".jpg") }
        assertTrue(BackendStub.requests.any { it.startsWith("GET content.example/r10_images_bucket/push/generated.png") })
        assertTrue(saved.length() > 0)
        // The image must also be inserted into MediaStore's external_primary images collection.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.getContentUri("external_primary") })
    }
}
