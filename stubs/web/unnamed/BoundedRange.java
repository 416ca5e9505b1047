package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): a range between a lower and an upper bound. */
public final class BoundedRange implements VersionRange {
    public final LowerBound lower;
    public final UpperBound upper;

    public BoundedRange(LowerBound lower, UpperBound upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean isSatisfiedBy(SemVersion candidate) {
        return lower.isSatisfiedBy(candidate) && upper.isSatisfiedBy(candidate);
    }
}
