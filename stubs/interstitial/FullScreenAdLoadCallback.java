// Stand-in for the Google Mobile Ads SDK's interstitial load callback under its readable names:
// a k4.b_2, so it is passed to the same load k4.a_2.b(...).
package interstitial;

import ads.AdLoadFailure;
import c4.j_2;

public abstract class FullScreenAdLoadCallback extends k4.b_2 {

    @Override
    public void a(j_2 error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void b(Object ad) {
        onAdLoaded(ad);
    }

    public abstract void onAdFailedToLoad(AdLoadFailure error);

    public abstract void onAdLoaded(Object ad);
}
