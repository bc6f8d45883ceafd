// Stand-in for the Google Mobile Ads SDK's initialisation under another name; adsetup.NativeAdLoader
// carries it.
package loader;

public class NativeAdLoader extends adsetup.NativeAdLoader {}
