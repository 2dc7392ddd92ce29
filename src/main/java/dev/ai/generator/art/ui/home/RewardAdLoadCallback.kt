/*
 * Stores a loaded rewarded ad in the fragment's rewardedAd and attaches
 * RewardAdFullScreenCallback. That callback clears the field after the ad is shown and falls back
 * to an interstitial if showing fails. On a load failure this class logs the error and clears the
 * field.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import timber.log.Timber

internal class RewardAdLoadCallback(
    private val fragment: HomeFragment
): RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        Timber.i("Reward Ad Loaded")
        fragment.rewardedAd = ad
        val fullScreenContentCallback =
            RewardAdFullScreenCallback(
                fragment
            )
        // The callback must be attached before the ad is shown so that its dismissal and failure
        // handling can run.
        ad.fullScreenContentCallback = fullScreenContentCallback
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.e("Reward ads error $adError")
        fragment.rewardedAd = null
    }
}
