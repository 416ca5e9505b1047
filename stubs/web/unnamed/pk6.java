package unnamed;

/** Stand-in for a Play services service interface the ads SDK connects to. */
public interface pk6 {
}
