// Stand-in for the ads SDK's error-report state: the context (e) and version (f) reports are made with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class s1_2 {
    public Context e;
    public String f;
}
