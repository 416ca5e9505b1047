package colors

/**
 * The colour of a wind speed in knots on the app's wind scale: one colour per Beaufort force
 * (calm pale, light winds green, fresh yellow to orange, strong red to purple); grey when unknown.
 */
fun windSpeedColor(knots: Float): Int {
    if (knots.isNaN()) return 0xFFBDBDBD.toInt()
    var force = 0
    while (force < BEAUFORT_LIMITS.size && knots >= BEAUFORT_LIMITS[force]) force++
    return SCALE[force]
}

// The lowest speed (knots) of Beaufort forces 1 to 12.
private val BEAUFORT_LIMITS = floatArrayOf(1f, 4f, 7f, 11f, 17f, 22f, 28f, 34f, 41f, 48f, 56f, 64f)

private val SCALE = intArrayOf(
    0xFFE3F2FD.toInt(), 0xFFB3E5FC.toInt(), 0xFF81D4FA.toInt(), 0xFF80CBC4.toInt(), 0xFF81C784.toInt(),
    0xFFD4E157.toInt(), 0xFFFFEE58.toInt(), 0xFFFFB74D.toInt(), 0xFFFF8A65.toInt(), 0xFFE53935.toInt(),
    0xFFC2185B.toInt(), 0xFF8E24AA.toInt(), 0xFF4A148C.toInt(),
)
