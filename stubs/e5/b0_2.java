// Stand-in for the ads SDK's fallback script handler: takes any command no other handler registered.
package e5;

public class b0_2 extends t_2 {
}
