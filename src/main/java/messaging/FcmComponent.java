package messaging;

/** Injector of the messaging service. */
public interface FcmComponent {
}
