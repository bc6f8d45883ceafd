// Stand-in for the Google Mobile Ads SDK's request converter: the stand-in loader takes the
// request as it is.
package b5;

import android.content.Context;

public class ik {
    public static final ik a = new ik();

    public hn a(Context context, hn request) {
        return request;
    }
}
