package app.loader;

import stream.StreamSource;

import dispatch.Dispatcher;

import disposable.Disposable;

/**
 * Holds the loaded source and its timestamp; the other constructor arguments are not kept.
 */
public final class LoadResult {
    public final long timestamp;
    public final StreamSource source;

    public LoadResult(StreamSource source, long timestamp, int decodeWidth, Dispatcher dispatcher, Disposable subscription) {
        this.timestamp = timestamp;
        this.source = source;
    }
}
