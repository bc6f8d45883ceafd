// Stand-in for the ads SDK's query-info callback that TaggedHolder kind 4 reports to.
package b5;

import android.os.Bundle;
import android.os.RemoteException;

public interface t20 {
    /** The query info could not be made; message says why. */
    void v(String message) throws RemoteException;

    void S1(String query, String requestJson, Bundle extras) throws RemoteException;
}
