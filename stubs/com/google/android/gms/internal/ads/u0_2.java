// Stand-in for the ads SDK's JS engine loader: lock (a), current engine (f), load failures in a row (g).
package com.google.android.gms.internal.ads;

import b5.tv;

public class u0_2 {
    public final Object a = new Object();
    public int g;
    public tv f;
}
