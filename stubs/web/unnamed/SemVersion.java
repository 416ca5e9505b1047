package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): Version: major.minor.patch with pre-release and build metadata. */
public final class SemVersion implements Comparable<SemVersion> {
    public static final SemVersionCompanion Companion = new SemVersionCompanion();

    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final String buildMetadata;

    public SemVersion(int major, int minor, int patch, String preRelease, String buildMetadata) {
        if (major < 0 || minor < 0 || patch < 0) {
            throw new IllegalArgumentException("The major, minor and patch versions must be non-negative.");
        }
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease == null || preRelease.isEmpty() ? null : preRelease;
        this.buildMetadata = buildMetadata == null || buildMetadata.isEmpty() ? null : buildMetadata;
    }

    /** The Kotlin default-argument constructor: bits 1/2/4/8/16 of defaults take 0, 0, 0, null, null. */
    public SemVersion(int major, int minor, int patch, int defaults, String preRelease, Object buildMetadata) {
        this((defaults & 1) != 0 ? 0 : major, (defaults & 2) != 0 ? 0 : minor, (defaults & 4) != 0 ? 0 : patch,
                (defaults & 8) != 0 ? null : preRelease, (defaults & 16) != 0 ? null : (String) buildMetadata);
    }

    public boolean isPreRelease() {
        return preRelease != null;
    }

    @Override
    public int compareTo(SemVersion other) {
        int result = Integer.compare(major, other.major);
        if (result == 0) {
            result = Integer.compare(minor, other.minor);
        }
        if (result == 0) {
            result = Integer.compare(patch, other.patch);
        }
        // Pre-release labels are compared here as whole strings, so "alpha.10" ranks below
        // "alpha.2". The semver library instead follows SemVer and compares the dot-separated
        // identifiers one by one, taking numeric ones by value.
        if (result == 0 && (preRelease != null || other.preRelease != null)) {
            // a pre-release ranks below its release
            result = preRelease == null ? 1 : other.preRelease == null ? -1 : preRelease.compareTo(other.preRelease);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SemVersion && compareTo((SemVersion) other) == 0;
    }

    @Override
    public int hashCode() {
        return (major * 31 + minor) * 31 + patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + (preRelease != null ? "-" + preRelease : "")
                + (buildMetadata != null ? "+" + buildMetadata : "");
    }
}
