// Stand-in for the ads SDK's executors: f runs each task at once on the calling thread.
package b5;

import java.util.concurrent.Executor;

public class x30 {
    public static final Executor f = Runnable::run;
}
