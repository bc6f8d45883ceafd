// Stand-in for the Google Mobile Ads SDK's mediated native ad, delivered to TaggedHolder kind 11's onSuccess.
package l4;

public class k_2 {
}
