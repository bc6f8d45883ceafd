// Stand-in for the ads SDK's script command handler: the commands it takes (a); each call it gets is recorded
// by name in calls and answers a plain value.
package e5;

import java.util.ArrayList;

public class t_2 {
    public final ArrayList<d0_2> a = new ArrayList<>();
    public final ArrayList<String> calls = new ArrayList<>();

    public n_2 a(String name, q1.g_2 scope, ArrayList<n_2> args) {
        calls.add(name);
        return new n_2();
    }
}
