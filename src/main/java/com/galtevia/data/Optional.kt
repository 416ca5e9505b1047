/*
 * Wraps a value that may be null so that absence can be stored and compared like any other value.
 */
package com.galtevia.data

class Optional<T>(val value: T? = null) {

    val isPresent: Boolean
        get() = value != null

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Needs the exact class, not a subtype; two empty wrappers are equal and both hash to
            // 0.
            other?.javaClass != Optional::class.java -> false
            else -> value == (other as Optional<*>).value
        }
    }
}
