// Stand-in for the Play services success continuation: the next task from a task's result.
package k5;

public interface VoidTaskExecutor {
    TransportResult executeVoidTask(Object value);
}
