/*
 * Declares adding, removing and looking up i.a_2 listeners by an a_3 value.
 */
package ui.compat;

public interface PopupWindowCallback {
  void addListener(i.a_2 listener);

  void removeListener(i.a_2 listener);

  i.a_2 findListener(i.a_2.a_3 animationState);
}
