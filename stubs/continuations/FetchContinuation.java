// Stand-in for Remote Config's fetch step: once the fetched cache is read, fetch through the handler.
package continuations;

import com.google.firebase.remoteconfig.internal.a_2;

import k5.TransportResult;

public class FetchContinuation implements TransportResult.Continuation {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public TransportResult then(TransportResult task) {
        return fetchHandler.fetch(task, minimumFetchIntervalInSeconds);
    }
}
