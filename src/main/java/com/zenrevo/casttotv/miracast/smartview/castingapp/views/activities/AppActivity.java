/*
 * Screen that lists installed, non-system launcher apps whose application category is 0 in a
 * single-column RecyclerView. When nothing matches, it plays a placeholder Lottie animation
 * instead. onCreate builds the list once, looking up each launcher activity's ApplicationInfo a
 * second time to read its category. Taps on the header icons or the cast button start another
 * screen or the system cast settings, and back always opens WifiScan. onResume replays the shake
 * animation on the cast button, which relies on onCreate having already loaded it.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import adapters.AppListAdapter;

import ui.compat.BaseActivity;

import java.util.ArrayList;

public class AppActivity extends BaseActivity implements View.OnClickListener {
    public ConstraintLayout btncasttotv;
    public ImageView btndrawer;
    public ImageView diamond;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Loaded once in onCreate and restarted on every onResume.
     */
    public Animation shakeani;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity);
        this.btndrawer = (ImageView) findViewById(R.id.drawer);
        this.diamond = (ImageView) findViewById(R.id.diamond);
        this.btndrawer.setImageResource(R.drawable.ic_left_chevron);
        this.diamond.setOnClickListener(this);
        this.btndrawer.setOnClickListener(this);
        ((TextView) findViewById(R.id.text)).setText("Game Casting");
        this.shakeani = AnimationUtils.loadAnimation(this, R.anim.shake);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.btncasttotv);
        this.btncasttotv = constraintLayout;
        constraintLayout.setOnClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.layoutManager = gridLayoutManager;
        this.recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<String> gamePackages = new ArrayList<>();
        // The MAIN/LAUNCHER query yields one entry per launcher activity. Packages are not
        // deduplicated, so an app with two launcher activities would be added twice.
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Bit 1 of the application flags is FLAG_SYSTEM, so preinstalled system apps are
            // skipped before any category lookup.
            boolean isSystemApp = (activityInfo.applicationInfo.flags & 1) != 0;
            boolean isGame = false;
            if (!isSystemApp) {
                String packageName = activityInfo.applicationInfo.packageName;
                // If the package disappears between the query and this lookup,
                // NameNotFoundException is logged and the app is left out.
                try {
                    // category 0 marks a game
                    if (getPackageManager().getApplicationInfo(packageName, 0).category == 0) {
                        isGame = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("Util", "Package info not found for name: " + packageName, e);
                }
                if (isGame) {
                    gamePackages.add(activityInfo.applicationInfo.packageName);
                }
            }
        }
        AppListAdapter appListAdapter = new AppListAdapter(this, gamePackages);
        this.recyclerView.setAdapter(appListAdapter);
        // Reads the count of the adapter set just above. Zero means no app qualified, so the
        // empty-state animation plays.
        if (this.layoutManager.getItemCount() == 0) {
            ((LottieAnimationView) findViewById(R.id.gameanimationlottie)).playAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.drawer) {
            intent = new Intent(this, WifiScan.class);
        } else if (v.getId() == R.id.diamond) {
            intent = new Intent(this, preUpgradeActivity.class);
        } else if (v.getId() != R.id.btncasttotv) {
            return;
        } else {
            // Opens the system cast settings by action name. If no activity on the device handles
            // that action, startActivity throws ActivityNotFoundException.
            intent = new Intent("android.settings.CAST_SETTINGS");
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is not finished; WifiScan is started on top of it.
        startActivity(new Intent(this, WifiScan.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.btncasttotv.startAnimation(this.shakeani);
    }
}
