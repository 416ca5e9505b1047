/*
 * Pairs an id with a name. Equality, hashing and string form use only the id.
 */
package com.galtevia.data

import java.io.Serializable

data class KeyValue(val id: String, val name: String) : Serializable {
    /**
     * Two values with the same id but different names count as equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || javaClass == other?.javaClass && id == (other as KeyValue).id

    override fun hashCode(): Int = id.hashCode()
    override fun toString() = id

    companion object {
        private val serialVersionUID = 8606086267734550406L
    }
}
