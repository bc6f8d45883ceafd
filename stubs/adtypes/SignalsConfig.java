// Stand-in for the Google Mobile Ads SDK's signals configuration held by the in-tree mediation c_2.
package adtypes;

public class SignalsConfig {
}
