// Stand-in for Play Billing's log helper: writes to android.util.Log.
package f5;

import android.util.Log;

public class a_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
