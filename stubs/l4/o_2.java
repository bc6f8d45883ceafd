// Stand-in for the Google Mobile Ads SDK's custom-event listener (a TaggedHolder kind-3 slot).
package l4;

public class o_2 {
}
