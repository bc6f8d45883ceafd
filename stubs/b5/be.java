// Stand-in for the ads SDK's data-source factory used by TaggedHolder kind 13.
package b5;

public interface be {
    ce zza_2();
}
