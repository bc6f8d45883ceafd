// Stand-in for the Play services Tasks helpers: a task run on an executor, and a completed task.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import k5.TransportResult;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static TransportResult call(Executor executor, Callable<?> callable) {
        TransportResult task = new TransportResult();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static TransportResult forResult(Object value) {
        TransportResult task = new TransportResult();
        task.setResult(value);
        return task;
    }
}
