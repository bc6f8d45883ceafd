// Stand-in for the permissions library's own screen (not served): an invisible activity that asks
// the user for the permissions Permissions.check found missing, reports the answer to the waiting
// handler and closes.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import z7.a_2;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        finish();
        a_2 handler = Permissions.pendingHandler;
        Context context = Permissions.pendingContext;
        Permissions.pendingHandler = null;
        Permissions.pendingContext = null;
        if (handler == null) {
            return;
        }
        // An interrupted request comes back empty: nothing was granted.
        ArrayList<String> refused = new ArrayList<>(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                refused.remove(permissions[i]);
            }
        }
        if (refused.isEmpty()) {
            handler.b();
        } else {
            handler.a(context, refused);
        }
    }
}
