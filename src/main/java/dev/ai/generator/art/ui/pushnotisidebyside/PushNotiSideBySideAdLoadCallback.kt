package dev.ai.generator.art.ui.pushnotisidebyside

import Y6.AppLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PushNotiSideBySideAdLoadCallback(private val activity: PushNotiSideBySideActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppLogger.d("Ad Loaded")

        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                AppLogger.d("Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                AppLogger.d("Ad dismissed fullscreen content.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppLogger.e("Ad failed to show fullscreen content.")
            }

            override fun onAdImpression() {
                AppLogger.d("Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                AppLogger.d("Ad showed fullscreen content.")
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.e(loadAdError.toString())
    }
}
