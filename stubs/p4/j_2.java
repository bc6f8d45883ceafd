// Stand-in for the ads SDK's query-info cache: request id -> (time stored, request JSON) in c; a() drops the
// entries stored more than an hour ago.
package p4;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<String, Pair<Long, String>> c = new HashMap<>();

    public void a() {
        long now = h4.n_2.B.j.a();
        c.values().removeIf(entry -> now - entry.first > 3600000L);
    }
}
