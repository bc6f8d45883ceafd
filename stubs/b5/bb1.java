// Stand-in for an ads SDK value held in a TaggedHolder kind-23 slot.
package b5;

public class bb1 {
}
