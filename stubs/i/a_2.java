// Stand-in for an AppCompat view-internal listener type; ui.compat.PopupWindowCallback only names it
// and its animation state a_3.
package i;

public interface a_2 {
    final class a_3 {
    }
}
