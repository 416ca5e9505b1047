package app.version.constraint

import versioning.AppVersion

/** One comparison of the app version with [version], e.g. ">=5.2". */
class VersionConstraint(val type: VersionRangeSet.Type, val version: AppVersion) {
    fun matches(app: AppVersion): Boolean {
        val c = app.compareTo(version)
        return when (type) {
            VersionRangeSet.Type.AT_LEAST -> c >= 0
            VersionRangeSet.Type.AT_MOST -> c <= 0
            VersionRangeSet.Type.ABOVE -> c > 0
            VersionRangeSet.Type.BELOW -> c < 0
            VersionRangeSet.Type.EXACTLY -> c == 0
        }
    }
}
