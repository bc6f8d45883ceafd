// Stand-in for the Google Mobile Ads SDK's load error (LoadAdError); ads.AdLoadFailure is its
// message-only name.
package c4;

import ads.AdLoadFailure;

public class j_2 extends AdLoadFailure {
    /**
     * Set by a test: the next ad load (interstitial or native) reports this error instead of
     * handing on an ad, then the switch clears itself.
     */
    public static j_2 nextLoadError;

    public final int a;
    public final String b;
    public final String c;

    public j_2(int code, String message, String domain) {
        super(message);
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
