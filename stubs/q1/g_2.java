// Stand-in for the ads SDK's script scope: names bound to values (b), with the parent scope (a).
package q1;

import java.util.HashMap;

public class g_2 {
    public final g_2 a;
    public final HashMap<String, e5.n_2> b = new HashMap<>();

    public g_2() {
        this(null);
    }

    private g_2(g_2 parent) {
        this.a = parent;
    }

    /** A new child scope of this one. */
    public g_2 f() {
        return new g_2(this);
    }

    public void j(String name, e5.n_2 value) {
        b.put(name, value);
    }
}
