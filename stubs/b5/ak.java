// Stand-in for the Google Mobile Ads SDK's wrapper that carries an ad listener into a native loader.
package b5;

public class ak {
    public final c4.b_2 a;

    public ak(c4.b_2 listener) {
        this.a = listener;
    }
}
