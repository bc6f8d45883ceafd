// Stand-in for Firebase's provider of a component that may come later: get() gives it.
package q7;

public interface PromiseTask<T> {
    T get();
}
