package util

import kotlin.random.Random

/** Picks one of the empty state's pictures (the levels of its level list). */
object RandomSource {
    const val LEVELS = 3

    @JvmStatic
    fun nextLevel(): Int = Random.nextInt(LEVELS)
}
