// Stand-in for the Google Mobile Ads SDK's native ad implementation, one name of the chain
// ending in b5.xy.
package b5;

public abstract class NativeAdImpl extends o4.b_2 {}
