// Stand-in for the Play Billing client (no Play Store here; it answers unpaid). Answers arrive on the
// main thread: setup OK; a product query one SkuDetails per requested id; the purchase flow
// USER_CANCELED; acknowledge OK for a purchase it delivered. Only a test's own call to
// deliverPurchases makes it deliver a purchase. After endConnection every call answers
// SERVICE_DISCONNECTED.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.galdarel.BillingStateListener;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseListener;
import app.galdarel.PurchaseParams;
import app.galdarel.PurchaseResult;
import app.galdarel.SkuQueryParams;

public class BillingClientWrapper implements PurchaseCallback {
    private static final int OK = 0, USER_CANCELED = 1, SERVICE_DISCONNECTED = -1, ITEM_NOT_OWNED = 8;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchaseUpdateListener purchaseListener;
    private final Set<String> ownedTokens = new HashSet<>();
    private boolean connected;

    /** version and enablePendingPurchases are not used. */
    public BillingClientWrapper(String version, boolean enablePendingPurchases, Context context,
            PurchaseUpdateListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /** Starts the connection; the listener hears OK. */
    public void setBillingListener(BillingStateListener listener) {
        connected = true;
        main.post(() -> listener.onBillingSetupResult(new PurchaseResult(OK)));
    }

    @Override
    public void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsListener listener) {
        int code = connected ? OK : SERVICE_DISCONNECTED;
        List<SkuDetails> details = new ArrayList<>();
        if (connected) {
            for (String sku : params.skuList) {
                details.add(new SkuDetails(sku, params.type));
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(new PurchaseResult(code), details));
    }

    @Override
    public void launchPurchaseFlow(Activity activity, PurchaseParams params) {
        int code = connected ? USER_CANCELED : SERVICE_DISCONNECTED;
        main.post(() -> purchaseListener.onPurchasesUpdated(new PurchaseResult(code), null));
    }

    @Override
    public void acknowledgePurchase(PurchaseAcknowledgeParams params, PurchaseListener listener) {
        int code = !connected ? SERVICE_DISCONNECTED : ownedTokens.contains(params.purchaseToken) ? OK : ITEM_NOT_OWNED;
        main.post(() -> listener.onPurchaseComplete(new PurchaseResult(code)));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    /** For tests only: delivers these purchases (OK) to the purchases-updated listener at once. */
    public void deliverPurchases(List<Purchase> purchases) {
        for (Purchase p : purchases) {
            ownedTokens.add(p.c.optString("token", p.c.optString("purchaseToken")));
        }
        purchaseListener.onPurchasesUpdated(new PurchaseResult(OK), purchases);
    }
}
