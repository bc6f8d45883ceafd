// Stand-in for Play Billing's acknowledge-response listener.
package app.galdarel;

public interface PurchaseListener {
    void onPurchaseComplete(PurchaseResult result);
}
