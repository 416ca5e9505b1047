/*
 * Warning levels read from strings, each mapped to an image level from 0 to 3.
 */
package com.galtevia.data

enum class Label {
    GREY, YELLOW, ORANGE, RED;

    companion object {
        /**
         * An unknown or wrongly cased name gives GREY instead of throwing.
         */
        fun instanceOf(value: String): Label = try {
            Label.valueOf(value)
        } catch (e: IllegalArgumentException) {
            GREY
        }
    }

    fun toImageLevel(): Int = when (this) {
        Label.GREY ->  0
        Label.YELLOW -> 1
        Label.ORANGE -> 2
        Label.RED -> 3
    }
}
