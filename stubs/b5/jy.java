// Stand-in for the ads SDK's mediation ad callback, over the adapter listener (a).
package b5;

public class jy {
    public final ww a;

    public jy(ww a) {
        this.a = a;
    }
}
