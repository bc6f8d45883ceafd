/*
 * Click handler for the splash screen, with behaviour chosen by kind. Kind 0 follows the privacy
 * checkbox: when it is ticked, the progress bar is hidden and the mirror button gets its enabled
 * background, and when it is not, the button gets the disabled background. Any other kind opens
 * the privacy policy page in whatever app handles ACTION_VIEW for web addresses.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashClickListener(SplashActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = activity;
                // Only the button's look changes here. Entry itself is still gated by the checkbox
                // check in ActivityClickListener.
                if(((CheckBox)splashActivity.findViewById(R.id.checkbox)).isChecked())
                {
                    ((ProgressBar)splashActivity.findViewById(R.id.progressbar)).setVisibility(View.INVISIBLE);
                    ((AppCompatButton) splashActivity.findViewById(R.id.screenmirrorbtn)).setBackground(splashActivity.getDrawable(R.drawable.btnselector));

                }else {
                    if(!((CheckBox)splashActivity.findViewById(R.id.checkbox)).isChecked()) {
                       ((AppCompatButton) splashActivity.findViewById(R.id.screenmirrorbtn)).setBackground(splashActivity.getDrawable(R.drawable.disablebtnselector));



                    }else {
                        return;
                    }

                }
                break;
            default:
                Activity hostActivity = activity;
                // The page is opened through an implicit VIEW intent, so the system picks the
                // browser.
                Uri uri = Uri.parse("https://privacy-policy.example/home");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                hostActivity.startActivity(intent);
                break;

        }
    }
}
