// Stand-in for the ads SDK's media player held in a TaggedHolder kind-26 slot.
package b5;

public class uv1 {
}
