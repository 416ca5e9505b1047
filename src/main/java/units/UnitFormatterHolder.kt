package units

import android.content.Context
import unnamed.UnitFormatter
import unnamed.WindDataSource

/** The units the user chose, for the map's popups, read when the screen resumes. */
class UnitFormatterHolder(val context: Context, val preferences: WindDataSource) {
    val formatter = UnitFormatter(context, preferences)
}
