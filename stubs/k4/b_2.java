// Stand-in for the Google Mobile Ads SDK's interstitial load callback (InterstitialAdLoadCallback).
package k4;

import c4.j_2;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(j_2 error);

    /** The load succeeded; the ad is a k4.a_2. */
    public abstract void b(Object ad);
}
