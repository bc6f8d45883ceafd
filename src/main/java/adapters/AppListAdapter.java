/*
 * Binds a list of package names to rows and looks each name up in the PackageManager on every
 * bind, showing the raw name when the package can no longer be found. Each holder records the
 * package it was last bound to, and its click handler uses that name to ask for the package's
 * launch intent. The adapter and its holders share one Context, which serves both for the lookups
 * and for starting the game.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import java.util.ArrayList;

/**
 * One row per installed game (AppActivity): its icon and label; a tap launches the game.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    private final Context context;
    /**
     * Row i shows packageNames.get(i); the list is kept as given, not copied.
     */
    private final ArrayList<String> packageNames;

    public AppListAdapter(Context context, ArrayList<String> packageNames) {
        this.context = context;
        this.packageNames = packageNames;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        String packageName = packageNames.get(position);
        // Stored before the lookup, so a tap still has a name even when the lookup below fails;
        // holders are reused for other positions, so this must be overwritten on every bind.
        holder.packageName = packageName;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is not installed, which sends control
            // to the fallback below.
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            holder.icon.setImageDrawable(packageManager.getApplicationIcon(info));
            holder.label.setText(packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // Uninstalled since the list was made.
            holder.icon.setImageDrawable(null);
            holder.label.setText(packageName);
        }
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    /**
     * Not static, so onClick can reach the adapter's context.
     */
    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView label;
        String packageName;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            label = itemView.findViewById(R.id.app_label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Null when the package has no launchable activity or is gone; the tap then does
            // nothing.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                context.startActivity(launch);
            }
        }
    }
}
