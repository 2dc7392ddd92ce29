/*
 * Marker subtype of Provider that ScopedProvider.scoped accepts as its delegate.
 */
package scoped;

import dagger.internal.Provider;

public interface ScopedFactory extends Provider  {
}
