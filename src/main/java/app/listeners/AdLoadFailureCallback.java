/*
 * Ad event listener whose load-failure handler only checks that the error is non-null and
 * otherwise does nothing.
 */
package app.listeners;

import ads.AdEventListener;
import ads.AdLoadFailure;

import checks.NullChecks;

public final class AdLoadFailureCallback extends AdEventListener {

    @Override
    public void onAdFailedToLoad(AdLoadFailure loadAdError) {
        NullChecks.checkNotNullParameter(loadAdError,"loadAdError");
    }

}
