package unnamed;

/** The value a set-like concurrent map stores under each key it holds. */
public enum PutResult {
    VALUE
}
