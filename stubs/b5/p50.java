// Stand-in for the ads SDK's byte-array-backed data source (TaggedHolder kind 13).
package b5;

public class p50 extends ce {
    public p50(l7_2<?> data, int length, ce inner) {
    }
}
