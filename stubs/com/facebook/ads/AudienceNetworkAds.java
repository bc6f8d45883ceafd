// Stand-in for Facebook's Audience Network SDK entry point: initialising only marks it initialised.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
