package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AppLogger

/**
 * Full-screen callback for interstitials loaded by InterstitialLoadCallback; it releases the ad
 * once it has been used or has failed.
 */
internal class InterstitialFullScreenCallback(
    private val fragment: HomeFragment
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        AppLogger.event("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        AppLogger.event("Ad dismissed fullscreen content.")
        // An interstitial is single-use, so the reference is dropped once it has been shown.
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLogger.error("Ad failed to show fullscreen content.")
        // A failed show also drops the ad, so the next attempt must load a fresh one.
        fragment.interstitialAd = null
    }

    override fun onAdImpression() {
        AppLogger.event("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.event("Ad showed fullscreen content.")
    }
}
