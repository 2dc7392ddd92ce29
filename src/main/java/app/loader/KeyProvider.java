/*
 * Declares a single method that supplies a key as a string.
 */
package app.loader;

public interface KeyProvider {
  String getKey();
}
