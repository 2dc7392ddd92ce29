/*
 * Opens SettingsActivity under Robolectric and checks which rows show and what each row starts.
 * Row visibility is fixed at launch from stored state: a purchase handed to BillingManager, or
 * LANGUAGE_COUNT in the view model's preferences. Each test therefore relaunches after changing
 * that state. The last test attaches SettingsNewFragment to the activity, clicks each row and
 * reads the next started intent.
 */
package dev.ai.generator.art.ui.settings

import dev.ai.generator.art.ui.startFirebase
import android.content.Intent
import android.view.View
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.languageset.SetLanguageActivity
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screens: which rows show, and where each row leads. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Before
    fun initFirebase() {
        startFirebase()
    }

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun premiumRowShowsUntilThePurchaseArrives() {
        val before = launch()
        assertEquals(View.VISIBLE, before.binding!!.premiumEntry.visibility)

        // the store's answer, handed to the app's own purchase listener
        val json = """{"orderId":"GPA.1","productId":"${before.getString(R.string.premium_IAP_Para_1)}","purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        // An OK purchase (code 0) of the premium_IAP_Para_1 product, handed to the listener the
        // app itself uses.
        BillingManager(before, before).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(Purchase(json, "signature")))

        // A fresh launch is needed, because the first activity set its row when it was created.
        assertEquals(View.GONE, launch().binding!!.premiumEntry.visibility)
    }

    @Test
    fun languageRowShowsWithSeveralLanguagesAndOpensTheLanguageScreen() {
        val first = launch()
        assertEquals(View.GONE, first.binding!!.languageEntry.visibility)
        // With LANGUAGE_COUNT at 3 the row shows after the next launch; without the key it stays
        // GONE, as the first launch shows.
        first.getSettingsViewModel().prefs.sharedPreferences.edit().putInt("LANGUAGE_COUNT", 3).commit()

        val activity = launch()
        assertEquals(View.VISIBLE, activity.binding!!.languageEntry.visibility)
        activity.binding!!.languageEntry.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SetLanguageActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("fromSettings", false))
    }

    @Test
    fun newSettingsRowsOpenWhatTheyName() {
        val activity = launch()
        val fragment = SettingsNewFragment()
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        binding.rateRow.performClick()
        // nextStartedActivity consumes each intent, so every check sees the intent of the row just
        // clicked.
        assertEquals("market://details?id=com.example.app", shadowOf(activity).nextStartedActivity.dataString)
        binding.shareRow.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        binding.privacyRow.performClick()
        assertEquals("privacy", shadowOf(activity).nextStartedActivity.getStringExtra("privacy"))
        binding.termsRow.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyAndTerms::class.java.name, terms.component!!.className)
        assertEquals("termsofuse", terms.getStringExtra("termsofuse"))
    }
}
