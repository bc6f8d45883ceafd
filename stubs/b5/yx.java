// Stand-in for the ads SDK's mediation load callback that TaggedHolder kind 12 reports to.
package b5;

import android.os.RemoteException;

public interface yx {
    /** The load failed. */
    void z(c4.a_2 error) throws RemoteException;

    /** The adapter misbehaved; message says how. */
    void s(String message) throws RemoteException;

    /** The ad loaded. */
    void n2(px ad) throws RemoteException;
}
