package app.loader;

import future.AbstractTask;

/**
 * A task type with no members of its own; all behaviour comes from AbstractTask.
 */
public final class UriRequest extends AbstractTask {
}
