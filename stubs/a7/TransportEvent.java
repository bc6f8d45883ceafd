// Stand-in for Crashlytics' sent report: the session it belongs to.
package a7;

public class TransportEvent {
    public final String sessionId;

    public TransportEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
