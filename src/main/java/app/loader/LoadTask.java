/*
 * Receives the outcome of a load and turns a successful result into a decoded value for a
 * listener. The constructor registers the task with its loader, under the context that is still
 * held by the dispatcher. onCompleted either routes errors back through the dispatcher's handler
 * or calls deliver. deliver wraps the result's source, connects it to a pipe and a read task, and
 * chains a decode step. close releases whichever source deliver stored last.
 */
package app.loader;

import stream.ErrorMessage;
import stream.MainThreadPoster;
import stream.Pipe;
import stream.SourceWrapper;
import stream.StreamSource;

import future.AbstractTask;
import future.ResultCallback;

import disposable.Disposable;

import adapter.ForwardingCallback;

import android.content.Context;
import android.os.Handler;

import callback.CreationExtrasHolder;

import app.listeners.MultiListener;

import holder.ResultHolder;

import reader.ReadTask;

import steps.DecodeStep;
import steps.StepAdapter;

/**
 * The task is its own completion callback. Exceptions from the load and from deliver are both
 * reported through the owner.
 */
public final class LoadTask extends AbstractTask implements ResultCallback {
    public StreamSource source;
    public Disposable subscription;
    public final LoadTask self;
    /**
     * params and owner always refer to the same dispatcher, because the constructor assigns both
     * from one argument.
     */
    public final CallbackDispatcher params;
    public final CallbackDispatcher owner;
    /**
     * Receives the decoded value from the DecodeStep built in deliver.
     */
    public final CreationExtrasHolder listener;

    /**
     * Registration is skipped if the context reference has already been cleared, or if the task is
     * already done or cancelled.
     */
    public LoadTask(CallbackDispatcher params, CreationExtrasHolder listener) {
        this.params = params;
        this.listener = listener;
        CallbackDispatcher owner = params;
        this.owner = owner;
        Loader loader = params.loader;
        Context context = (Context) params.contextRef.get();
        // Register this task under its context so it can be found by that context later.
        if (context != null && !this.done && !this.isCancelled()) {
            WeakTaskMap map;
            // The loader's lock guards only the lookup and creation of the per-context map, so two
            // tasks on one context share a single map instead of each creating one.
            synchronized (loader) {
                map = (WeakTaskMap) loader.contextTasks.get(context);
                if (map == null) {
                    map = new WeakTaskMap();
                    loader.contextTasks.put(context, map);
                }
            }
            // A WeakHashMap mapped to TRUE acts as a weak set, so registration alone does not keep
            // the task reachable.
            map.put(this, Boolean.TRUE);
        }
        this.self = this;
    }

    @Override
    public final void close() {
        // Copying the field to a local avoids reading it twice while deliver may replace it.
        StreamSource source = this.source;
        if (source != null) {
            source.close();
        }
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
        // A cancelled task drops both results and errors without posting anything.
        if (this.isCancelled()) {
            return;
        }
        if (exception != null) {
            CallbackDispatcher owner = this.owner;
            ErrorMessage message = new ErrorMessage(owner, this, exception, null, 2);
            Handler handler = owner.handler;
            // Without a dispatcher handler, the error goes through the loader client's server
            // object instead.
            if (handler == null) {
                ((MainThreadPoster) owner.loader.client.server).post(message);
            } else {
                MainThreadPoster.postTo(handler, message);
            }
            return;
        }
        // A failure inside deliver, such as a value that is not a LoadResult, is reported the same
        // way as a load error.
        try {
            this.deliver(result);
        } catch (Exception exception2) {
            CallbackDispatcher owner = this.owner;
            ErrorMessage message = new ErrorMessage(owner, this, exception2, null, 2);
            Handler handler = owner.handler;
            if (handler == null) {
                ((MainThreadPoster) owner.loader.client.server).post(message);
            } else {
                MainThreadPoster.postTo(handler, message);
            }
        }
    }

    public final void deliver(Object value) {
        LoadResult result = (LoadResult) value;
        this.source = (StreamSource) result.source;
        StreamSource current = this.source;
        SourceWrapper sd;
        // After this step the stored source is always a SourceWrapper, so close() closes the
        // wrapper rather than the raw source.
        if (!(current instanceof SourceWrapper)) {
            SourceWrapper sourceWrapper = new SourceWrapper();
            sourceWrapper.setSource(current);
            sd = sourceWrapper;
        } else {
            sd = (SourceWrapper) current;
        }

        this.source = sd;
        long timestamp = result.timestamp;
        // The holder links the wrapper back to this task.
        ResultHolder holder = new ResultHolder();
        holder.task = this;
        sd.resultHolder = holder;
        CreationExtrasHolder listener = this.listener;
        // The charset is read from the wrapper before the callbacks are replaced, and it is passed
        // to the decode step.
        String charset = sd.getCharset();
        Pipe pipe = new Pipe();
        // Read the wrapped source through a pipe and decode it for the listener.
        AbstractTask readTask = new ReadTask(sd);
        // Incoming data is forwarded into the pipe, and end-of-stream is routed to the read task
        // and the pipe together.
        sd.dataCallback = new ForwardingCallback(pipe, 28);
        sd.endCallback = new MultiListener(readTask, pipe, 13, false);
        DecodeStep step = new DecodeStep(10, listener, charset);
        // The chained result completes through a new CreationExtrasHolder wrapping this task.
        readTask.then(new StepAdapter(step, 11)).setCallback(new CreationExtrasHolder(this));
    }
}
