// Stand-in for one of the ads SDK's script command handlers: takes command 6.
package e5;

public class a0_2 extends t_2 {
    public a0_2() {
        a.add(new d0_2(6));
    }
}
