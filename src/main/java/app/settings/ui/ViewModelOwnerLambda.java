package app.settings.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import delegates.LazyHolder;
import extras.EmptyCreationExtras;
import functions.ValueSupplier;
import runtime.LambdaBase;

/**
 * Supplies ViewModel inputs from an owner held lazily. Indexes 0 to 3 need the owner to be a
 * LazyHolder whose value is a ViewModelStoreOwner, or the cast throws; any other index returns the
 * owner itself.
 */
public final class ViewModelOwnerLambda extends LambdaBase implements ValueSupplier {
   public final int index;
   public final Object owner;

   public ViewModelOwnerLambda(Object owner, int index) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      HasDefaultViewModelProviderFactory otherFactory = null;
      HasDefaultViewModelProviderFactory factory = null;
      switch (index) {
         case 0:
            // getValue() resolves the lazy owner on first use, so the owner must be ready by the
            // time the store is asked for.
            return ((ViewModelStoreOwner)((LazyHolder)owner).getValue()).getViewModelStore();
         case 1:
            ViewModelStoreOwner ownerValue = (ViewModelStoreOwner)((LazyHolder)owner).getValue();
            if (ownerValue instanceof HasDefaultViewModelProviderFactory) {
               factory = (HasDefaultViewModelProviderFactory)ownerValue;
            }

            // Falls back to empty extras when the owner has no default factory
            return factory != null ? factory.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
         case 2:
            return ((ViewModelStoreOwner)((LazyHolder)owner).getValue()).getViewModelStore();
         case 3:
            ViewModelStoreOwner otherOwnerValue = (ViewModelStoreOwner)((LazyHolder)owner).getValue();
            if (otherOwnerValue instanceof HasDefaultViewModelProviderFactory) {
               otherFactory = (HasDefaultViewModelProviderFactory)otherOwnerValue;
            }

            // Same as index 1: an owner without a default factory gets empty extras.
            return otherFactory != null ? otherFactory.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
         default:
            return owner;
      }
   }
}
