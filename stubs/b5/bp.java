// Stand-in for an ads SDK service that TaggedHolder kind 21 hands its request to; it keeps the last one (a).
package b5;

import com.google.android.gms.internal.ads.m0_2;

public class bp {
    public m0_2 a;

    public void M1(m0_2 request) {
        a = request;
    }
}
