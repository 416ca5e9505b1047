package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): the range that takes any version (>= 0.0.0). */
public final class VersionRanges {
    public static final LowerBound ANY = new LowerBound(LowerBoundOp.GREATER_THAN_OR_EQUAL, new SemVersion(0, 0, 0, null, null));

    private VersionRanges() {
    }
}
