// Stand-in for the Google Mobile Ads SDK's native loader builder factory: d(...) starts a builder.
package b5;

import android.content.Context;

public class uk {

    public uk(wk factory, Context context, String adUnitId, nw adapterCreator) {}

    /** A new builder; the flag is ignored by the stand-in. */
    public ol d(Context context, boolean flag) {
        return new ol();
    }
}
