/*
 * Wraps the stream of an HTTP response and holds the parsed status line and headers. It decides
 * what happens when the response arrives or fails. On arrival it tells listeners, then either
 * reports the response to the future and callback, or, for a redirect the request allows, builds a
 * request to the Location target and posts a RetryRunnable to send it. On failure it detaches the
 * stream callbacks, marks itself completed, reports the error if no headers were parsed, and tells
 * listeners. handleResponse and getCharset read builder, so builder must be set before they run.
 */
package app.net;

import actions.KindAction;

import config.ConfigBuilder;

import internal.RequestCallback;

import app.listeners.BillingConnectionListener;

import streams.MainThreadPoster;
import streams.SourceWrapper;
import streams.StreamSource;
import streams.TaskSource;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedirectHandler extends SourceWrapper {
    public final RequestCallback callback;
    /**
     * Set to true only by handleFailure in this class.
     */
    public boolean completed;
    public String protocol;
    public final Disposable request;
    /**
     * Compared against 301, 302 and 307 in handleResponse and included in toString.
     */
    public int statusCode;
    public String statusMessage;
    /**
     * The underlying stream. getDispatcher and close dereference it, so it must be set before they
     * are called.
     */
    public TaskSource taskSource;
    public final Dispatcher timing;
    public final TimeoutTask timeoutTask;
    /**
     * Parsed response headers, null until they arrive. handleFailure uses that null to decide
     * whether to report the error.
     */
    public ConfigBuilder builder;
    public final BillingConnectionListener eventHandler;
    public final ResponseFuture future;
    public final Disposable originalRequest;
    /**
     * Number of hops already taken. RetryRunnable passes this value plus one with the next
     * request.
     */
    public final int redirectCount;

    public RedirectHandler(BillingConnectionListener eventHandler, Disposable disposable, ResponseFuture responseFuture, Disposable disposable2, RequestCallback requestCallback, Dispatcher dispatcher, int i) {
        this.eventHandler = eventHandler;
        this.future = responseFuture;
        this.request = disposable2;
        this.callback = requestCallback;
        this.timing = dispatcher;
        this.redirectCount = i;
        this.timeoutTask = new TimeoutTask(this, 1);
        this.completed = false;
        this.originalRequest = disposable;
    }

    @Override
    public final MainThreadPoster getDispatcher() {
        return this.taskSource.getDispatcher();
    }

    @Override
    public final void close() {
        super.close();
        this.taskSource.setClosedCallback(new ClosedCallback(this, 0));
    }

    // Reads the charset parameter of the Content-Type header, if the platform supports it.
    @Override
    public final String getCharset() {
        String contentType = this.builder.get("Content-Type");
        ParameterMap parameters = new ParameterMap();
        if (contentType != null) {
            String[] parts = contentType.split(";");
            for (String part : parts) {
                // The limit of 2 keeps any further '=' inside the value.
                String[] pair = part.split("=", 2);
                // For "text/html; charset=\"utf-8\"", the first part is stored under text/html
                // with a null value. The second has the trimmed key charset, and its value loses
                // the surrounding quotes to become utf-8.
                String key = pair[0].trim();
                if (!TextUtils.isEmpty(key)) {
                    String value;
                    if (pair.length > 1) {
                        value = pair[1];
                    } else {
                        value = null;
                    }
                    // Only a value that both starts and ends with a double quote is unquoted. A
                    // one-sided quote stays, and the value itself is not trimmed.
                    if (value != null && value.endsWith("\"") && value.startsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    List list = parameters.get(key);
                    if (list == null) {
                        list = parameters.createList();
                        parameters.put(key, list);
                    }
                    list.add(value);
                }
            }
        }
        List list = parameters.get("charset");
        String charSet;
        if (list != null && list.size() != 0) {
            charSet = (String) list.get(0);
        } else {
            charSet = null;
        }
        // The first charset value wins. A missing header, a missing parameter or a name the
        // runtime doesn't support all give null.
        if (charSet != null && Charset.isSupported(charSet)) {
            return charSet;
        }
        return null;
    }

    @Override
    public final void handleFailure(Exception exc) {
        ResponseFuture responseFuture = this.future;
        Disposable disposable = this.request;
        // A cancelled future gets no further reporting, not even to listeners.
        if (responseFuture.isCancelled()) {
            return;
        }
        // With no stream attached, nothing is done.
        if (this.taskSource != null) {
            super.handleFailure(exc);
            this.taskSource.setClosedCallback(new ClosedCallback(this, 0));
            // Clearing the data, end and writable callbacks stops the stream from delivering
            // further events to this handler after the failure.
            this.taskSource.setDataCallback(null);
            this.taskSource.setEndCallback(null);
            this.taskSource.setWritableCallback(null);
            this.completed = true;
            // The condition reduces to exc != null && builder == null. An error is reported to the
            // future only if it came before any headers were parsed, and a later error reaches
            // only the listeners.
            if ((!this.taskSource.isOpen() || exc != null) && this.builder == null && exc != null) {
                BillingConnectionListener.reportResult(responseFuture, exc, null, disposable, this.callback);
            }
            Dispatcher dispatcher = this.timing;
            // Listeners read the error from the shared timing object, so it is stored before they
            // run.
            dispatcher.error = exc;
            for (AbstractEventListener listener : (CopyOnWriteArrayList<AbstractEventListener>) this.eventHandler.listeners) {
                listener.onFailed(dispatcher);
            }
        }
    }

    // Follows 301/302/307 redirects when the request allows it; otherwise reports the response.
    @Override
    public final void handleResponse(StreamSource streamSource) {
        Dispatcher dispatcher = this.timing;
        // Listeners see the response through the timing object, which is why it is set before they
        // are notified.
        dispatcher.response = streamSource;
        BillingConnectionListener eventHandler = this.eventHandler;
        for (AbstractEventListener listener : (CopyOnWriteArrayList<AbstractEventListener>) eventHandler.listeners) {
            listener.onRequestStart(dispatcher);
        }
        super.handleResponse(this.timing.response);
        ConfigBuilder configBuilder = this.builder;
        int i = this.statusCode;
        RequestCallback requestCallback = this.callback;
        ResponseFuture responseFuture = this.future;
        Disposable disposable = this.request;
        // Any other status, or a request with followRedirect off, is reported as the final
        // response here. For example, a 302 with followRedirect true continues below, while a 303
        // stops here.
        if ((i != 301 && i != 302 && i != 307) || !disposable.followRedirect) {
            toString();
            BillingConnectionListener.reportResult(responseFuture, null, this, disposable, requestCallback);
            return;
        }
        String location = configBuilder.get("Location");
        Uri parse;
        try {
            Uri uri = Uri.parse(location);
            parse = uri.getScheme() == null ? Uri.parse(new URL(new URL(disposable.uri.toString()), location).toString()) : uri;
        } catch (Exception e) {
            BillingConnectionListener.reportResult(responseFuture, e, this, disposable, requestCallback);
            return;
        }
        // Every redirect is sent as GET unless the original was HEAD, so a POST becomes a GET.
        String method = !disposable.method.equals("HEAD") ? "GET" : "HEAD";
        Disposable disposable2 = new Disposable(parse, method, null);
        // Only the timeout and logging settings carry over, plus User-Agent and Range when they
        // are non-empty. The original's other headers are not copied.
        disposable2.timeout = disposable.timeout;
        disposable2.logTag = disposable.logTag;
        disposable2.logLevel = disposable.logLevel;
        BillingConnectionListener.prepare(disposable2);
        String userAgent = disposable.headers.get("User-Agent");
        if (!TextUtils.isEmpty(userAgent)) {
            disposable2.headers.set("User-Agent", userAgent);
        }
        String range = disposable.headers.get("Range");
        if (!TextUtils.isEmpty(range)) {
            disposable2.headers.set("Range", range);
        }
        ((MainThreadPoster) eventHandler.poster).post(new RetryRunnable(this, disposable2, this.redirectCount, responseFuture, requestCallback));
        completionCallback = new KindAction(29);
    }

    @Override
    public final String toString() {
        // Without headers this returns the superclass's form. With headers, a status line such as
        // "HTTP/1.1 302 Found" is passed to the builder's format.
        ConfigBuilder configBuilder = this.builder;
        if (configBuilder == null) {
            return super.toString();
        }
        return configBuilder.format(this.protocol + " " + this.statusCode + " " + this.statusMessage);
    }
}
