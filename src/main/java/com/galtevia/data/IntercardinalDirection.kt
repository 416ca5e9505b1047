package com.galtevia.data

enum class IntercardinalDirection(val degrees: Int) {
    N(0), NE(45), E(90), SE(135), S(180), SW(225), W(270), NW(315);

    companion object {
        /**
         * Creates an [IntercardinalDirection] from degrees. Falls back to [N]
         * if no sector matches.
         * @param degrees nautic degrees
         */
        fun getInstance(degrees: Int): IntercardinalDirection {
            // Returns the first direction whose 45° sector contains degrees. If no sector matches,
            // the result is N.
            return entries.firstOrNull {
                it.isInSector(degrees)
            } ?: N
        }
    }

    /**
     * @param angle nautic in degrees. Positive and negative values are allowed.
     */
    private fun getOrdinal(angle: Int): Int =
        ((angle * 2 + 45) / 90) % 8

    /**
     * @param angle nautic in degrees. Positive and negative values are allowed.
     */
    fun isInSector(angle: Int): Boolean {
        val direction = (angle + 360) % 360
        // getOrdinal rounds to the nearest 45° step and wraps modulo 8. For example, 100° gives
        // (200+45)/90 = 2, which is E, and 350° gives 745/90 = 8 % 8 = 0, which is N.
        return getOrdinal(direction) == ordinal
    }
}
