package supplier;

import component.SingletonComponent;

import coroutinescope.Dispatcher;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import dev.ai.generator.art.BaseApp;

import modules.AppModule;

/** Holds the application and builds the singleton component from it, once, for BaseApp. */
public final class ApplicationModule implements ComponentSupplier {
  public final BaseApp application;

  public ApplicationModule(BaseApp application) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Every call builds a fresh graph with its own Dispatcher and AppModule, so one instance
    // depends on the caller keeping the first.
    return new SingletonComponent(this, new Dispatcher(), new AppModule());
  }
}
