// Stand-in for the Google Mobile Ads SDK's custom-event adapter (a TaggedHolder kind-3 slot).
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
