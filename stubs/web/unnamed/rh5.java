package unnamed;

/** Stand-in for a string sink of the ads SDK's JS bridge. */
public interface rh5 {
    void zza(String value);
}
