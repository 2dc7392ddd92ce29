/*
 * Zero-argument supplier that returns one of the activity's view-model objects chosen by classId:
 * 0 gives the default factory, 1 gives the ViewModelStore, and any other value gives the default
 * creation extras.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int classId;
    public final PushNotiSideBySideActivity $this_viewModels;

    public ViewModelSupplier(PushNotiSideBySideActivity pushNotiSideBySideActivity, int i) {
        super(0);
        this.classId = i;
        this.$this_viewModels = pushNotiSideBySideActivity;
    }

    @Override
    public final Object invoke() {
        // Evaluated on every invoke, so each call reads the activity's current value instead of a
        // cached one.
        switch (this.classId) {
            case 0:
                return this.$this_viewModels.getDefaultViewModelProviderFactory();
            case 1:
                return this.$this_viewModels.getViewModelStore();
            default:
                return this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
    }
}
