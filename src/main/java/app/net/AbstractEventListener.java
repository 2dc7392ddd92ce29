package app.net;

import async.Cancellable;

/**
 * Every hook does nothing by default, so subclasses override only the events they need.
 */
public abstract class AbstractEventListener {
    public Cancellable createResponse(SocketRequest request) {
        return null;
    }

    public void onFailed(Dispatcher dispatcher) {
    }

    public void onRequestFinished(Dispatcher dispatcher) {
    }

    public void onRequestStart(Dispatcher dispatcher) {
    }

    public void onResponseHeaders(Dispatcher dispatcher) {
    }

    public void onResponseStart(Dispatcher dispatcher) {
    }

    /**
     * By default no exchange is handled.
     */
    public boolean shouldHandle(HeaderExchange exchange) {
        return false;
    }
}
