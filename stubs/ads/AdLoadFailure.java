// Stand-in for the Google Mobile Ads SDK's load error, by its message; every load error is a
// c4.j_2, which extends this.
package ads;

public class AdLoadFailure {
    public final String message;

    public AdLoadFailure(String message) {
        this.message = message;
    }
}
