/*
 * Handles the result of an interstitial ad load for the side-by-side activity. On success it
 * attaches a full-screen callback whose handlers only write log lines, then shows the ad over the
 * given activity straight away. A failed load is only logged, and nothing is shown.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import timber.log.Timber
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PushNotiSideBySideAdLoadCallback(private val activity: PushNotiSideBySideActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Timber.d("Ad Loaded")

        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                Timber.d("Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                Timber.d("Ad dismissed fullscreen content.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.e("Ad failed to show fullscreen content.")
            }

            override fun onAdImpression() {
                Timber.d("Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                Timber.d("Ad showed fullscreen content.")
            }
        }
        // The callback is set before show, so each full-screen event of this ad, including a
        // failure to show, reaches the log.
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Timber.e(loadAdError.toString())
    }
}
