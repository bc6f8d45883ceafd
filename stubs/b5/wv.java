// Stand-in for the ads SDK's JS engine error.
package b5;

public class wv extends Exception {
    public wv(String message) {
        super(message);
    }
}
