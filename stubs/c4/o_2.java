// Stand-in for the Google Mobile Ads SDK's response info (ResponseInfo): the adapter that served the ad.
package c4;

import b5.wm;

public class o_2 {
    public final wm a;

    public o_2(wm adapter) {
        this.a = adapter;
    }
}
