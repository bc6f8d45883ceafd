// Stand-in for the ads SDK's media data-source factory.
package b5;

public interface b5_2 {
    c5_2 zza();
}
