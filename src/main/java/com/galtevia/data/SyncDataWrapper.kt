/*
 * Pairs data with its change time and checksum, and setChecksum returns a new wrapper.
 */
package com.galtevia.data

internal data class SyncDataWrapper<out T>(
    val changedAt: Long,
    val checksum: String?,
    val data: T
) {
    fun setChecksum(newChecksum: String?): SyncDataWrapper<T> {
        return SyncDataWrapper(changedAt, newChecksum, data)
    }
}
