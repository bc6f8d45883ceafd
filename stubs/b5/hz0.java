// Stand-in for the ads SDK's signal timing listener: logs how long a signal source took.
package b5;

public class hz0 implements Runnable {
    private final gz0 source;
    private final long startTime;

    public hz0(gz0 source, long startTime) {
        this.source = source;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        long ms = h4.n_2.B.j.b() - startTime;
        o.e_2.g("Signal runtime (ms) : " + source.getClass().getName() + " = " + ms);
    }
}
