/*
 * Receives show events for a rewarded ad, and after dismissal it clears the fragment's rewardedAd.
 * If the rewarded ad cannot be shown, it shows the stored interstitial when there is one.
 * Otherwise it starts an interstitial load handled by TestInterstitialLoadCallback and shows
 * nothing now. In both cases rewardedAd is cleared afterwards.
 */
package dev.ai.generator.art.ui.home

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import timber.log.Timber

internal class RewardAdFullScreenCallback(
    private val fragment: HomeFragment
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Timber.i("Reward Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Timber.i("Reward Ad dismissed fullscreen content.")
        fragment.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.i("Reward Ad failed to show fullscreen content. $adError")
        @Suppress("DEPRECATION")
        if (fragment.interstitialAd != null) {
            @Suppress("DEPRECATION")
            fragment.interstitialAd?.show(fragment.requireActivity())
        } else {
            // The ad from this load is stored by TestInterstitialLoadCallback for later use; this
            // failed show does not wait for it.
            val adRequest = AdRequest.Builder().build()
            @Suppress("DEPRECATION")
            InterstitialAd.load(
                fragment.requireContext(),
                "/6499/example/interstitial",
                adRequest,
                TestInterstitialLoadCallback(fragment)
            )
            Timber.i("The interstitial ad wasn't ready yet.")
        }
        // Cleared in both branches, so a rewarded ad that failed to show is not reused.
        fragment.rewardedAd = null
    }

    override fun onAdImpression() {
        Timber.i("RewardAd recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Timber.i("Reward Ad showed fullscreen content.")
    }
}
