package fragmenthooks;

/** Injector of a fragment of this package. */
public interface FragmentInjector {
}
