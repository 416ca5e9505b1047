package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): the upper-side operators of Op. */
public enum Operator2 {
    LESS_THAN,
    LESS_THAN_OR_EQUAL
}
