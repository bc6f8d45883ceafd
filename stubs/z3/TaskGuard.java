// Stand-in for DataTransport's synchronisation guard: the work it runs in its critical section.
package z3;

public interface TaskGuard {
    interface TaskRunner {
        Object runTask();
    }
}
