package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): the operators of a lower bound. */
public enum LowerBoundOp {
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL
}
