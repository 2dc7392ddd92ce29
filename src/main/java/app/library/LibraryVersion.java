/*
 * Immutable value pairing a library name with a version string, compared and hashed by both
 * fields. Only the version is null-checked on construction, and toString renders both fields
 * inside LibraryVersion{...}.
 */
package app.library;

import text.StringFormatter;

public final class LibraryVersion {

  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the two field hashes with the prime 1000003, so the same name with a different version
    // gives a different hash.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return StringFormatter.finish(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
        .append(", version="), version, "}");
  }
}
