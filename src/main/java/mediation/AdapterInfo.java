/*
 * Mediation adapter info: a description and a latency, plus a two-value readiness enum.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

public interface AdapterInfo {
    public enum InitStatus {
        @RecentlyNonNull NOT_READY,
        @RecentlyNonNull READY;

    }
    @RecentlyNonNull
    String getDescription();
    int getLatency();

}
