// Stand-in for Remote Config's step after the defaults are stored: the stored container is not passed
// on, the chain goes on with an empty result.
package continuations;

import k5.TransportResult;
import k5.VoidTaskExecutor;
import tasks.TaskUtils;

public final class SuccessLogger implements VoidTaskExecutor {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    @Override
    public TransportResult executeVoidTask(Object value) {
        return TaskUtils.forResult(null);
    }
}
