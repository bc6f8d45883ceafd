// Stand-in for the Google Mobile Ads SDK's interstitial ad by its readable name; k4.a_2 carries it.
package fullscreen;

import android.app.Activity;

public interface FullScreenAd {

    void show(Activity activity);
}
