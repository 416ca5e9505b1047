/*
 * Ties each search granularity to an inclusive zoom band, and lets callers find the band for a
 * zoom level or a cluster type.
 */
package com.galtevia.data

enum class SearchZoomRange(val minZoom: Int, val maxZoom: Int) {

    SPOTS(9, 12),
    REGIONS(6, 8),
    COUNTRIES(4, 5),
    CONTINENTS(0, 3);

    operator fun contains(zoom: Int): Boolean = zoom in minZoom..maxZoom

    companion object {

        fun valueOf(zoom: Int): SearchZoomRange? {
            // Zoom 7 gives REGIONS; zooms above 12 or below 0 match no band and give null.
            return values().firstOrNull { zoom in it }
        }

        fun valueOf(clusterType: Cluster.ClusterType): SearchZoomRange =
            when (clusterType) {
                Cluster.ClusterType.CONTINENT -> CONTINENTS
                Cluster.ClusterType.COUNTRY -> COUNTRIES
                Cluster.ClusterType.REGION -> REGIONS
            }
    }
}
