// Stand-in for the ads SDK's signal source: zza() starts it and gives the future of its signal.
package b5;

public interface gz0 {
    ra1 zza();
}
