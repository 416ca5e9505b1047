/*
 * Maps a wind bearing in degrees to one of sixteen compass points, with two marker entries for
 * undefined and variable wind.
 */
package com.galtevia.data

/**
 * Wind directions.
 *
 */
enum class Direction(val degrees: Int) {
    UNDEFINED(999),
    N(0),
    NNE(23),
    NE(45),
    ENE(68),
    E(90),
    ESE(113),
    SE(135),
    SSE(158),
    S(180),
    SSW(203),
    SW(225),
    WSW(248),
    W(270),
    WNW(293),
    NW(315),
    NNW(338),
    VARIABLE(998);

    companion object {

        fun getInstance(direction: Int): Direction = entries[getOrdinal(direction)]

        /**
         * Rounds to the nearest sector, for example 10 gives (40+45)/90 = 0, then +1 = 1 for N, 12
         * gives 93/90 = 1, then 2 for NNE, and 350 gives 1445/90 = 16, then %16 gives 0 and +1
         * gives N.
         */
        fun getOrdinal(direction: Int): Int {
            return if (direction.isValidDirection()) {
                // 16 compass sectors of 22.5 degrees, offset by 1 because UNDEFINED comes first
                (direction * 4 + 45) / 90 % 16 + 1
            } else {
                // Only 998 gives VARIABLE; any other value outside 0..360, such as -1 or 999,
                // gives UNDEFINED.
                if (direction == VARIABLE.degrees) {
                    VARIABLE.ordinal
                } else {
                    UNDEFINED.ordinal
                }
            }
        }

        /**
         * Both ends are inclusive, and 360 wraps back to N.
         */
        fun Int.isValidDirection(): Boolean {
            return this in 0..360
        }
    }
}
