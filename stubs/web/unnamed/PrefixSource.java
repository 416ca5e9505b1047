package unnamed;

/**
 * Stand-in for the semver library's operator descriptor (io.github.z4kn4fein:semver, not served):
 * the prefixes that name the operator in a range ("^" for caret).
 */
public interface PrefixSource {
    String[] getPrefixes();
}
