/*
 * Defers the resending of a request that RedirectHandler built. When run, it hands the new
 * request, the same future and callback, and the redirect count plus one to the handler's client.
 */
package app.net;

import internal.RequestCallback;

public final class RetryRunnable implements Runnable {
    public final ResponseFuture cancellable;
    public final RequestCallback callback;
    public final Disposable newRequest;
    public final int redirectCount;
    public final RedirectHandler handler;

    public RetryRunnable(RedirectHandler redirectHandler, Disposable disposable, int i, ResponseFuture responseFuture, RequestCallback requestCallback) {
        this.handler = redirectHandler;
        this.newRequest = disposable;
        this.redirectCount = i;
        this.cancellable = responseFuture;
        this.callback = requestCallback;
    }

    @Override
    public final void run() {
        // The increment is what counts each hop. For example, a request sent at count 0 that
        // redirects is resent at count 1.
        this.handler.eventHandler.sendRequest(this.newRequest, this.redirectCount + 1, this.cancellable, this.callback);
    }
}
