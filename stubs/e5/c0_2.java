// Stand-in for one of the ads SDK's script command handlers: takes command 7.
package e5;

public class c0_2 extends t_2 {
    public c0_2() {
        a.add(new d0_2(7));
    }
}
