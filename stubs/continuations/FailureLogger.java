// Stand-in for Remote Config's step after a fetch: the fetch response is not passed on, the chain goes
// on (to activation) with an empty result.
package continuations;

import k5.TransportResult;
import k5.VoidTaskExecutor;
import tasks.TaskUtils;

public final class FailureLogger implements VoidTaskExecutor {
    public static final FailureLogger INSTANCE = new FailureLogger();

    @Override
    public TransportResult executeVoidTask(Object value) {
        return TaskUtils.forResult(null);
    }
}
