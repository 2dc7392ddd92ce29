package scoped;

import dagger.internal.Provider;

/**
 * Double-checked lazy holder; the factory runs at most once unless it reenters itself.
 */
public final class ScopedProvider implements Provider {
  /**
   * Sentinel marking no value yet, so a factory may legitimately return null.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile ScopedFactory factory;
  public volatile Object instance;

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Reread under the lock because another thread may have finished first.
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();

          // The factory may have reentered get() and stored a value during the call.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            // A reentrant call produced a different value.
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          factory = null;
        }
      }
    }
    return result;
  }

  /**
   * Returns a new scoped provider that delegates to the given factory. The factory will be invoked
   * no more than once.
   */
  public static Provider scoped(ScopedFactory delegate) {
    // If somehow this is in the hierarchy twice, only scope it once.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.factory = delegate;
    return provider;
  }
}
