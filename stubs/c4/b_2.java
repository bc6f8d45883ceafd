// Stand-in for the Google Mobile Ads SDK's ad listener (AdListener): every event is optional.
package c4;

public abstract class b_2 {

    /** The ad was clicked. */
    public void I() {}

    /** The ad failed to load. */
    public void c(j_2 error) {}

    /** The ad loaded. */
    public void f() {}
}
