// Stand-in for the ads SDK's signal merge task: once every signal future is done it gives their values, in
// order; a failed signal fails the merge. The stand-in leaves the request as it is.
package b5;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class u00 implements Callable<Object> {
    private final ArrayList<ra1> futures;

    public u00(ArrayList<ra1> futures, Object request) {
        this.futures = futures;
    }

    @Override
    public Object call() throws Exception {
        ArrayList<Object> values = new ArrayList<>(futures.size());
        for (ra1 future : futures) {
            if (future.error instanceof Exception) {
                throw (Exception) future.error;
            } else if (future.error != null) {
                throw new ExecutionException(future.error);
            }
            values.add(future.value);
        }
        return values;
    }
}
