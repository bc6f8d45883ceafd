// Stand-in for Play Billing's purchases-updated broadcast receiver (no Play Store), registered by TaggedHolder kind 0.
package app.galdarel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class s_2 extends BroadcastReceiver {
    /** Whether the receiver is registered; TaggedHolder keeps register and unregister paired with it. */
    public boolean b;
    /** The kind-0 holder whose second is this receiver. */
    public final TaggedHolder c;

    public s_2(TaggedHolder holder, i_2 listener) {
        this.c = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The stand-in answers unpaid: a broadcast never delivers a purchase.
        f5.a_2.f("BillingBroadcastManager", "Purchases-updated broadcast ignored by the stand-in.");
    }
}
