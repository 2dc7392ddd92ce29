/*
 * Exercises BillingManager under Robolectric with one FragmentActivity passed for both constructor
 * arguments. The tests cover connecting with no store, handing purchases straight to its purchase
 * listener, and refreshing purchases. Each test reads the result from the preferences file the
 * screens use, from Robolectric's log, and from the activity's started intents.
 */
package app.billing

import dev.ai.generator.art.ui.startFirebase
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.listeners.RequestHolder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Buying and restoring through app.billing.BillingManager; there is no store here, so the real client answers "unavailable". */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private lateinit var host: FragmentActivity
    private lateinit var manager: BillingManager
    /** the file the screens read (HomeFragment, PremiumActivity...): the application id, which getPackageName() returns */
    private val prefs get() = host.getSharedPreferences("ai.hug.kiss.video.generator.maker", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        startFirebase()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager = BillingManager(host, host)
    }

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * Builds a Purchase from its JSON form; the product id decides which plan flag the manager
     * records, and the token is derived from it so each product's purchase differs.
     */
    private fun purchase(productId: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"ai.hug.kiss.video.generator.maker","productId":"$productId","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$productId","acknowledged":false}""",
        "signature"
    )

    @Test
    fun connectWithoutAStoreEndsUnavailableAndSetsNoFlag() {
        manager.connect(host, "monthly_premium_ios4", "monthly")
        // Runs the queued main-thread work so the connection's outcome is logged before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowLog.getLogsForTag("newCheckPremium").any { "billing unavailable" in it.msg && "monthly_premium_ios4" in it.msg })
        // None of the four plan flags may be set after an unavailable connection; an absent flag
        // reads as false.
        for (flag in listOf("purchased", "monthlySubscribed", "sixMonthSubscribed", "premiumapp")) assertFalse(flag, prefs.getBoolean(flag, false))
    }

    @Test
    fun aPurchaseHandedToTheListenerRecordsItsPlan() {
        manager.connect(host, "rstream_premium__iap_ios4", "lifetime")
        // Calls the listener directly with an OK result, since the real store never answers here.
        manager.onPurchasesUpdated(ok(), listOf(purchase("rstream_premium__iap_ios4")))
        assertTrue(prefs.getBoolean("purchased", false))
        assertTrue(prefs.getBoolean("premiumapp", false))
        assertEquals("dev.ai.generator.art.ui.main.MainActivity", shadowOf(host).nextStartedActivity.component!!.className)

        // Clears every flag so the six-month purchase is judged on its own; commit writes
        // synchronously before the next call.
        prefs.edit().clear().commit()
        manager.onPurchasesUpdated(ok(), listOf(purchase("6month_premium_ios4")))
        assertTrue(prefs.getBoolean("sixMonthSubscribed", false))
        // The six-month purchase leaves the lifetime flag unset.
        assertFalse(prefs.getBoolean("purchased", false))
    }

    @Test
    fun restoringClearsAFlagOnlyWhenTheStoreAnswersWithNoPurchase() {
        prefs.edit().putBoolean("sixMonthSubscribed", true).commit()
        manager.connect(host, "6month_premium_ios4", "6month")
        // With no store connection the refresh gets no answer, so the stored flag must survive.
        manager.refreshPurchases(host, "6month", manager.billingClient)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a disconnected store keeps the flag", prefs.getBoolean("sixMonthSubscribed", false))

        // Hands a RequestHolder an OK reply that lists no purchases; only this answer clears the
        // flag.
        RequestHolder(7, manager, host).onQueryPurchasesResponse(ok(), emptyList())
        assertFalse(prefs.getBoolean("sixMonthSubscribed", false))
    }
}
