package unnamed;

/** Stand-in for the ads SDK's JS engine callbacks merged with an ExoPlayer reader reset and a string sink. */
public interface fv6 {
    void zza_5();

    void zzb();

    void zza(String value);
}
