// Stand-in for the Google Mobile Ads SDK's full-screen content callback (FullScreenContentCallback).
package c4;

public abstract class i_2 {

    /** The ad was dismissed. */
    public void a() {}

    /** The ad failed to show. */
    public void b(a_2 error) {}

    /** The ad recorded an impression. */
    public void c() {}

    /** The ad showed its full-screen content. */
    public void d() {}
}
