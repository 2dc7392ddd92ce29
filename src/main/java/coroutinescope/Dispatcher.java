package coroutinescope;

/** The coroutine module of the singleton graph; its bindings are built in component.ProviderSwitch. */
public final class Dispatcher {
}
