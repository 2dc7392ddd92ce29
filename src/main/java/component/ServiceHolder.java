package component;

import messaging.FcmComponent;

/**
 * Service-level component backed directly by the singleton component.
 */
public final class ServiceHolder implements markers.ComponentMarker, FcmComponent {
  public final SingletonComponent singletonComponent;

  public ServiceHolder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
