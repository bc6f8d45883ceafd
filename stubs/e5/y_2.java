// Stand-in for the ads SDK's scope binder, implemented by TaggedHolder kind 28.
package e5;

public interface y_2 {
    q1.g_2 a(n_2 value);
}
