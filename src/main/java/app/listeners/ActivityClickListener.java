/*
 * Routes taps from three kinds of owner through one click handler. Each constructor stores its
 * owner as target and fixes kind, and onClick casts target back according to kind. A tap on the
 * help screen goes back. A tap on the splash screen lets the user in only once the privacy
 * checkbox is ticked. A tap on an image grid cell opens the pager on that image.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.HowToUse;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ViewPagerActivity;

import adapters.ImageGridAdapter;
import prefs.PrefsHolder;
import checks.NullChecks;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Holds a HowToUse, a SplashActivity or an ImageGridAdapter.ViewHolder, and only the branch
     * for the matching kind casts it.
     */
    public final Object target;
    /**
     * 0 for HowToUse, 1 for SplashActivity and 2 for a grid cell. Only the constructor that took
     * the target sets it, so the cast in onClick always matches the stored object.
     */
    public final int kind;

    public ActivityClickListener(HowToUse activity) {
        this.kind = 0;
        target = activity;
    }

    public ActivityClickListener(SplashActivity activity) {
        this.kind = 1;
        target = activity;
    }

    public ActivityClickListener(ImageGridAdapter.ViewHolder holder) {
        this.kind = 2;
        target = holder;
    }

    @Override
    public void onClick(View view) {
        // Kind 2 is reached through default, so any value other than 0 or 1 is handled as a grid
        // cell.
        switch (kind) {
            case 0:
                HowToUse howToUse = (HowToUse) target;
                howToUse.onBackPressed();
                break;
            case 1:
                SplashActivity splashActivity=(SplashActivity)target;
                if(((CheckBox)splashActivity.findViewById(R.id.checkbox)).isChecked())
                {
                    // UpgradeActivity is started on every tap with the box ticked, whether or not
                    // an ad then shows.
                    splashActivity.startActivity(new Intent(splashActivity , UpgradeActivity.class));
                    // interstitialAd is null when no interstitial has loaded, and
                    // InterstitialLoadCallback clears it on failure. In that case the ad is
                    // skipped rather than waited for.
                    if(splashActivity.interstitialAd!=null){
                        splashActivity.interstitialAd.show(splashActivity);
                    }
                    else{
                        Log.d("TAG" , "The interstitial ad wasn't ready yet.");
                    }
                    // Storing privacyPolicyStatus as true records that the policy was accepted.
                    // apply writes asynchronously, so the tap is not blocked on disk.
                    PrefsHolder pref =splashActivity.preferences;
                    NullChecks.checkNotNull(pref);
                    SharedPreferences.Editor editor =pref.sharedPreferences.edit();
                    editor.putBoolean("privacyPolicyStatus" , true);
                    editor.apply();
                }else {
                    if(!((CheckBox)splashActivity.findViewById(R.id.checkbox)).isChecked()) {
                        // Cancelling the previous toast stops repeated taps on an unticked box
                        // from queueing several copies of the message.
                        if (splashActivity.toast != null) {
                            splashActivity.toast.cancel();

                        }
                        // The toast is kept on the activity so that the next tap can cancel it.
                        splashActivity.toast = Toast.makeText(splashActivity, "Check Privacy Policy", Toast.LENGTH_SHORT);
                        Toast toast =splashActivity.toast;
                        NullChecks.checkNotNull(toast);
                        toast.show();
                    }
            }
                break;
            default:
                ImageGridAdapter.ViewHolder holder=(ImageGridAdapter.ViewHolder) target;
                Objects.requireNonNull(ImageGridAdapter.clickHandler);
                // The tapped cell's position is sent as position along with the adapter's full
                // imagePaths list, so the pager gets every image plus the index to begin at.
                int position = holder.getPosition();
                Intent intent = new Intent(holder.adapter.context, ViewPagerActivity.class);
                // The adapter's context may not be an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("imageList", holder.adapter.imagePaths);
                intent.putExtra("position", position);
                holder.adapter.context.startActivity(intent);
                break;
        }

    }

}
