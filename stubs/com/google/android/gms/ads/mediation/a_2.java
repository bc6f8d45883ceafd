// Stand-in for the Google Mobile Ads SDK's mediation ad configuration, the superclass of the in-tree c_2 and e_2.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public a_2(Context context, String unitId, Bundle mediationExtras, Bundle serverExtras, boolean isTesting, Location location, int tag1, int tag2, String text, String impressionEmbeddedBuyingSignals) {
    }
}
