// Stand-in for the ads SDK's error reporter (no network): a(...) logs the error with where it happened.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class i1_2 {
    public static i1_2 d(Context context, String version) {
        return new i1_2();
    }

    public void a(Throwable error, String where) {
        o.e_2.o(where, error);
    }
}
