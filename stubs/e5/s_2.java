// Stand-in for one of the ads SDK's script command handlers: takes command 1.
package e5;

public class s_2 extends t_2 {
    public s_2() {
        a.add(new d0_2(1));
    }
}
