// Stand-in for the Google Mobile Ads SDK's native loader state: what the builder (ol) collected.
// A new qn is empty, so a loader built on it delivers nothing.
package b5;

public class qn {
    String adUnitId;
    yy loadedListener;
    ak adListener;
}
