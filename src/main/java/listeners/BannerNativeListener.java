package listeners;

import ads.NativeAdManager;

/**
 * Single shared receiver for ads from loadBannerNativeAd; the home screen shows the one kept.
 */
public final class BannerNativeListener implements o4.b_2.c_2 {

    public static final BannerNativeListener INSTANCE = new BannerNativeListener();

    @Override
    public final void d(o4.b_2 nativeAd) {
        // Replaces any ad stored earlier.
        NativeAdManager.bannerNativeAd = nativeAd;
    }
}
