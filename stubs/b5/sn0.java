// Stand-in for an ads SDK value held in a TaggedHolder kind-17 slot.
package b5;

public class sn0 {
}
