package asynctask;

import callables.TaskCallable;

import runnables.TaskRunnable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable that clears its posted flag and lets its loader execute the pending task.
 */
public final class AsyncTask implements Runnable {

    public final AtomicBoolean started;
    public final AtomicBoolean cancelled;
    /**
     * The future that runs the work and reports its result.
     */
    public final TaskFuture future;
    /**
     * Indicates the current status of this task.
     */
    public volatile int status;
    public boolean posted;
    public static Handler mainHandler;
    public final TaskLoader task;

    /**
     * Status starts at 1; the future runs a TaskCallable of kind 2 bound to this task.
     */
    public AsyncTask(TaskLoader task) {
        this.task = task;
        status = 1;
        started = new AtomicBoolean();
        cancelled = new AtomicBoolean();
        future = new TaskFuture(this, new TaskCallable(this, 2), 0);
    }

    /**
     * Posts the result to the main thread.
     *
     * @param result The computational result
     */
    public final void postResult(final Object result) {
        final Handler handler;
        // The shared main-thread handler is created lazily under the class lock so every task
        // posts through one instance.
        synchronized (AsyncTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // Always posts to the main looper, even when called from a worker thread.
        handler.post(new TaskRunnable(this, result, 11, false));
    }

    @Override
    public final void run() {
        // Cleared before executing so a new post can be made while the pending task runs.
        posted = false;
        task.executePendingTask();
    }
}
