// Stand-in for the Google Mobile Ads SDK's native ad loader (AdLoader): a loads with
// c.c0(a.a(b, request)).
package c4;

import android.content.Context;

import b5.ik;
import b5.pn;

public class c_2 {
    /** Turns a request into what the loader takes. */
    public final ik a;
    public final Context b;
    /** The built loader. */
    public final pn c;

    public c_2(Context context, pn loader, ik converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
