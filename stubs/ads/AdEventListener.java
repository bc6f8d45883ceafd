// Stand-in for the Google Mobile Ads SDK's ad listener under its readable name: c4.b_2 with the
// load failure reported as onAdFailedToLoad.
package ads;

import c4.j_2;

public abstract class AdEventListener extends c4.b_2 {

    @Override
    public void c(j_2 error) {
        onAdFailedToLoad(error);
    }

    public void onAdFailedToLoad(AdLoadFailure error) {}
}
