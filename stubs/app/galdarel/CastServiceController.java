// Stand-in for the ads SDK's ping task (no network): run on lp0's executor by TaggedHolder kind 20, it logs
// the params the holder collected instead of sending them.
package app.galdarel;

public class CastServiceController implements Runnable {
    private final TaggedHolder holder;

    public CastServiceController(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        o.e_2.g("Ping: " + holder.first);
    }
}
