/*
 * Turns a severity name into one of five levels, falling back to UNKNOWN.
 */
package com.galtevia.data

enum class Severity {
    EXTREME,
    SEVERE,
    MODERATE,
    MINOR,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "extreme" yields UNKNOWN.
         */
        fun instanceOf(value: String): Severity {
            return try {
                valueOf(value)
            } catch (_: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
