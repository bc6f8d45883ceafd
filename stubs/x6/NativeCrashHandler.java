// Stand-in for Crashlytics' native crash handler component (none here): only its type is used.
package x6;

public class NativeCrashHandler {
}
