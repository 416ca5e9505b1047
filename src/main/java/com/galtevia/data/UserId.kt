/*
 * Wraps a user id and Firebase uid; equality, hash and text use only id, valid when non-empty.
 */
package com.galtevia.data

data class UserId(
    val id: String,
    val firebaseUid: String
) {
    val isValid: Boolean
        get() = id.isNotEmpty()

    override fun equals(other: Any?) = other is UserId && other.id == id

    override fun hashCode() = id.hashCode()

    override fun toString() = id

    companion object {
        val INVALID = UserId("", "")
    }
}
