/*
 * Handles the result of an interstitial load for the fragment. On success it stores the ad in
 * interstitialAd and attaches InterstitialFullScreenCallback, which clears the field once the ad
 * is done. On failure it logs the error and starts one more load with a fresh AdRequest, whose
 * result goes to TestInterstitialLoadCallback. It then sets interstitialAd to null.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

internal class InterstitialLoadCallback(
    private val fragment: HomeFragment,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Timber.i("Ad Loaded")
        fragment.interstitialAd = interstitialAd
        val fullScreenContentCallback = InterstitialFullScreenCallback(fragment)
        // The callback is attached right after the ad is stored, so dismissal or a show failure
        // can clear the field.
        interstitialAd.fullScreenContentCallback = fullScreenContentCallback
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.e("Interstitial ads $adError")
        val adRequest = AdRequest.Builder().build()

        // fragment.context is null once the fragment is detached, so the second load is skipped
        // instead of calling requireContext, which would throw.
        val context = fragment.context
        if (context != null) {
            @Suppress("DEPRECATION")
            InterstitialAd.load(
                context,
                "/6499/example/interstitial",
                adRequest,
                TestInterstitialLoadCallback(fragment)
            )
        }
        // Load reports later through its own callback, so setting null here does not overwrite an
        // ad that TestInterstitialLoadCallback stores afterwards.
        fragment.interstitialAd = null

    }
}
