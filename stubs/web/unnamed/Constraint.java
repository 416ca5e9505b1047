package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): the upper side of a range (a less-than condition). */
public abstract class Constraint implements Criterion {
}
