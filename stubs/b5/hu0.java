// Stand-in for an ads SDK owner (TaggedHolder kind 21) whose e is the b5.bp service.
package b5;

public class hu0 {
    public Object e;
}
