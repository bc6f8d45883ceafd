// Stand-in for the ads SDK's future callback: n(result) on success, A(error) on failure.
package b5;

public interface ma1 {
    void n(Object result);

    void A(Throwable error);
}
