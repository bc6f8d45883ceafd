// Stand-in for the ads SDK's script command id (m).
package e5;

public class d0_2 {
    public final int m;

    public d0_2(int m) {
        this.m = m;
    }
}
