package com.galtevia.data

enum class Urgency {
    IMMEDIATE, EXPECTED, FUTURE, PAST, UNKNOWN;

    companion object {
        /**
         * Unknown or differently cased names map to UNKNOWN instead of throwing.
         */
        fun instanceOf(value: String): Urgency { // valueOf() throws an exception so we do this
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
