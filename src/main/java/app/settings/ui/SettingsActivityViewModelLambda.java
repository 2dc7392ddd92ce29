/*
 * Supplies one of three ViewModel inputs from the SettingsActivity on demand: index 0 returns its
 * default provider factory, 1 its ViewModelStore, and any other index its default creation extras,
 * each read when invoke runs.
 */
package app.settings.ui;

import dev.ai.generator.art.ui.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsActivityViewModelLambda extends Lambda implements Function0 {
   public final int index;
   public final SettingsActivity activity;

   public SettingsActivityViewModelLambda(SettingsActivity activity, int index) {
      super(0);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            return this.activity.getViewModelStore();
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
