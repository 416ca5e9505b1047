package matching

import app.version.constraint.VersionConstraint
import app.version.constraint.VersionRangeSet
import versioning.AppVersion

/**
 * Used with Regex.replace: each match of a version-constraint pattern is collected into [out] as a
 * constraint of [type] and removed from the text. [kind] 8 reads version constraints.
 */
class MatchCollector(
    private val kind: Int,
    private val out: MutableList<VersionConstraint>,
    private val type: VersionRangeSet.Type,
) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val text = match.groupValues[1]
        out.add(VersionConstraint(type, AppVersion.parse(text), if (text.endsWith("*")) text.count { it == '.' } else 3))
        return ""
    }
}
