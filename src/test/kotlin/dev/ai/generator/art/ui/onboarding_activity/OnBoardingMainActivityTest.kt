/*
 * Drives the onboarding activity under Robolectric, opened with the "fromCardView" extra, and
 * checks what its WebView loads. It first expects the local onboarding page asking for the premium
 * page type. After a voice request, it expects a JavaScript call that carries the recognized text
 * back into the page. A third test opens PrivacyAndTerms with the "privacy" extra and checks the
 * remote address it loads. Each test calls startFirebase first.
 */
package dev.ai.generator.art.ui.onboarding_activity

import dev.ai.generator.art.R
import dev.ai.generator.art.ui.startFirebase
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy onboarding: its premium page and voice input into the page. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingMainActivityTest {
    @Before
    fun initFirebase() {
        startFirebase()
    }

    /**
     * The key and the value of the extra are both "fromCardView", and both premium tests depend on
     * the activity reading that key.
     */
    private fun launchPremium(): OnBoardingMainActivity {
        val intent = Intent().putExtra("fromCardView", "fromCardView")
        return Robolectric.buildActivity(OnBoardingMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePremiumExtraLoadsThePremiumPage() {
        val url = shadowOf(launchPremium().webview).lastLoadedUrl
        assertTrue(url, url.startsWith("file:///android_asset/onboarding/weight.html?") && "pageType=premium" in url)
    }

    @Test
    fun voiceInputsResultReachesThePage() {
        val activity = launchPremium()
        // A URL whose path ends in /voice makes the client start speech recognition for a result
        // instead of loading the page.
        activity.onboardingWebviewClient.shouldOverrideUrlLoading(activity.webview, "http://app.example/voice")
        val asked = shadowOf(activity).nextStartedActivityForResult

        // Answers as the recognizer would: RESULT_OK with one candidate text in EXTRA_RESULTS.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("a cat in the rain")))
        // Runs the main-looper work posted while the result is handled, so the JavaScript URL is
        // loaded before lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Pins the activity's request code for voice input, so changing that code fails this test.
        assertEquals(2378, asked.requestCode)
        assertEquals("javascript:setVoiceText('a cat in the rain')", shadowOf(activity.webview).lastLoadedUrl)
    }

    @Test
    fun privacyAndTermsShowsTheAskedPage() {
        val activity = Robolectric.buildActivity(PrivacyAndTerms::class.java, Intent().putExtra("privacy", "privacy")).setup().get()
        val url = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webViewPrivacy)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://legal.example/wellness/privacy.php?country=") && "apptitle=AI Moments Creator" in url)
    }
}
