// Stand-in for Play Billing's product-query parameters.
package app.galdarel;

import java.util.List;

public class SkuQueryParams {
    /** "inapp" for one-time products. */
    public String type;
    public List<String> skuList;
}
