// Stand-in for Play Billing's result of a billing call (no Play Store here): just its response code.
package app.galdarel;

public class PurchaseResult {
    /** 0 = OK, 1 = user cancelled, -1 = service disconnected, 8 = item not owned. */
    public int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
