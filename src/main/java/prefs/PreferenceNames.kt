package prefs

import android.content.Context

/** Names of the app's preference files. */
object PreferenceNames {
    /** The default preferences' file, as the settings screens write it. */
    @JvmStatic
    fun defaultName(context: Context): String = context.packageName + "_preferences"
}
