// Stand-in for the Google Mobile Ads SDK's native loader builder factory: d(...) starts a builder.
package b5;

import android.content.Context;

public class uk {
    private final String adUnitId;

    public uk(wk factory, Context context, String adUnitId, nw adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** A new builder; the flag is ignored by the stand-in. */
    public ol d(Context context, boolean flag) {
        return new ol(adUnitId);
    }
}
