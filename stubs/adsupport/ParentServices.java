// Stand-in for the Google Mobile Ads SDK's parent-services object passed to the in-tree mediation e_2.
package adsupport;

public class ParentServices {
}
