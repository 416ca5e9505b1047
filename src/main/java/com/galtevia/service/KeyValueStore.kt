/*
 * Declares lookups of long and string values by key, a key presence check, and clearing.
 */
package com.galtevia.service

interface KeyValueStore {
    fun hasKey(key: String): Boolean

    fun getLong(key: String): Long

    fun clear()

    fun getString(key: String): String?
}
