/*
 * Zero-argument lambda bound to one history fragment whose result is picked by the case index
 * given at construction: a new dialog, a web view setup run for its effect, the activity's view
 * model store, creation extras or factory, or a new storage permission checker. The three
 * activity-owned values are what an activity-scoped view model lookup needs, so view models come
 * from the activity rather than the fragment. Nothing is cached: case 0 and the default build a
 * new object on every call.
 */
package app.history.actions;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.media.StoragePermissionChecker;

import kotlin.Unit;

import dev.ai.generator.art.ui.history.HistoryFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryFragmentProvider extends Lambda implements Function0 {
    public final int $case;
    public final HistoryFragment fragment;

    public HistoryFragmentProvider(HistoryFragment fragment, int caseIndex) {
        super(0);
        this.$case = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 are handled explicitly; any other value, including negatives, falls to
        // the storage permission checker.
        switch (this.$case) {
            case 0:
                Context requireContext = fragment.requireContext();
                return new Dialog(requireContext);
            case 1:
                // Runs for its effect only; callers get Unit, not a value.
                fragment.setUpWebView();
                return Unit.INSTANCE;
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // these cases must run while it is.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 3:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 4:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                return new StoragePermissionChecker(requireContext2);
        }
    }
}
