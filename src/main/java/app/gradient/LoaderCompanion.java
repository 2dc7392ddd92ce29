package app.gradient;

/** Empty companion object of AppGradientLoader. */
public final class LoaderCompanion {
}
