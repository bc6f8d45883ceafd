/*
 * Shared, stateless Runnable whose run() returns at once without effect.
 */
package app.listeners;

// Runnable that does nothing
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
