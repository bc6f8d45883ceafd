// Stand-in for the Google Mobile Ads SDK's native ad request. Test-device ids matter only to an ad
// server; the stand-in serves every device alike, so the request holds nothing.
package b5;

public class hn {

    public hn(gn builder) {}
}
