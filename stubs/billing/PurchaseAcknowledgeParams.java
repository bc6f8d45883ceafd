// Stand-in for Play Billing's acknowledge parameters.
package billing;

public class PurchaseAcknowledgeParams {
    public String purchaseToken;
}
