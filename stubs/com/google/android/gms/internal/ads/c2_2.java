// Stand-in for an ads SDK media owner (TaggedHolder kind 14): the values its data sources are built with.
package com.google.android.gms.internal.ads;

public class c2_2 {
    public Object o_3;
    public Object D;
    public Object E;
}
