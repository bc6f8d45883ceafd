// Stand-in for the Google Mobile Ads SDK's generated query info: query (a), request JSON (b), extras (c).
package p4;

import android.os.Bundle;

public class h_2 {
    public String a;
    public String b;
    public Bundle c;
}
