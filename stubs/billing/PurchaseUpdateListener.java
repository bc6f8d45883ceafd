// Stand-in for Play Billing's purchases-updated listener; one thing with app.galdarel.i_2, which carries
// onPurchasesUpdated(PurchaseResult, List<Purchase>).
package billing;

public interface PurchaseUpdateListener extends app.galdarel.i_2 {
}
