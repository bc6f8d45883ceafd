// Stand-in for Play Billing's connection-state listener: hears the setup result.
package app.galdarel;

public interface BillingStateListener {
    void onBillingSetupResult(PurchaseResult result);

    void onBillingServiceDisconnected();
}
