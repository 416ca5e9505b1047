package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): ConditionProcessor.processCondition: the condition of one regex match. */
public interface RangeParser {
    RangeCondition parseRange(kotlin.text.MatchResult source);
}
