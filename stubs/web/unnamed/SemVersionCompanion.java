package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): Version.Companion: builds a version from its parts and pre-release identifiers. */
public final class SemVersionCompanion {
    public static SemVersion of(SemVersionCompanion companion, int major, int minor, int patch, java.util.List preRelease) {
        StringBuilder text = new StringBuilder();
        for (Object part : preRelease) {
            if (text.length() > 0) {
                text.append('.');
            }
            text.append(part);
        }
        return new SemVersion(major, minor, patch, text.toString(), null);
    }
}
