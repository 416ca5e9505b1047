/*
 * Rebuilds the version text as major[.minor][.patch][-preRelease][+build], leaving out each null
 * part.
 */
package unnamed;

/** Stand-in for the semver library's parsed version parts (missing parts are null, the major at least empty). */
public final class zr4 {
    public final String major;
    public final String minor;
    public final String patch;
    public final String preRelease;
    public final String build;

    public zr4(String major, String minor, String patch, String preRelease, String build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.build = build;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(major);
        if (minor != null) {
            text.append('.').append(minor);
        }
        if (patch != null) {
            text.append('.').append(patch);
        }
        if (preRelease != null) {
            text.append('-').append(preRelease);
        }
        if (build != null) {
            text.append('+').append(build);
        }
        return text.toString();
    }
}
