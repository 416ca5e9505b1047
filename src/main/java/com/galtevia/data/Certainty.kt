/*
 * Grades certainty from observed to unlikely; instanceOf maps any name not matching a constant
 * exactly to UNKNOWN.
 */
package com.galtevia.data

enum class Certainty {
    OBSERVED,
    LIKELY,
    POSSIBLE,
    UNLIKELY,
    UNKNOWN;

    companion object {
        fun instanceOf(value: String): Certainty {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
