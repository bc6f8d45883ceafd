// Stand-in for the ads SDK's HTTP data-source factory (no network): o is its transfer listener.
package b5;

public class j5_2 implements b5_2 {
    public Object o;

    @Override
    public c5_2 zza() {
        return new c5_2();
    }
}
