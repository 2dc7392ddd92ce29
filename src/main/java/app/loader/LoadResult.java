/*
 * Immutable holder that pairs a data emitter with a timestamp; LoadTask.deliver reads both fields
 * and casts the emitter to a stream source.
 */
package app.loader;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.ion.HeadersResponse;

public final class LoadResult {
    public final long timestamp;
    public final DataEmitter source;

    public LoadResult(DataEmitter source, long timestamp, int decodeWidth, HeadersResponse dispatcher, AsyncHttpRequest subscription) {
        this.timestamp = timestamp;
        this.source = source;
    }
}
