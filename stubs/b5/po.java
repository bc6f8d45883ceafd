// Stand-in for the ads SDK's flags: each one a switch with a current value (set value to change it).
// L4: query-info generation is on; E4: generated query info goes into the cache.
package b5;

public class po {
    public static final po L4 = new po(true);
    public static final po E4 = new po(true);

    public Object value;

    public po(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
