/*
 * Parses major.minor.patch versions and orders them, and fromContext reads the installed app's
 * version name through the package manager and parses it, so two versions can be compared with the
 * usual operators.
 */
package versioning

import android.content.Context

/** A version major.minor.patch; missing parts count as 0. */
data class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    /**
     * Major decides first, then minor, then patch: 1.10.0 is greater than 1.9.5, because 10 > 9 at
     * the minor part.
     */
    override fun compareTo(other: AppVersion): Int =
        compareValuesBy(this, other, AppVersion::major, AppVersion::minor, AppVersion::patch)

    companion object {
        @JvmStatic
        fun parse(text: String): AppVersion {
            // Each dot-separated part keeps only its leading digits, so "2.10b.x" gives 2, 10 and
            // 0; a missing part also counts as 0.
            val parts = text.trim().split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            return AppVersion(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
        }
    }
}

/** The installed app's version (its version name). */
fun AppVersion.Companion.fromContext(context: Context): AppVersion {
    val name = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    return AppVersion.parse(name ?: "")
}
