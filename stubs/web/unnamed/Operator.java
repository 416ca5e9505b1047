package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): the lower-side operators of Op. */
public enum Operator {
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL
}
