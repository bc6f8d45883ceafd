// Stand-in for Play Billing's purchase: its purchase JSON, parsed, in c (purchaseState, acknowledged,
// purchaseToken ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
