// Stand-in for an ads SDK service that TaggedHolder kinds 18 and 19 call with their two slots.
package com.google.android.gms.internal.ads;

import b5.rt;
import b5.u11;
import b5.x11;

public interface e2_2 {
    void D0(String name, rt value);

    void l0(u11 request, x11 info);
}
