// Stand-in for one of the ads SDK's script command handlers: takes command 4.
package e5;

public class x_2 extends t_2 {
    public x_2() {
        a.add(new d0_2(4));
    }
}
