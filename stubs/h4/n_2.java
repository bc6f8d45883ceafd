// Stand-in for the ads SDK's service holder: B is the one instance, g the error-report state, j the clock.
package h4;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.s1_2;

public class n_2 {
    public static final n_2 B = new n_2();

    public final s1_2 g = new s1_2();
    public final Clock j = new Clock();

    public static class Clock {
        /** Wall-clock time in ms. */
        public long a() {
            return System.currentTimeMillis();
        }

        /** Time since boot in ms, for durations. */
        public long b() {
            return SystemClock.elapsedRealtime();
        }
    }
}
