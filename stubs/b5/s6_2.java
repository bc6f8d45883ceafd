// Stand-in for the ads SDK's listener-set event: b(listener, flags) for each listener.
package b5;

public interface s6_2 {
    void b(Object listener, n6_2 flags);
}
