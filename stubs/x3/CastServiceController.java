// Stand-in for DataTransport's work initialiser: the store of records and the scheduler that
// ProxyCallback (kind 1) schedules each stored record on.
package x3;

import t3.ComponentRecord;

public class CastServiceController {
    public final Store store;
    public final Scheduler scheduler;

    public CastServiceController(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<ComponentRecord> loadRecords();
    }

    public interface Scheduler {
        void schedule(ComponentRecord record, int attempt);
    }
}
