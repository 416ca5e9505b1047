package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): a condition from above (< or <= a version). */
public final class UpperBound implements VersionRange {
    public final UpperBoundOp operator;
    public final SemVersion version;

    public UpperBound(UpperBoundOp operator, SemVersion version) {
        this.operator = operator;
        this.version = version;
    }

    @Override
    public boolean isSatisfiedBy(SemVersion candidate) {
        int result = candidate.compareTo(version);
        return operator == UpperBoundOp.LESS_THAN ? result < 0 : result <= 0;
    }
}
