package appinjection;

/** Injector of BaseApp (it has no injected fields). */
public interface ApplicationInjector {
}
