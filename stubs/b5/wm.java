// Stand-in for the Google Mobile Ads SDK's adapter response info: names the adapter class.
package b5;

import android.os.RemoteException;

public class wm {
    private final String adapterClassName;

    public wm(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    /** The class name of the adapter that served the ad. */
    public String b() throws RemoteException {
        return adapterClassName;
    }
}
