// Stand-in for the ads SDK's default media data source over a base source (TaggedHolder kind 6).
package b5;

import android.content.Context;

public class i5_2 extends c5_2 {
    public i5_2(Context context, c5_2 base) {
    }
}
