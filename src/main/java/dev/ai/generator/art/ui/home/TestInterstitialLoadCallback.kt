/*
 * Receives the result of the extra interstitial loads started by InterstitialLoadCallback and
 * RewardAdFullScreenCallback. A loaded ad is stored in interstitialAd with
 * TestInterstitialFullScreenCallback attached. A failure is logged and clears the field without
 * starting another load, so the chain of loads ends here.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class TestInterstitialLoadCallback(
    private val fragment: HomeFragment,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Timber.i("Ad Loaded")
        fragment.interstitialAd = interstitialAd
        val fullScreenContentCallback = TestInterstitialFullScreenCallback(
            fragment
        )
        interstitialAd.fullScreenContentCallback = fullScreenContentCallback
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.e("$adError")
        // No further load is started here, unlike InterstitialLoadCallback.
        fragment.interstitialAd = null

    }
}
