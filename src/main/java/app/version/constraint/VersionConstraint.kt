package app.version.constraint

import versioning.AppVersion

/** One comparison of the app version with [version], e.g. ">=5.2"; one ending in ".*" ("3.38.*") compares only the first [parts] parts. */
class VersionConstraint(val type: VersionRangeSet.Type, val version: AppVersion, private val parts: Int = 3) {
    fun matches(app: AppVersion): Boolean {
        val c = AppVersion(app.major, if (parts > 1) app.minor else 0, if (parts > 2) app.patch else 0).compareTo(version)
        return when (type) {
            VersionRangeSet.Type.AT_LEAST -> c >= 0
            VersionRangeSet.Type.AT_MOST -> c <= 0
            VersionRangeSet.Type.ABOVE -> c > 0
            VersionRangeSet.Type.BELOW -> c < 0
            VersionRangeSet.Type.EXACTLY -> c == 0
        }
    }
}
