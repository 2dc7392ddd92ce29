/*
 * Zero-argument function whose lambdaType picks what invoke() produces for a HomeFragment. It can
 * return a new Dialog, or make a side-effect call into the fragment (network check and load,
 * regenerate click, web view setup) and return Unit. It can also return the host activity's
 * view-model store, creation extras or factory, which lets the fragment share view models with its
 * activity, or a StoragePermissionChecker, or the WallpaperManager. Branches that call
 * requireContext or requireActivity throw IllegalStateException if invoked while the fragment is
 * detached.
 */
package dev.ai.generator.art.ui.home;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;

import app.media.StoragePermissionChecker;

public final class HomeDependencyLambda extends Lambda implements Function0 {
    public final int lambdaType;
    public final HomeFragment outerFragment;

    public HomeDependencyLambda(HomeFragment homeFragment, int lambdaType) {
        // super(0) declares the function's arity, so invoke takes no arguments.
        super(0);
        this.lambdaType = lambdaType;
        this.outerFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (lambdaType) {
            case 0: {
                Context context = outerFragment.requireContext();
                return new Dialog(context);
            }
            case 1: {
                HomeFragment frag = outerFragment;
                frag.checkNetworkAndLoad();
                return Unit.INSTANCE;
            }
            case 2:
                HomeFragment.handleRegenerateClick(outerFragment);
                return Unit.INSTANCE;
            case 3:
                outerFragment.setUpWebView();
                return Unit.INSTANCE;
            case 4: {
                ViewModelStore viewModelStore = outerFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 5: {
                CreationExtras defaultViewModelCreationExtras = outerFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 6: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = outerFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 7: {
                Context context2 = outerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                return new StoragePermissionChecker(context2);
            }
            // Any lambdaType above 7 returns the WallpaperManager for the fragment's context.
            default:
                return WallpaperManager.getInstance(outerFragment.requireContext());
        }
    }
}
