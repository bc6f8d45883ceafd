// Stand-in for the ads SDK's cached media data source (TaggedHolder kinds 14 and 15).
package b5;

public class l60 extends c5_2 {
    public l60(Object cache, c5_2 upstream, Object arg3, Object arg4, Object owner, Object listener) {
    }
}
