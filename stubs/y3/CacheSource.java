// Stand-in for DataTransport's store producer: what a guarded store operation returns.
package y3;

public interface CacheSource {
    Object load();
}
