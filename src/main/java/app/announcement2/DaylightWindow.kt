package app.announcement2

import com.galtevia.data.Position
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Sunrise and sunset at a position on the day of [timeUtc], in the hours of [timeZone]'s clock
 * (the usual solar declination and equation of time approximations). Polar day and night are
 * all day and no day.
 */
class DaylightWindow(position: Position?, timeUtc: Long, timeZone: TimeZone) {
    private val sunrise: Double
    private val sunset: Double

    init {
        val cal = Calendar.getInstance(timeZone)
        cal.timeInMillis = timeUtc
        val day = cal.get(Calendar.DAY_OF_YEAR)
        val offsetHours = timeZone.getOffset(timeUtc) / 3_600_000.0
        val lat = Math.toRadians(position?.latitude ?: 0.0)
        val lon = position?.longitude ?: 0.0
        val g = 2 * Math.PI / 365 * (day - 1)
        val eqTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) - 0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        val decl = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) + 0.000907 * sin(2 * g)
        val cosHa = cos(Math.toRadians(90.833)) / (cos(lat) * cos(decl)) - tan(lat) * tan(decl)
        val noon = (720 - 4 * lon - eqTime) / 60.0 + offsetHours
        when {
            cosHa <= -1 -> { sunrise = -1.0; sunset = 25.0 }
            cosHa >= 1 -> { sunrise = 25.0; sunset = -1.0 }
            else -> {
                val ha = Math.toDegrees(acos(cosHa)) * 4 / 60.0
                sunrise = noon - ha
                sunset = noon + ha
            }
        }
    }

    /** [hour] of the day on the local clock, e.g. 14.5 for 14:30. */
    fun isDaylightAt(hour: Double): Boolean = hour in sunrise..sunset
}
