// Stand-in for the Google Mobile Ads SDK's wrapper that carries a loaded-ad listener into a
// native loader.
package b5;

public class yy {
    public final o4.b_2.c_2 a;

    public yy(o4.b_2.c_2 listener) {
        this.a = listener;
    }
}
