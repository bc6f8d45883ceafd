/*
 * One shared callback stores each native ad it receives in NativeAdManager.nativeAd.
 */
package ads;

public final class NativeAdListener implements o4.b_2.c_2 {

    public static final NativeAdListener INSTANCE = new NativeAdListener();

    @Override
    public final void d(o4.b_2 nativeAd) {
        // Each new ad replaces the one stored before.
        NativeAdManager.nativeAd = nativeAd;
    }
}
