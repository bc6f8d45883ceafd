// Stand-in for one of the ads SDK's script command handlers: takes command 5.
package e5;

public class z_2 extends t_2 {
    public z_2() {
        a.add(new d0_2(5));
    }
}
