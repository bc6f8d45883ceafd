// Stand-in for the ads SDK's mediation native-ad callback, over the adapter listener (a).
package b5;

public class gx {
    public final ww a;

    public gx(ww a) {
        this.a = a;
    }
}
