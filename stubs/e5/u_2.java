// Stand-in for one of the ads SDK's script command handlers: takes command 2.
package e5;

public class u_2 extends t_2 {
    public u_2() {
        a.add(new d0_2(2));
    }
}
