package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): the operators of an upper bound. */
public enum UpperBoundOp {
    LESS_THAN,
    LESS_THAN_OR_EQUAL
}
