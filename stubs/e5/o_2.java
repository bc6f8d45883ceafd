// Stand-in for the ads SDK's script call value: command name (m) and arguments (n).
package e5;

import java.util.ArrayList;

public class o_2 extends n_2 {
    public final String m;
    public final ArrayList<n_2> n;

    public o_2(String m, ArrayList<n_2> n) {
        this.m = m;
        this.n = n;
    }
}
