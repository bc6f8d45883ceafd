// Stand-in for the ads SDK's query info, whose id (b) TaggedHolder.putQueryInfoId stores under "gqi".
package b5;

public class x11 {
    public String b;
}
