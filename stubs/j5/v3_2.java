// Stand-in for an ads SDK type held in a TaggedHolder kind-29 slot.
package j5;

public class v3_2 {
}
