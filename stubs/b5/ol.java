// Stand-in for the Google Mobile Ads SDK's native loader builder (AdLoader.Builder).
package b5;

import android.os.RemoteException;

public class ol {
    private final qn state = new qn();

    public ol(String adUnitId) {
        state.adUnitId = adUnitId;
    }

    /** Sets the listener that receives loaded native ads. */
    public void Z0(yy listener) throws RemoteException {
        state.loadedListener = listener;
    }

    /** Sets the ad listener (loaded, failed, clicked). */
    public void o0(ak listener) throws RemoteException {
        state.adListener = listener;
    }

    public pn b() throws RemoteException {
        return new pn(state);
    }
}
