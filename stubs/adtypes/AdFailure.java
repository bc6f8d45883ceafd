// Stand-in for the Google Mobile Ads SDK's ad error under the name the in-tree mediation b_2 uses; one thing
// with c4.a_2, which carries it.
package adtypes;

public class AdFailure extends c4.a_2 {
    public AdFailure(int code, String message, String domain) {
        super(code, message, domain);
    }
}
