package component;

import di.ViewModelKeys;
import holders.ResultHolder;
import immutables.ImmutableKeyMap;
import app.listeners.MultiListener;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiTag;

public final class AppComponent implements componentlevels.ActivityLevelComponent, entrypoints.ActivityEntryPoint,
        markers.ComponentMarker, activityhooks.ActivityInjector, E5.ActivityInjector, G5.ActivityInjector,
        H5.ActivityInjector, activitybindings.ActivityInjector, activityentries.ActivityInjector,
        activityentries.ActivityEntryPoint, activityinjection.ActivityInjector, activityinjection.ActivityEntryPoint,
        PushNotiTag, L5.ActivityInjector, M5.ActivityInjector {
  public final SingletonComponent singletonComponent;
  public final SubComponent subComponent;
  public final AppComponent self = this;

  public AppComponent(SingletonComponent singletonComponent, SubComponent subComponent) {
    this.singletonComponent = singletonComponent;
    this.subComponent = subComponent;
  }

  @Override
  public MultiListener createViewModelFactory() {
    // Alternating view model class names and flags, five entries.
    Object[] keysAndValues = new Object[10];
    // Keys are class names, each paired with Boolean.TRUE as its flag value.
    keysAndValues[0] = "E5.z";
    Boolean present = Boolean.TRUE;
    keysAndValues[1] = present;
    keysAndValues[2] = "G5.f";
    keysAndValues[3] = present;
    keysAndValues[4] = "H5.q";
    keysAndValues[5] = present;
    keysAndValues[6] = "L5.k";
    keysAndValues[7] = present;
    keysAndValues[8] = "M5.e";
    keysAndValues[9] = present;
    // Size 5 must equal the number of key and value pairs in the array.
    ImmutableKeyMap keys = ImmutableKeyMap.create(5, keysAndValues, null);
    return new MultiListener(new ViewModelKeys(keys), new ResultHolder(singletonComponent, subComponent), 17, false);
  }
}
