/*
 * Handles four actions on the Wi-Fi scan screen by action code. Code 0 opens the system cast
 * settings, 1 opens the Downloads folder in a file browser and 2 opens AppActivity. Any other
 * value opens Wi-Fi settings and closes this screen.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.AppActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.WifiScan;

import java.io.File;

public final class WifiScanActionListener implements View.OnClickListener {
    public final int action;
    public final WifiScan wifiScan;

    public WifiScanActionListener(WifiScan wifiScan, int action) {
        this.action = action;
        this.wifiScan = wifiScan;
    }

    @Override
    public final void onClick(View view) {
        WifiScan wifiScan = this.wifiScan;
        switch (this.action) {
            case 0:
                try {
                    wifiScan.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (ActivityNotFoundException unused) {
                    // The device has no cast settings screen
                }
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.VIEW");
                // The FileProvider authority is the package name plus ".provider"; it must match a
                // provider declared for the app, or getUriForFile fails.
                String authority = NullChecks.stringPlus(wifiScan.getApplicationContext().getPackageName(), ".provider");
                File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                // A content URI, rather than a file path, lets the receiving app read the folder
                // once it is granted read permission.
                Uri uri = FileProvider.getUriForFile(wifiScan, authority, file);
                // setFlags replaces all flags, so it comes before addFlags.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The directory document type asks for an app that can browse folders.
                intent.setDataAndType(uri, "vnd.android.document/directory");
                wifiScan.startActivity(intent);
                return;
            case 2:
                wifiScan.startActivity(new Intent(wifiScan, AppActivity.class));
                return;
            default:
                wifiScan.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                // finish removes this screen, so Back from Wi-Fi settings does not return to it.
                wifiScan.finish();
                return;
        }
    }
}
