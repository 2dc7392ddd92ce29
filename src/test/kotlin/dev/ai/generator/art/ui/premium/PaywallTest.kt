/*
 * Exercises the paywall activities under Robolectric. One test sends the buy link to
 * PremiumActivity's WebViewClient and finds the purchase start in the "newCheckPremium" log.
 * Another seeds the remote-config URL list and checks that PremiumNewActivity loads it with a
 * query appended. The intro-offer test swaps in RecordingBillingClient through a shadow of
 * BillingClient.Builder, replays the store's answers by hand and collects the JavaScript sent to
 * the page. The last test feeds a purchase straight to the billing manager's listener.
 */
package dev.ai.generator.art.ui.premium

import dev.ai.generator.art.ui.startFirebase
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.rentavik.onetimepurchase.PremiumOneTime
import org.junit.Assert.assertTrue
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

/** The paywall's buy link and the intro offer's prices. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Before
    fun initFirebase() {
        startFirebase()
    }

    /**
     * A main-frame GET with a gesture, so the client's WebResourceRequest overload of
     * shouldOverrideUrlLoading handles the URL.
     */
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

        // The last path segment is URL-encoded JSON naming the plan; "6month" is the plan the log
        // line below must mention.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://app.example/premium/" + Uri.encode("""{"iap":"6month"}""")))
        shadowOf(Looper.getMainLooper()).idle()

        // Reads Robolectric's captured log, so a changed tag or message text fails this test even
        // when the purchase still starts.
        assertTrue(ShadowLog.getLogsForTag("newCheckPremium").any { "for 6month 6month_premium_ios4" in it.msg })
    }

    @Test
    fun theNewPaywallLoadsAPageFromTheRemoteConfigList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the JSON array with one URL is stored before the
        // activity reads it during setup.
        context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
            .putString("AI_ART_PREMIUM_URLS", """["https://plans.example/spring"]""").commit()
        val activity = Robolectric.buildActivity(PremiumNewActivity::class.java).setup().get()

        val url = shadowOf(activity.findViewById<WebView>(dev.ai.generator.art.R.id.webView)).lastLoadedUrl
        // Only the two ends are checked: the page URL gains "?country=" plus further parameters
        // and must end with "&light".
        assertTrue(url, url.startsWith("https://plans.example/spring?country=") && url.endsWith("&light"))
    }

    @Test
    @Config(shadows = [RecordingBillingClientBuilder::class])
    fun theIntroOfferPageGetsTheIntroAndRegularPricesAndThePeriodFromTheStore() {
        // The recorded listener lists live on the companion and outlive a test, so they are
        // emptied before the activity registers new ones.
        RecordingBillingClient.connections.clear()
        RecordingBillingClient.productQueries.clear()
        val activity = Robolectric.buildActivity(PremiumOneTime::class.java).setup().get()
        val scripts = mutableListOf<String>()
        // Swapping webView after setup turns every later loadUrl into a recorded string. It must
        // happen before the store answers below are replayed.
        activity.webView = object : WebView(activity) {
            override fun loadUrl(url: String) { scripts += url }
        }
        // the store's six-month product: the intro offer (€2.99 for six months, then €19.99) and the base plan
        val phase = { price: String, micros: Long -> """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"EUR","billingPeriod":"P6M","billingCycleCount":1,"recurrenceMode":2}""" }
        // ProductDetails is built through its private JSON constructor. The JSON holds two offers
        // on base plan "six": "intro" with phases €2.99 then €19.99, and a plain offer with €19.99
        // alone.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId":"6month_premium_ios4","type":"subs","title":"6 months","name":"6 months","description":"","subscriptionOfferDetails":[""" +
                """{"basePlanId":"six","offerId":"intro","offerIdToken":"a","offerTags":[],"pricingPhases":[${phase("€2.99", 2990000)},${phase("€19.99", 19990000)}]},""" +
                """{"basePlanId":"six","offerIdToken":"b","offerTags":[],"pricingPhases":[${phase("€19.99", 19990000)}]}]}""")
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        // Answering the connections first lets the screen issue its product query, which the next
        // line answers. Each toList copies the list, so a listener that registers another listener
        // while being called does not disturb the loop.
        RecordingBillingClient.connections.toList().forEach { it.onBillingSetupFinished(ok) }
        RecordingBillingClient.productQueries.toList().forEach { it.onProductDetailsResponse(ok, listOf(details)) }
        // Runs the main-thread work posted from the callbacks, so the setIAPValues calls have
        // reached scripts.
        shadowOf(Looper.getMainLooper()).idle()

        // Worked: the intro phase (€2.99, 2990000 micros) is expected under "6month_intro", the
        // €19.99 phase (19990000 micros) under "6month", and billingPeriod P6M under
        // "6month_intro_period" with an empty third argument.
        assertTrue(scripts.toString(), "javascript:setIAPValues('6month_intro','€2.99','2990000')" in scripts)
        assertTrue(scripts.toString(), "javascript:setIAPValues('6month','€19.99','19990000')" in scripts)
        assertTrue(scripts.toString(), "javascript:setIAPValues('6month_intro_period','P6M',\"\")" in scripts)
    }

    @Test
    fun anIntroOfferPurchaseIsRecordedAndClosesTheOffer() {
        val activity = Robolectric.buildActivity(PremiumOneTime::class.java).setup().get()
        // Gives the manager the product id and plan name before the update arrives, so it has a
        // product to match.
        activity.billingManager.initBillingClient(activity, "rstream_premium__iap_ios4", "6month")

        // An OK result with one purchase in purchaseState 0, already acknowledged, goes to
        // onPurchasesUpdated directly, with no store connection involved.
        activity.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(Purchase(
            """{"orderId":"GPA.2","productId":"rstream_premium__iap_ios4","purchaseTime":1,"purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s")))

        assertTrue(activity.prefs.getBoolean("purchased", false))
        assertTrue(activity.prefs.getBoolean("premiumapp", false))
        assertTrue(activity.isFinishing)
    }
}

/** Play Billing's client as the test's store: it records the listeners the screen hands it and answers none itself. */
class RecordingBillingClient : BillingClient() {
    /**
     * Kept on the companion so the test can reach listeners from whichever instance the app
     * builds; all tests in the process share them.
     */
    companion object {
        val connections = mutableListOf<BillingClientStateListener>()
        val productQueries = mutableListOf<ProductDetailsResponseListener>()
    }

    /**
     * Records the listener without calling it; the test chooses when setup finishes and with what
     * result.
     */
    override fun startConnection(listener: BillingClientStateListener) { connections += listener }
    /**
     * Reporting ready and CONNECTED lets the app query products without waiting.
     */
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) { productQueries += listener }
    /**
     * Purchase queries are accepted and never answered, in both overloads.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {}
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) {}
    override fun endConnection() {}
    /**
     * Calls the screen is not expected to make throw here, so an unexpected store call fails the
     * test instead of returning a made-up result.
     */
    override fun isFeatureSupported(feature: String): BillingResult = unasked()
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = unasked()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unasked()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unasked()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unasked()
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = unasked()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unasked()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unasked()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unasked()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unasked()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unasked()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unasked()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unasked()
    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) = unasked()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unasked()
    /**
     * The Nothing return type lets one helper serve overrides that return BillingResult and those
     * that return Unit.
     */
    private fun unasked(): Nothing = throw UnsupportedOperationException("the screen does not ask the store this")
}

/** Builds the recording client wherever the app builds a billing client. */
@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class RecordingBillingClientBuilder {
    @Implementation fun build(): BillingClient = RecordingBillingClient()
}
