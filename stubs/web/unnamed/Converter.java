package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): ConditionProcessor: its regex and the condition of each match (convert is processCondition). */
public interface Converter extends RangeParser, SetProvider {
    default Object convert(kotlin.text.MatchResult source) {
        return parseRange(source);
    }
}
