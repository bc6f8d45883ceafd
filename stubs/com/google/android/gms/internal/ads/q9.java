// Stand-in for the ads SDK's player analytics collector: the event entries by key (p).
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import b5.dx1;

public class q9 {
    public final SparseArray<dx1> p = new SparseArray<>();
}
