/*
 * Receives show events for an interstitial ad and logs each one through Timber. After a dismissal
 * or a failed show it sets the fragment's interstitialAd to null, so code that reads that field
 * sees no ad ready.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

internal class InterstitialFullScreenCallback(
    private val fragment: HomeFragment
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Timber.i("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Timber.i("Ad dismissed fullscreen content.")
        // Clearing the field keeps an ad that has already been shown from being shown again
        // through it.
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.e("Ad failed to show fullscreen content.")
        // A failed show clears the field the same way, so the ad is not tried a second time from
        // the field.
        fragment.interstitialAd = null
    }

    override fun onAdImpression() {
        Timber.i("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Timber.i("Ad showed fullscreen content.")
    }
}
