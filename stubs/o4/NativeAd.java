// Stand-in for the Google Mobile Ads SDK's native ad (NativeAd): the assets the screens bind.
// The chain o4.NativeAd > o4.b_2 > b5.NativeAdImpl > nativeads.NativeAdImpl > b5.xy names one
// thing; b5.xy is the loaded ad.
package o4;

import android.graphics.drawable.Drawable;

import adunits.AdUnit;

public abstract class NativeAd implements AdUnit {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** The main media; what MediaView shows. */
    public abstract Drawable getMediaContent();

    public abstract Image getIcon();

    /** A click on one of the ad's views, reported to the ad listener. */
    public abstract void reportClick();

    /** An image asset of the ad (NativeAd.Image). */
    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }

        public Drawable getDrawable() {
            return b;
        }
    }

    public interface OnNativeAdLoadedListener extends b_2.c_2 {

        void onNativeAdLoaded(NativeAd ad);

        @Override
        default void d(b_2 nativeAd) {
            onNativeAdLoaded(nativeAd);
        }
    }
}
