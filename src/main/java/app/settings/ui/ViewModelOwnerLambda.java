/*
 * Defers ViewModel lookups to an owner resolved through a Kotlin Lazy: indexes 0 and 2 return the
 * resolved owner's ViewModelStore, 1 and 3 return its default creation extras, and any other index
 * returns the stored owner object unchanged.
 */
package app.settings.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
   public final int index;
   /**
    * For indexes 0 to 3 this must be a Lazy whose value is a ViewModelStoreOwner, otherwise invoke
    * throws ClassCastException; other indexes return it as is.
    */
   public final Object owner;

   public ViewModelOwnerLambda(Object owner, int index) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      HasDefaultViewModelProviderFactory otherFactory = null;
      HasDefaultViewModelProviderFactory factory = null;
      switch (index) {
         case 0:
            // getValue() is called on every invoke, so the store is taken from whatever owner the
            // Lazy yields at that time.
            return ((ViewModelStoreOwner)((Lazy)owner).getValue()).getViewModelStore();
         case 1:
            ViewModelStoreOwner ownerValue = (ViewModelStoreOwner)((Lazy)owner).getValue();
            // An owner that is only a ViewModelStoreOwner leaves factory null and takes the Empty
            // fallback below.
            if (ownerValue instanceof HasDefaultViewModelProviderFactory) {
               factory = (HasDefaultViewModelProviderFactory)ownerValue;
            }

            // Falls back to empty extras when the owner has no default factory
            return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         case 2:
            return ((ViewModelStoreOwner)((Lazy)owner).getValue()).getViewModelStore();
         case 3:
            ViewModelStoreOwner otherOwnerValue = (ViewModelStoreOwner)((Lazy)owner).getValue();
            if (otherOwnerValue instanceof HasDefaultViewModelProviderFactory) {
               otherFactory = (HasDefaultViewModelProviderFactory)otherOwnerValue;
            }

            // Same rule as index 1: without a default factory the result is CreationExtras.Empty.
            return otherFactory != null ? otherFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         default:
            return owner;
      }
   }
}
