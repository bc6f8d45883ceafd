package ads;

/**
 * Single shared receiver for ads from loadNativeAd.
 */
public final class ConsentFormLoadListener implements o4.b_2.c_2 {

    public static final ConsentFormLoadListener INSTANCE = new ConsentFormLoadListener();

    @Override
    public final void d(o4.b_2 nativeAd) {
        // Replaces any ad stored earlier.
        NativeAdManager.consentForm = nativeAd;
    }
}
