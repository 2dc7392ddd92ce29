/*
 * Logs each show event of an interstitial through Timber and clears the fragment's interstitialAd
 * after a dismissal or a failed show. TestInterstitialLoadCallback attaches this class, whose
 * steps match InterstitialFullScreenCallback; unlike that class, it is public rather than
 * internal.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

class TestInterstitialFullScreenCallback(
    private val fragment: HomeFragment
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Timber.i("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Timber.i("Ad dismissed fullscreen content.")
        // Clearing the field after dismissal means the next check of interstitialAd finds no ad
        // ready.
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.e("Ad failed to show fullscreen content.")
        fragment.interstitialAd = null
    }

    override fun onAdImpression() {
        Timber.i("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Timber.i("Ad showed fullscreen content.")
    }
}
