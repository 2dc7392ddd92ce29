package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AppLogger

/**
 * Full-screen callback for interstitials loaded by TestInterstitialLoadCallback; it clears the
 * same fragment.interstitialAd slot.
 */
class TestInterstitialFullScreenCallback(
    private val fragment: HomeFragment
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        AppLogger.event("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        AppLogger.event("Ad dismissed fullscreen content.")
        // Dropping the reference after dismissal keeps a used interstitial from being shown again.
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLogger.error("Ad failed to show fullscreen content.")
        // A failed show also clears the slot, so a later call has nothing stale to show.
        fragment.interstitialAd = null
    }

    override fun onAdImpression() {
        AppLogger.event("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.event("Ad showed fullscreen content.")
    }
}
