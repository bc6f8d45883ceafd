// Stand-in for the ads SDK's listenable future: completed once, by a(value) or c(error); each listener runs
// on its executor when it completes (at once if it already has).
package b5;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ra1 {
    public Object value;
    public Throwable error;
    public boolean done;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public void b(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void a(Object value) {
        complete(value, null);
    }

    public void c(Throwable error) {
        complete(null, error);
    }

    private void complete(Object value, Throwable error) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            this.value = value;
            this.error = error;
            done = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
