// Stand-in for the Google Mobile Ads SDK's native ad implementation, one name of the chain
// ending in b5.xy.
package nativeads;

public abstract class NativeAdImpl extends b5.NativeAdImpl {}
