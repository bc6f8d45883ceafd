// Stand-in for the ads SDK's signal generator (no network): V3 records each report ("action key=value") in
// reports instead of pinging; x is its query-info cache.
package p4;

import java.util.ArrayList;

public class t_2 {
    public final j_2 x = new j_2();
    public final ArrayList<String> reports = new ArrayList<>();

    public static void V3(t_2 generator, String action, String key, String value) {
        generator.reports.add(action + " " + key + "=" + value);
    }
}
