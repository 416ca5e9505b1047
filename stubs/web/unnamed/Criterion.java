package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): a condition tested against a candidate version. */
public interface Criterion extends RangeCondition {
    boolean test(Candidate input);

    @Override
    default boolean isSatisfiedBy(SemVersion version) {
        return test(new Candidate(version));
    }
}
