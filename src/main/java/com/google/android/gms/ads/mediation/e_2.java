/*
 * Subclass of a_2 whose constructor forwards the context, unit id, both extras bundles, testing
 * flag, location, the two tag values, the content rating and the buying-signals string to a_2 in
 * that order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsupport.ParentServices;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String unitId, Bundle mediationExtras, Bundle serverExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String impressionEmbeddedBuyingSignals, ParentServices parentServices) {
        super(context, unitId, mediationExtras, serverExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, impressionEmbeddedBuyingSignals);
    }
}
