// Stand-in for the ads SDK's value holder (TaggedHolder kind 13 wraps its bytes in one).
package b5;

public class l7_2<T> {
    public l7_2(T value) {
    }
}
