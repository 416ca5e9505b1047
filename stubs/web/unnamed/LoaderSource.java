package unnamed;

/** Stands in for an SDK-internal source that a timed loader reads from. */
public interface LoaderSource {
}
