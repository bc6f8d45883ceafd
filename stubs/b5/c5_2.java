// Stand-in for the ads SDK's media data source (what b5_2.zza() makes).
package b5;

public class c5_2 {
}
