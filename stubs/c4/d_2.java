// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest) and its builder; the stand-in
// serves every request alike, so neither holds anything.
package c4;

public class d_2 {

    public d_2(a_2 builder) {}

    public static class a_2 {
        public a_2() {}
    }
}
