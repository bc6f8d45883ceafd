// Stand-in for the permissions library (not served). When every permission is granted the handler's
// b() runs at once. Otherwise PermissionsActivity asks the user for the missing ones, and only when
// the answer comes does the handler hear it: b() when all were granted, a(context, refused) when not.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import z7.a_2;

public final class Permissions {
    /** The check waiting for the user's answer, and the context it came from. */
    static a_2 pendingHandler;
    static Context pendingContext;

    private Permissions() {
    }

    /** rationale and options are not used. */
    public static void check(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.b();
            return;
        }
        pendingHandler = handler;
        pendingContext = context;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putStringArrayListExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
