package component;

public final class Bindings implements componentlevels.ViewModelLevelComponent, markers.ComponentMarker {
  /**
   * View model providers use the non-zero kind of ProviderSwitch.
   */
  public ProviderSwitch e5ViewModelProvider;

  public ProviderSwitch g5ViewModelProvider;

  public ProviderSwitch h5ViewModelProvider;

  public ProviderSwitch l5ViewModelProvider;

  public ProviderSwitch m5ViewModelProvider;
}
