// Stand-in for a loaded ad that can be released; the native ad (o4.NativeAd) is one.
package adunits;

public interface AdUnit {

    void destroy();
}
