package units

import android.content.Context
import com.galtevia.units.SpeedUnit
import unnamed.AppPreferences
import unnamed.WindDataSource

/** The units the user chose, for the map's popups, read when the screen resumes. */
class UnitFormatterHolder(val context: Context, val preferences: WindDataSource) {
    val speedUnit: SpeedUnit = (preferences as AppPreferences).speedUnit
}
