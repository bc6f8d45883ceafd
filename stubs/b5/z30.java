// Stand-in for the ads SDK's no-argument callback (TaggedHolder kind 10: the JS engine failed; kind 21).
package b5;

public interface z30 {
    void zza_4();
}
