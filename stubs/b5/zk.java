// Stand-in for the ads SDK's flag reader: zk.d.c.a(flag) is the flag's current value.
package b5;

public class zk {
    public static final zk d = new zk();

    public final Reader c = new Reader();

    public static class Reader {
        public Boolean a(po flag) {
            return (Boolean) flag.m();
        }
    }
}
