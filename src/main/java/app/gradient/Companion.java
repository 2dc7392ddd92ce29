/*
 * Holds the static dialog slot that Analytics.showDialog and dismissDialog share.
 */
package app.gradient;

public abstract class Companion {
    public static GradientDialog dialog;
    public static final Analytics Companion = new Analytics();
}
