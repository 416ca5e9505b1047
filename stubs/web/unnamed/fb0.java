package unnamed;

/** Stand-in for the semver library's constraint format error. */
public final class fb0 extends IllegalArgumentException {
    public fb0(String message) {
        super(message);
    }
}
