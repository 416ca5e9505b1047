package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): VersionDescriptor: a partial version as written (major, minor, patch texts; x, X, * or missing are wildcards) and the condition it gives under an operator. */
public final class VersionComparator {
    public final String majorText;
    public final String minorText;
    public final String patchText;
    public final String preRelease;
    public final String buildMetadata;

    public VersionComparator(String majorText, String minorText, String patchText, String preRelease, String buildMetadata) {
        this.majorText = majorText;
        this.minorText = minorText;
        this.patchText = patchText;
        this.preRelease = preRelease;
        this.buildMetadata = buildMetadata;
    }

    private static boolean isWildcard(String text) {
        return text == null || text.isEmpty() || text.equals("*") || text.equalsIgnoreCase("x");
    }

    private SemVersion lowest() {
        int major = Integer.parseInt(majorText);
        int minor = isWildcard(minorText) ? 0 : Integer.parseInt(minorText);
        int patch = isWildcard(patchText) ? 0 : Integer.parseInt(patchText);
        return new SemVersion(major, minor, patch, preRelease, buildMetadata);
    }

    /** >= the lowest version the partial version covers (any version for a wildcard major). */
    public RangeCondition withOperator(Operator operator) {
        if (isWildcard(majorText)) {
            return new GreaterCondition(true, new SemVersion(0, 0, 0, null, null));
        }
        return new GreaterCondition(operator == Operator.GREATER_THAN_OR_EQUAL, lowest());
    }

    /** <= the highest version the partial version covers: below the next minor or major when parts are wildcards. */
    public RangeCondition withOperator(Operator2 operator) {
        if (isWildcard(majorText)) {
            return new GreaterCondition(true, new SemVersion(0, 0, 0, null, null));
        }
        SemVersion lowest = lowest();
        if (isWildcard(minorText)) {
            return new LessCondition(false, VersionSteps.nextMajor(lowest));
        }
        if (isWildcard(patchText)) {
            return new LessCondition(false, VersionSteps.nextMinor(lowest));
        }
        return new LessCondition(operator == Operator2.LESS_THAN_OR_EQUAL, lowest);
    }
}
