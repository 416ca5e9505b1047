package unnamed;

/** Stand-in for an ads-SDK internal Dagger module (it provides bc3). */
public final class cu0 {
}
