package unnamed;

/** Stand-in for an ads-SDK internal dependency (provided lazily to qp3). */
public interface gt3 {
}
