package unnamed;

/** Stand-in for the semver library's internals (io.github.z4kn4fein:semver, not served; its hyphen-range processor is R8-merged into TypedHolder): ConditionProcessor.regex: the pattern its conditions are matched with. */
public interface SetProvider {
    kotlin.text.Regex getSet();
}
