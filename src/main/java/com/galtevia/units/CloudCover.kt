/*
 * Two cloud cover display modes with short labels; getValue matches a lowercased label and
 * otherwise returns null.
 */
package com.galtevia.units

import java.util.Locale

enum class CloudCover {
    SYMBOL,
    PERCENT;

    val commonLabel: String
        get() = if (this == PERCENT) "perc" else "sym"

    companion object {
        fun getValue(unit: String?): CloudCover? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
