// Stand-in for an ads SDK value held in a TaggedHolder kind-16 slot.
package b5;

public class fs {
}
