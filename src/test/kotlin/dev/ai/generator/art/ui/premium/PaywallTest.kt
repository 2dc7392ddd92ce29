package dev.ai.generator.art.ui.premium

import dev.ai.generator.art.ui.startFirebase
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.rentavik.onetimepurchase.PremiumOneTime
import org.junit.Assert.assertTrue
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The paywall's buy link and the intro offer's prices. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Before
    fun initFirebase() {
        startFirebase()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePremiumLinkStartsThePurchaseOfThePlansProduct() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(dev.ai.generator.art.R.id.webView)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://app.example/premium/" + Uri.encode("""{"iap":"6month"}""")))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowLog.getLogsForTag("newCheckPremium").any { "for 6month 6month_premium_ios4" in it.msg })
    }

    @Test
    fun theNewPaywallLoadsAPageFromTheRemoteConfigList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
            .putString("AI_ART_PREMIUM_URLS", """["https://plans.example/spring"]""").commit()
        val activity = Robolectric.buildActivity(PremiumNewActivity::class.java).setup().get()

        val url = shadowOf(activity.findViewById<WebView>(dev.ai.generator.art.R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://plans.example/spring?country=") && url.endsWith("&light"))
    }

    @Test
    fun theIntroOfferPageGetsTheStoredIntroPrice() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString("6monthIntroprice", "₹99.00:99000000").putString("6monthprice", "₹1,650.00:1650000000").commit()
        val activity = Robolectric.buildActivity(PremiumOneTime::class.java).setup().get()
        val scripts = mutableListOf<String>()
        val page = object : WebView(activity) {
            override fun loadUrl(url: String) { scripts += url }
        }

        activity.browserData.onPageFinished(page, PremiumOneTime.PAGE)

        assertTrue(scripts.toString(), "javascript:setIAPValues('6month_intro','₹99.00','99000000')" in scripts)
    }

    @Test
    fun anIntroOfferPurchaseIsRecordedAndClosesTheOffer() {
        val activity = Robolectric.buildActivity(PremiumOneTime::class.java).setup().get()
        activity.billingManager.initBillingClient(activity, "rstream_premium__iap_ios4", "6month")

        activity.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(Purchase(
            """{"orderId":"GPA.2","productId":"rstream_premium__iap_ios4","purchaseTime":1,"purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s")))

        assertTrue(activity.prefs.getBoolean("purchased", false))
        assertTrue(activity.prefs.getBoolean("premiumapp", false))
        assertTrue(activity.isFinishing)
    }
}
