// Stand-in for an ads SDK request held in a TaggedHolder kind-19 slot and handed to e2_2.l0.
package b5;

public class u11 {
}
