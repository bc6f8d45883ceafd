/*
 * Handles one Wi-Fi broadcast for the scan screen. It records the current connection and its SSID,
 * reads the latest scan results into the activity and unregisters itself at once. If a scan result
 * names the connected network and the activity's enabledFlag is set, that name is added to
 * wifiNames, the casting controls are shown and animated, and the flag is cleared. The state it
 * reads and writes lives on the WifiScan activity.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.util.StringUtils;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.WifiScan;

import java.util.Objects;

public final class WifiScanReceiver extends BroadcastReceiver {
    public final WifiScan wifiScan;

    public WifiScanReceiver(WifiScan wifiScan) {
        this.wifiScan = wifiScan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(intent, "intent");

        this.wifiScan.connectionInfo = this.wifiScan.wifiManager.getConnectionInfo();

        // Android reports a connected SSID wrapped in double quotes, so removing them lets it
        // match the unquoted SSIDs in scan results; a quoted Home becomes Home.
        this.wifiScan.currentSsid = StringUtils.replace(this.wifiScan.connectionInfo.getSSID(), "\"", "", false, 4);

        this.wifiScan.scanResults = this.wifiScan.wifiManager.getScanResults();

        // Unregistering inside onReceive makes the receiver one-shot; it has to be registered
        // again to see the next broadcast.
        this.wifiScan.unregisterReceiver(this);

        for (ScanResult scanResult : this.wifiScan.scanResults) {
            if (NullChecks.areEqual((Object) scanResult.SSID, (Object) this.wifiScan.currentSsid)) {
                String ssid = scanResult.SSID;
                // Empty SSIDs are skipped, and clearing enabledFlag below means only the first
                // matching result is added: with results Home, Office, Home, a single Home is
                // added.
                if (ssid.length() > 0 && NullChecks.areEqual(this.wifiScan.enabledFlag, Boolean.TRUE)) {
                    Objects.requireNonNull(this.wifiScan);
                    this.wifiScan.wifiNames.add(scanResult.SSID);
                    ((TextView) this.wifiScan.findViewById(R.id.castdevice)).setVisibility(View.VISIBLE);
                    ((TextView) this.wifiScan.findViewById(R.id.dropdownlist)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.btncasttotv)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.changewificonstraint)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.btncasttotv)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.gamecastbtn)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.documentcastbtn)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.gallarycastbtn)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) this.wifiScan.findViewById(R.id.btncasttotv)).startAnimation(this.wifiScan.shakeAnimation);
                    this.wifiScan.enabledFlag = false;
                    ArrayAdapter<?> wifiAdapter = this.wifiScan.wifiAdapter;
                    NullChecks.checkNotNull(wifiAdapter);
                    // Tells the adapter its data changed so the list redraws.
                    wifiAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
