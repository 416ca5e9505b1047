/*
 * Holds three millisecond timestamps for a piece of data: when it was modified, when it was
 * downloaded and when it expires. From these it decides whether the data came from the API and
 * whether it is stale. Only expires can change after construction, through expire().
 */
package com.galtevia.data

import java.io.Serializable

class ApiTimeData : Serializable, IExpireable {

    /**
     * Timestamp of data.
     */
    @JvmField
    val lastModified: Long

    /**
     * Timestamp of download time.
     */
    @JvmField
    val fetched: Long

    /**
     * Timestamp on which data expires.
     */
    @JvmField
    var expires: Long

    /**
     * Gives data that was never downloaded: fetched is 0, so isFromApi is false, and expires is
     * one ms before lastModified, so isExpired is true at once.
     */
    constructor() {
        lastModified = System.currentTimeMillis()
        expires = lastModified - 1
        fetched = 0
    }

    constructor(lastModified: Long, fetched: Long, expires: Long) {
        this.lastModified = lastModified
        this.fetched = fetched
        this.expires = expires
    }

    /**
     * Default-mask form of the Java callers (`ApiTimeData(7, 0L, 0L)`): lastModified is now, bit 2
     * gives fetched 0 and bit 4 gives expires one ms before fetched, so 7 is a not-fetched, expired
     * time data.
     */
    constructor(defaults: Int, fetched: Long, expires: Long) : this(
        System.currentTimeMillis(),
        if (defaults and 2 != 0) 0L else fetched,
        if (defaults and 4 != 0) (if (defaults and 2 != 0) 0L else fetched) - 1L else expires
    )

    override fun toString(): String = "ApiTimeData(lastModified=$lastModified, fetched=$fetched, expires=$expires)"

    /**
     * Gives data downloaded now, with fetched equal to lastModified, so isFromApi is true and
     * freshness rests only on the given expires.
     */
    constructor(expires: Long) {
        lastModified = System.currentTimeMillis()
        fetched = lastModified
        this.expires = expires
    }

    /**
     * A fetched value of 0 marks data that was never downloaded.
     */
    val isFromApi: Boolean
        get() = fetched != 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ApiTimeData

        if (fetched != other.fetched) return false
        if (lastModified != other.lastModified) return false
        if (expires != other.expires) return false

        return true
    }

    /**
     * Putting expires one ms in the past makes isExpired true from now on.
     */
    override fun expire() {
        expires = System.currentTimeMillis() - 1
    }

    override fun hashCode(): Int {
        var result = fetched.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + expires.hashCode()
        return result
    }

    /**
     * An expires equal to now already counts as expired. A fetched time in the future also counts
     * as expired, so fetched = now + 5000 is stale even with a far-off expires.
     */
    override fun isExpired(): Boolean {
        val now = System.currentTimeMillis()
        return expires <= now || fetched > now
    }

    companion object {
        private const val serialVersionUID = 5846573130996005582L
    }
}
