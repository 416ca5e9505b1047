package com.galtevia.service

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.Locale

/** Counts the app's openings per calendar day (one key a day in its own preferences). */
class AppOpeningsStats(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("app_openings", Context.MODE_PRIVATE)

    /** The openings of today and the days before it, [days] days in all. */
    fun countOpenings(days: Int): Int {
        val day = Calendar.getInstance()
        var count = 0
        repeat(days) {
            count += preferences.getInt(keyFor(day), 0)
            day.add(Calendar.DAY_OF_YEAR, -1)
        }
        return count
    }

    /** All openings counted so far. */
    fun getTotalOpenCount(): Int = preferences.all.entries.filter { it.key.startsWith("openings_") }.sumOf { (it.value as? Int) ?: 0 }

    companion object {
        @JvmStatic
        fun keyFor(calendar: Calendar): String = String.format(
            Locale.US, "openings_%04d_%03d", calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)
        )
    }
}
