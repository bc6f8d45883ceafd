// Stand-in for the Play services Task (not served): completes once with a result or an error, then
// runs its continuations on their executors and its completion listeners on the main thread.
// Not generic, as x3.ProxyCallback names it without a type argument.
package k5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TransportResult {
    /** The main thread, where continuations and listeners given no executor run. */
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Makes the next task from a completed one. */
    public interface Continuation {
        TransportResult then(TransportResult task);
    }

    /** Hears a task once it completes (app.remote.RemoteTaskHandler implements it). */
    public interface OnComplete {
        void onComplete(TransportResult task);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        return result;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    /** Completes next as task completes. */
    private static void follow(TransportResult task, TransportResult next) {
        task.whenComplete(() -> next.finish(task.getResult(), task.getException()));
    }

    public TransportResult addOnCompleteListener(OnComplete listener) {
        whenComplete(() -> MAIN.execute(() -> listener.onComplete(this)));
        return this;
    }

    /** The task continuation returns, run on executor once this completes either way. */
    public TransportResult continueWithTask(Executor executor, Continuation continuation) {
        TransportResult next = new TransportResult();
        whenComplete(() -> executor.execute(() -> {
            try {
                follow(continuation.then(this), next);
            } catch (RuntimeException e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public TransportResult onSuccessTask(VoidTaskExecutor continuation) {
        return onSuccessTask(MAIN, continuation);
    }

    /** The task continuation returns from this one's result; a failure passes on without running it. */
    public TransportResult onSuccessTask(Executor executor, VoidTaskExecutor continuation) {
        TransportResult next = new TransportResult();
        whenComplete(() -> executor.execute(() -> {
            if (getException() != null) {
                next.setException(getException());
                return;
            }
            try {
                follow(continuation.executeVoidTask(getResult()), next);
            } catch (RuntimeException e) {
                next.setException(e);
            }
        }));
        return next;
    }
}
