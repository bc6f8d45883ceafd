// Stand-in for the ads SDK's script value.
package e5;

public class n_2 {
}
