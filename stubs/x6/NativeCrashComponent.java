// Stand-in for Crashlytics' holder of the native crash handler, set once that component is ready.
package x6;

import java.util.concurrent.atomic.AtomicReference;

public class NativeCrashComponent {
    public final AtomicReference<NativeCrashHandler> nativeHandler = new AtomicReference<>();
}
