// Stand-in for the Google Mobile Ads SDK's internal logger: android.util.Log under the tag "Ads".
package o;

import android.util.Log;

public class e_2 {
    private static final String TAG = "Ads";

    public static void g(String message) {
        Log.d(TAG, message);
    }

    public static void l(String message) {
        Log.i(TAG, message);
    }

    public static void n(String message) {
        Log.w(TAG, message);
    }

    public static void q(String message) {
        Log.e(TAG, message);
    }

    public static void o(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void r(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
