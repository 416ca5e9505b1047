package com.galtevia.data

/**
 * Data that carries an expiry: callers ask whether it is stale and may force it stale.
 */
interface IExpireable {
    fun isExpired(): Boolean

    fun expire()
}
