// Stand-in for the Google Mobile Ads SDK's mediated ad, delivered to TaggedHolder kind 12's onSuccess.
package l4;

public class u_2 {
}
