// Stand-in for the ads SDK's data-source listener for a d2_2 owner (TaggedHolder kind 15).
package b5;

import com.google.android.gms.internal.ads.d2_2;

public class dd0 {
    public dd0(d2_2 owner) {
    }
}
