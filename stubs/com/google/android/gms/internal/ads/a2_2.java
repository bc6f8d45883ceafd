// Stand-in for an ads SDK internal holding a static int read by TaggedHolder kind 13.
package com.google.android.gms.internal.ads;

public class a2_2 {
    public static int I;
}
