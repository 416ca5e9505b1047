package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): the operator that turns a partial version into a range (caret/tilde/x-range handling). */
public interface VersionRangeResolver {
    VersionRange checkVersions(String operatorText, VersionSpec spec) throws VersionFormatException;
}
