package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): a condition from below (>= or > a version). */
public final class LowerBound implements VersionRange {
    public final LowerBoundOp operator;
    public final SemVersion version;

    public LowerBound(LowerBoundOp operator, SemVersion version) {
        this.operator = operator;
        this.version = version;
    }

    @Override
    public boolean isSatisfiedBy(SemVersion candidate) {
        int result = candidate.compareTo(version);
        return operator == LowerBoundOp.GREATER_THAN ? result > 0 : result >= 0;
    }
}
