package com.galtevia.data

/**
 * This class saves an arbitrary object together with an expiry timestamp.
 * A check can be made whether the expiry timestamp has been passed.
 *
 * Therefore, this class can be used to store some data "not forever".
 */
data class Expirable<T>(val `object`: T, private val expiry:Long) :IExpireable {
    override fun isExpired(): Boolean {
        // Expiry is in epoch milliseconds; reaching it exactly is not yet expired.
        return expiry < System.currentTimeMillis()
    }

    override fun expire() {
        // Always throws, since expiry is fixed at construction.
        throw IllegalStateException("Expirable is immutable")
    }
}
