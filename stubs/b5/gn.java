// Stand-in for the Google Mobile Ads SDK's ad-request builder: d holds test-device ids.
package b5;

import java.util.ArrayList;
import java.util.List;

public class gn {
    public final List<String> d = new ArrayList<>();
}
