/*
 * Extends a_2 with one extra value. The constructor forwards every argument except the signals
 * configuration to a_2 in its given order, then keeps that configuration in f. Under
 * ParametersAreNonnullByDefault, parameters are treated as non-null unless annotated otherwise.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public final adtypes.SignalsConfig f;

    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String unitId, @RecentlyNonNull Bundle mediationExtras, @RecentlyNonNull Bundle serverExtras, boolean isTesting, Location location, int gender, int taggedForChild, @RecentlyNonNull String url, adtypes.SignalsConfig signalsConfig, @RecentlyNonNull String impressionEmbeddedBuyingSignals) {
        super(context, unitId, mediationExtras, serverExtras, isTesting, location, gender, taggedForChild, url, impressionEmbeddedBuyingSignals);
        this.f = signalsConfig;
    }
}
