// Stand-in for one of the ads SDK's script command handlers: takes command 3.
package e5;

public class v_2 extends t_2 {
    public v_2() {
        a.add(new d0_2(3));
    }
}
