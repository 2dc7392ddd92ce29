/*
 * Completion callback for Google Mobile Ads initialization: whatever the reported status contains,
 * it calls initAds on the HomeFragment it was built with.
 */
package dev.ai.generator.art.ui.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class InitializationListener implements OnInitializationCompleteListener {
    public final HomeFragment fragment;

    public InitializationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");
        homeFragment.initAds();
    }
}
