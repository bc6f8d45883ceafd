// Stand-in for the ads SDK's wrapper of a mediated ad (a), handed to yx.n2.
package b5;

public class px {
    public final l4.u_2 a;

    public px(l4.u_2 a) {
        this.a = a;
    }
}
