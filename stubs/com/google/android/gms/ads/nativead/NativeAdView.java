// Stand-in for the Google Mobile Ads SDK's NativeAdView: an inflatable layout root that knows the
// native ad's asset views; setNativeAd makes a click on any of them a click on the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import o4.NativeAd;

/**
 * Holds the asset views; setNativeAd makes a click on each one set so far report a click on the
 * ad, but, unlike the SDK's view, records no impression.
 */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View callToActionView;
    private View iconView;
    private View bodyView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(NativeAd ad) {
        for (View view : new View[] {mediaView, headlineView, callToActionView, iconView, bodyView}) {
            if (view != null) {
                view.setOnClickListener(v -> ad.reportClick());
            }
        }
    }
}
