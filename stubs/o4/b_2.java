// Stand-in for the Google Mobile Ads SDK's native ad under its short name, with the loaded-ad
// listener (c_2) that the loader calls; o4.NativeAd.OnNativeAdLoadedListener is that listener too.
package o4;

public abstract class b_2 extends NativeAd {

    public interface c_2 {
        void d(b_2 nativeAd);
    }
}
