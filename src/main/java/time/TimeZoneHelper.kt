package time

import java.util.Calendar
import java.util.TimeZone

/** Days and hours of instants in a spot's time zone. */
class TimeZoneHelper(timeZone: TimeZone) {
    private val calendar = Calendar.getInstance(timeZone)

    @Synchronized
    fun getDayOfYear(timestamp: Long): Int {
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    @Synchronized
    fun hourOfDay(timestamp: Long): Int {
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.HOUR_OF_DAY)
    }
}
