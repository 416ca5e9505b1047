package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): VersionComparator: whether a version satisfies a condition. */
public interface RangeCondition {
    boolean isSatisfiedBy(SemVersion version);
}
