// Stand-in for the Google Mobile Ads SDK's ad error (AdError): code, message and domain.
package c4;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /** The error in the form handed on to mediation listeners; the stand-in has no separate form. */
    public a_2 a() {
        return this;
    }
}
