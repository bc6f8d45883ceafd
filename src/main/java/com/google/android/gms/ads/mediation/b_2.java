/*
 * Generic interface with two methods. One takes an ad object and returns a callback object; the
 * other accepts an AdFailure. ParametersAreNonnullByDefault makes every parameter non-null unless
 * marked otherwise.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    @RecentlyNonNull
    MediationAdCallbackT d(@RecentlyNonNull MediationAdT ad);

    void g(@RecentlyNonNull adtypes.AdFailure callback);
}
