// Stand-in for the ads SDK's mediation adapter listener that TaggedHolder kinds 11 and 12 report to.
package b5;

import android.os.RemoteException;

public interface ww {
    void X1(c4.a_2 error) throws RemoteException;

    void N3(int code, String message) throws RemoteException;

    void g0(int code) throws RemoteException;

    /** The ad loaded. */
    void h() throws RemoteException;
}
