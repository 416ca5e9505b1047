/*
 * Tracks hint display in SharedPreferences with two counters per hint. COUNT_ counts calls to
 * isHintShown, and DISPLAY_COUNT_ counts displays. setHintShown adds one display, or, when not
 * incrementing, jumps past maxShows so the hint stops. resetHints clears both counters for every
 * Hint.
 */
package com.galtevia.service

import android.content.SharedPreferences
import com.galtevia.service.SpotHintTracker.Hint

class PromptDisplayStore(
    private val preferences: SharedPreferences,
) : SpotHintTracker {

    override fun setHintShown(hint: Hint, increment: Boolean) {
        val key = "DISPLAY_COUNT_" + hint

        var count = preferences.getInt(key, 0)

        if (increment) {
            count += 1
        } else {
            count = hint.maxShows+1
        }

        preferences
            .edit()
            .putInt(key, count)
            .apply()
    }

    override fun isHintShown(hint: Hint): Boolean {
        val key = "COUNT_$hint"
        val displayKey = "DISPLAY_COUNT_$hint"

        val count = preferences.getInt(key, 0)
        val displayCount = preferences.getInt(displayKey, 0)

        // Every check bumps COUNT_, even when it returns false.
        preferences
            .edit()
            .putInt(key, count + 1)
            .apply()

        // Example: with group 2 and maxShows 1, the third check returns true while displays are 0
        // or 1.
        return (count >= hint.group) && (displayCount < hint.maxShows+1)
    }

    override fun resetHints() {
        for (hint in Hint.values()) {
            val key = "COUNT_$hint"
            val displayKey = "DISPLAY_COUNT_$hint"

            preferences
                .edit()
                .remove(key)
                .remove(displayKey)
                .apply()
        }
    }
}
