package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): Condition with < or <=. */
public final class LessCondition extends Constraint {
    public final boolean inclusive;
    public final SemVersion version;

    public LessCondition(boolean inclusive, SemVersion version) {
        this.inclusive = inclusive;
        this.version = version;
    }

    @Override
    public boolean test(Candidate input) {
        int result = input.version.compareTo(version);
        return inclusive ? result <= 0 : result < 0;
    }

    @Override
    public String toString() {
        return (inclusive ? "<=" : "<") + version;
    }
}
