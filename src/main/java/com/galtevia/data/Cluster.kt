/*
 * Models one map cluster: a named position with an item count, a kind and optional per-parameter
 * counts.
 */
package com.galtevia.data

data class Cluster constructor(val id: String, val name: String, val position: Position, val count: Int,
                               val clusterType: ClusterType, val apiTimeData: ApiTimeData,
                               val countWindSpeed: Int? = null, val countAirTemperature: Int? = null,
                               val countAirPressure: Int? = null, val countWaveHeight: Int? = null) {

    enum class ClusterType(private val type: String) {

        CONTINENT("cn"),
        COUNTRY("c"),
        REGION("rg");

        companion object {

            /**
             * Matches the short code case-insensitively, so "CN" gives CONTINENT; an unknown code
             * gives null.
             */
            fun getInstance(type: String): ClusterType? {
                return values().find { it.type.equals(type, ignoreCase = true) }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cluster

        // Clusters differing only in count, name or position compare equal, so a set keeps just
        // one per id.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
