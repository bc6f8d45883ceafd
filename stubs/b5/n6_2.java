// Stand-in for the ads SDK's player event flags: the set flags (a) and their count (a()).
package b5;

import android.util.SparseBooleanArray;

public class n6_2 {
    public final SparseBooleanArray a;

    public n6_2(SparseBooleanArray a) {
        this.a = a;
    }

    public int a() {
        return a.size();
    }
}
