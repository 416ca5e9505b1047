package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): the next major/minor version (the upper end of a caret or tilde range). */
public final class VersionSteps {
    private VersionSteps() {
    }

    public static SemVersion nextMajor(SemVersion version) {
        return new SemVersion(version.major + 1, 0, 0, null, null);
    }

    public static SemVersion nextMinor(SemVersion version) {
        return new SemVersion(version.major, version.minor + 1, 0, null, null);
    }
}
