/*
 * Carries three deferred jobs in one Runnable with five Object slots reinterpreted per kind. Kind
 * 0 ends a request with a TimeoutException after cancelling a pending socket connect and closing
 * the socket if there is one. Kind 1 moves WorkManager work into the foreground: it checks that
 * the work spec is still unfinished, starts foreground processing, sends a notify intent to the
 * foreground service, and completes the settable future, or fails it with whatever was thrown. The
 * asset kind opens a file from the app's assets and completes both the task and the load callback
 * with a stream or the error.
 */
package app.net;

import androidx.work.ForegroundInfo;

import com.koushikdutta.ion.loader.AssetLoader;
import assets.AssetTask;

import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.async.future.SimpleFuture;

import com.koushikdutta.async.stream.InputStreamDataEmitter;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.OnResponseCompleteData;
import com.koushikdutta.async.http.callback.HttpConnectCallback;

import app.listeners.BillingConnectionListener;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import app.loader.LoadResult;
import app.loader.LoadTask;
import app.loader.LoaderCache;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;

import work.ForegroundUpdater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

// Kind 0: request timeout, kind 1: foreground update, otherwise: asset load.
public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final Object appContext;
    public final Object callback;
    public final Object uuid;
    public final Object worker;
    public final Object workerParams;

    /**
     * For kind 0, run reads appContext as the response data, uuid as the future, workerParams as
     * the request and callback as the HTTP callback. For kind 1, it reads worker as the updater,
     * appContext as the settable future, uuid as the work id, workerParams as the foreground info
     * and callback as the Context.
     */
    public WorkerRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.worker = obj;
        this.appContext = obj2;
        this.uuid = obj3;
        this.workerParams = obj4;
        this.callback = obj5;
    }

    /**
     * Always kind 2. run takes the cache from appContext, the request from workerParams, the task
     * from uuid and the load callback from callback.
     */
    public WorkerRunnable(AssetLoader assetLoader, LoaderCache loaderCache, AsyncHttpRequest disposable, AssetTask assetTask, LoadTask loadTask) {
        this.kind = 2;
        this.worker = assetLoader;
        this.appContext = loaderCache;
        this.workerParams = disposable;
        this.uuid = assetTask;
        this.callback = loadTask;
    }

    @Override
    public final void run() {
        Object obj = this.worker;
        Object obj2 = this.callback;
        Object obj3 = this.uuid;
        Object obj4 = this.appContext;
        Object obj5 = this.workerParams;
        switch (this.kind) {
            case 0:
                OnResponseCompleteData dispatcher = (OnResponseCompleteData) obj4;
                Cancellable cancellable = dispatcher.socketCancellable;
                // The socket is closed only while a connect is still pending. When
                // socketCancellable is null, only the error is reported.
                if (cancellable != null) {
                    cancellable.cancel();
                    AsyncSocket streamSource = dispatcher.socket;
                    if (streamSource != null) {
                        streamSource.close();
                    }
                }
                // The timeout is reported with no response, whichever branch above ran.
                TimeoutException timeoutException = new TimeoutException();
                BillingConnectionListener.reportResult((ResponseFuture) obj3, timeoutException, null, (AsyncHttpRequest) obj5, (HttpConnectCallback) obj2);
                return;
            case 1:
                try {
                    // A cancelled future skips the foreground work but is still passed null below.
                    if (!((SettableFuture) obj4).isCancelled()) {
                        String uuid = ((UUID) obj3).toString();
                        WorkSpec record = ((ForegroundUpdater) obj).specStore.find(uuid);
                        // A missing spec, or one already in a finished state, throws here, and the
                        // catch then fails the future with that exception.
                        if (record == null || record.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((ForegroundUpdater) obj).processor.startForeground(uuid, (ForegroundInfo) obj5);
                        Intent intent = SystemForegroundDispatcher.createNotifyIntent((Context) obj2, WorkSpecKt.generationalId(record), (ForegroundInfo) obj5);
                        ((Context) obj2).startService(intent);
                    }
                    ((SettableFuture) obj4).set(null);
                    return;
                } catch (Throwable th) {
                    ((SettableFuture) obj4).setException(th);
                    return;
                }
            default:
                SimpleFuture abstractTask = (AssetTask) obj3;
                LoaderCache loaderCache = (LoaderCache) obj4;
                LoadTask loadTask = (LoadTask) obj2;
                try {
                    InputStream open = loaderCache.context.getAssets().open(Uri.parse(((AsyncHttpRequest) obj5).getUri().toString()).getPath().replaceFirst("^/android_asset/", ""));
                    if (open != null) {
                        // available() is only an estimate of the bytes readable without blocking,
                        // and it is passed on as the result's length.
                        int available = open.available();
                        InputStreamDataEmitter emitter = new InputStreamDataEmitter((AsyncServer) loaderCache.client.poster, open);
                        abstractTask.setComplete(null, emitter);
                        // The task is completed before the load callback, and both receive the
                        // same emitter.
                        loadTask.onComplete(null, new LoadResult(emitter, available, 2, null, null));
                        return;
                    }
                    throw new Exception("Unable to load content stream");
                } catch (Exception e) {
                    // Any failure, including a missing asset or a null stream, completes both the
                    // task and the callback with the error and no stream.
                    abstractTask.setComplete(e, null);
                    loadTask.onComplete(e, null);
                    return;
                }
        }
    }
}
