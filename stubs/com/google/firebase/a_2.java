// Stand-in for Firebase's app initialisation (no Firebase here): keeps the application context that
// config.RemoteConfig.getInstance() works in.
package com.google.firebase;

import android.content.Context;

public final class a_2 {
    public static Context context;

    private a_2() {
    }

    public static void e(Context context) {
        a_2.context = context.getApplicationContext();
    }
}
