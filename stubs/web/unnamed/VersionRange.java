package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): a version comparator: whether a version lies in it. */
public interface VersionRange {
    boolean isSatisfiedBy(SemVersion version);
}
