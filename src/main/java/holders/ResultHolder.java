/*
 * Builds the per-view-model component when Hilt asks for one. The saved-state handle and lifecycle
 * setters accept their arguments and return the builder for chaining. build passes only the
 * singleton component to Bindings.
 */
package holders;

import androidx.lifecycle.SavedStateHandle;

import component.Bindings;
import component.SingletonComponent;
import component.SubComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component (Bindings) for one view model. */
public final class ResultHolder implements ViewModelComponentBuilder {
  public final SingletonComponent singletonComponent;
  public final SubComponent subComponent;

  public ResultHolder(SingletonComponent singletonComponent, SubComponent subComponent) {
    this.singletonComponent = singletonComponent;
    this.subComponent = subComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // The handle is not stored, so the built component never sees it.
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    // As with the handle, the lifecycle is dropped and only the builder is returned.
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new Bindings(singletonComponent);
  }
}
