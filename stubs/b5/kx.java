// Stand-in for the ads SDK's mediation adapter wrapper: the adapter (m) and the native ad it loaded (r).
package b5;

public class kx {
    public final Object m;
    public l4.k_2 r;

    public kx(Object m) {
        this.m = m;
    }
}
