/*
 * Completion hook for a FutureTask: when the wrapped callable finishes or is cancelled, done()
 * routes the outcome to the owner, chosen by kind. Kind 0 passes the value to an AsyncTask's
 * postResult unless that task's cancelled flag is set. Any other kind hands a TaskResult to a
 * ResultTask.
 */
package asynctask;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import results.ResultTask;
import results.TaskResult;

public final class TaskFuture extends FutureTask {
    public final int kind;
    public final Object owner;

    public TaskFuture(Object owner, Callable<?> callable,int kind) {
        super(callable);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void done() {
       // FutureTask calls done() once, after the outcome is already set, so the get() calls below
       // return at once without blocking.
       switch(kind){
           case 0: {
               AsyncTask owner = (AsyncTask) this.owner;
               try {
                   Object result = get();
                   if (!((AsyncTask) owner).cancelled.get()) {
                       ((AsyncTask) owner).postResult(result);
                   }
               } catch (InterruptedException e) {
                   Log.w("AsyncTask", e);
               } catch (ExecutionException e) {
                   throw new RuntimeException("An error occurred while executing doInBackground()",e.getCause());
               } catch (CancellationException e) {
                   // This case is reached when the future itself was cancelled while the cancelled
                   // flag stayed false; the owner still receives null as its result.
                   if (!((AsyncTask) owner).cancelled.get()) {
                       ((AsyncTask) owner).postResult(null);
                   }
               } catch (Throwable t) {
                   throw new RuntimeException("An error occurred while executing doInBackground()", t);
               }
               break;
           }
           default: {
               ResultTask manager = (ResultTask) owner;
               // On a cancelled future get() would throw CancellationException, which the catch
               // below does not handle, so this check must come first.
               if (isCancelled()) {
                   break;
               }
               try {
                   manager.setResult((TaskResult) TaskFuture.this.get());
               } catch (InterruptedException | ExecutionException e) {
                   manager.setResult(new TaskResult(e));
               }
           }
       }
    }
}
