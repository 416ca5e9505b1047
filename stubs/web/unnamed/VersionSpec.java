package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its range parser is R8-merged into GalteviaTaskHolder): one partial version of a range ("1", "1.2", "1.2.3-rc", "*"): its texts, which parts were left out, and the range it means under an operator. */
public final class VersionSpec {
    public final String majorText;
    public final String minorText;
    public final String patchText;
    public final String preRelease;
    public final String buildMetadata;
    public final boolean anyVersion;
    public final boolean minorOmitted;
    public final boolean patchOmitted;

    public VersionSpec(String majorText, String minorText, String patchText, String preRelease, String buildMetadata) {
        this.majorText = majorText;
        this.minorText = minorText;
        this.patchText = patchText;
        this.preRelease = preRelease;
        this.buildMetadata = buildMetadata;
        this.anyVersion = isWildcard(majorText);
        this.minorOmitted = isWildcard(minorText);
        this.patchOmitted = isWildcard(patchText);
    }

    private static boolean isWildcard(String text) {
        return text == null || text.isEmpty() || text.equals("*") || text.equalsIgnoreCase("x");
    }

    public int major() {
        return Integer.parseInt(majorText);
    }

    public int minor() {
        return minorOmitted ? 0 : Integer.parseInt(minorText);
    }

    public int patch() {
        return patchOmitted ? 0 : Integer.parseInt(patchText);
    }

    /** The range this spec means under the operator (EQUAL: the whole span the spec leaves open). */
    public VersionRange toRange(ComparisonOp operator) {
        if (anyVersion) {
            return VersionRanges.ANY;
        }
        SemVersion lower = new SemVersion(major(), minor(), patch(), preRelease, buildMetadata);
        SemVersion upper = minorOmitted ? VersionSteps.nextMajor(lower)
                : patchOmitted ? VersionSteps.nextMinor(lower)
                : new SemVersion(lower.major, lower.minor, lower.patch + 1, null, null);
        return new BoundedRange(new LowerBound(LowerBoundOp.GREATER_THAN_OR_EQUAL, lower),
                new UpperBound(UpperBoundOp.LESS_THAN, upper));
    }
}
