package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): VersionFormatException. */
public class VersionFormatException extends IllegalArgumentException {
    public VersionFormatException(String message) {
        super(message);
    }
}
