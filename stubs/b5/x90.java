// Stand-in for the ads SDK's data-source listener for a c2_2 owner (TaggedHolder kind 14).
package b5;

import com.google.android.gms.internal.ads.c2_2;

public class x90 {
    public x90(c2_2 owner) {
    }
}
