// Stand-in for the Google Mobile Ads SDK's MediationAdLoadCallback: the public name of the in-tree b_2,
// whose d/g hand on to onSuccess/onFailure.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> extends b_2<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(c4.a_2 error);

    @Override
    default MediationAdCallbackT d(MediationAdT ad) {
        return onSuccess(ad);
    }

    @Override
    default void g(adtypes.AdFailure error) {
        onFailure(error);
    }
}
