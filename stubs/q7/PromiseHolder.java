// Stand-in for Firebase's deferred component: its listener hears when the component is ready.
package q7;

public interface PromiseHolder {
    interface NativeComponentListener {
        void onNativeComponentReady(PromiseTask<?> provider);
    }
}
