package com.galtevia.common.tuples

// Value tuples that the stream combiners build from several latest values (equal when all
// elements are equal, so distinctUntilChanged drops repeats).

data class Tuple<out A, out B>(val first: A, val second: B)

data class Tuple3<out A, out B, out C>(val first: A, val second: B, val third: C) {
    /** [second] and [third] under the names the decompiled Java callers use. */
    fun getSecondValue(): B = second

    fun getThirdValue(): C = third
}

data class Tuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E
)

data class Tuple6<out A, out B, out C, out D, out E, out F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F
)

data class Tuple7<out A, out B, out C, out D, out E, out F, out G>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G
)
