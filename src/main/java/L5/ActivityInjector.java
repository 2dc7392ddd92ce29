package L5;

/** Injector of an activity of this package (it has no injected fields). */
public interface ActivityInjector {
}
