// Stand-in for the Google Mobile Ads SDK's holder of the native loader factory: yk.f.b.
package b5;

public class yk {
    public static final yk f = new yk();

    public final wk b = new wk();
}
