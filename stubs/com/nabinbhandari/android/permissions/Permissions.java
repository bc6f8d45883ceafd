// Stand-in for the permissions library (not served). When every permission is granted the handler's
// b() runs. Otherwise the missing ones are requested from the context's Activity through
// ActivityCompat and reported to a(...) at once as denied; the next check, after the user answered,
// finds them granted and runs b().
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import z7.a_2;

public final class Permissions {
    private static final int REQUEST_CODE = 6739;

    private Permissions() {
    }

    /** rationale and options are not used. */
    public static void check(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.b();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
        }
        handler.a(context, denied);
    }
}
