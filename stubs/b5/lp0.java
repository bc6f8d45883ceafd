// Stand-in for the ads SDK's ping sender: the executor (b) that TaggedHolder kind 20 runs its ping on.
package b5;

import java.util.concurrent.Executor;

public class lp0 {
    public final Executor b;

    public lp0(Executor b) {
        this.b = b;
    }
}
