// Stand-in for the ads SDK's flag holder: a is "time each signal source" (see b5.po).
package b5;

public class rp {
    public static final po a = new po(true);
}
