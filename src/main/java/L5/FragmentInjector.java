package L5;

/** Injector of a fragment of this package. */
public interface FragmentInjector {
}
