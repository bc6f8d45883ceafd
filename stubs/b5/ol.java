// Stand-in for the Google Mobile Ads SDK's native loader builder (AdLoader.Builder).
package b5;

public class ol {
    private final qn state = new qn();

    public ol(String adUnitId) {
        state.adUnitId = adUnitId;
    }

    /** Sets the listener that receives loaded native ads. */
    public void Z0(yy listener) {
        state.loadedListener = listener;
    }

    /** Sets the ad listener (loaded, failed, clicked). */
    public void o0(ak listener) {
        state.adListener = listener;
    }

    public pn b() {
        return new pn(state);
    }
}
