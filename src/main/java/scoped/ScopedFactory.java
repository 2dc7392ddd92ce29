package scoped;

import providers.InstanceProvider;

/**
 * Marker type for factories that scoped() wraps into caching providers.
 */
public interface ScopedFactory extends InstanceProvider  {
}
