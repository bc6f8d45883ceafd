// Stand-in for an ads SDK value held in a TaggedHolder kind-18 slot and handed to e2_2.D0.
package b5;

public class rt {
}
