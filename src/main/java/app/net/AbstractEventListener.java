/*
 * Supplies no-op defaults for the hooks of a request's life: the socket hook returns null,
 * shouldHandle returns false, and the response and failure callbacks do nothing. A subclass
 * therefore overrides only what it needs, and RedirectHandler calls onRequestStart and onFailed on
 * each registered listener.
 */
package app.net;

import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.GetSocketData;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.OnExchangeHeaderData;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.OnResponseCompleteData;

public abstract class AbstractEventListener {
    public Cancellable createResponse(GetSocketData request) {
        return null;
    }

    public void onFailed(OnResponseCompleteData dispatcher) {
    }

    public void onRequestFinished(OnResponseCompleteData dispatcher) {
    }

    public void onRequestStart(OnResponseCompleteData dispatcher) {
    }

    public void onResponseHeaders(OnResponseCompleteData dispatcher) {
    }

    public void onResponseStart(OnResponseCompleteData dispatcher) {
    }

    public boolean shouldHandle(OnExchangeHeaderData exchange) {
        return false;
    }
}
