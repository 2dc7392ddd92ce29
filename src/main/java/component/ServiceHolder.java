/*
 * Service-level component that SingletonComponent builds for each service. It keeps only the
 * singleton component, so services reach app-wide bindings through it.
 */
package component;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import messaging.FcmComponent;

public final class ServiceHolder implements GeneratedComponent, FcmComponent, ServiceComponent {
  public final SingletonComponent singletonComponent;

  public ServiceHolder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
