package app.loader;

public final class Bootstrap {
  // Completes a request with a missing-uri error when the class is loaded.
  static {
    new UriRequest().setComplete(new NullPointerException("uri"), null);
  }
}
