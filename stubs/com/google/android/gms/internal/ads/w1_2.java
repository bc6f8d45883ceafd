// Stand-in for the ads SDK's settable future for a JS engine: c(error) fails it (see b5.ra1).
package com.google.android.gms.internal.ads;

import b5.ra1;

public class w1_2 extends ra1 {
}
