// Stand-in for the ads SDK's media data source made by be.zza_2().
package b5;

public class ce {
}
