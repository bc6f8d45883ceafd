// Stand-in for the Google Mobile Ads SDK's interstitial ad, as handed to a load callback;
// k4.a_2 carries it.
package interstitial;

public interface FullScreenAd extends fullscreen.FullScreenAd {}
