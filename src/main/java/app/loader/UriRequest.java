package app.loader;

import com.koushikdutta.async.future.SimpleFuture;

/**
 * A task type with no members of its own; all behaviour comes from SimpleFuture.
 */
public final class UriRequest extends SimpleFuture {
}
