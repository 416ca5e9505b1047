/*
 * Serves map reports for a zoom bounding box through a zoom-box cache, then trims every result to
 * the requested box. The nested cache fetches from MapReportApi. When a response has reports but
 * no clusters, it lowers the service's minZoom to that zoom. isZoomCompatible then lets any two
 * zooms at or above minZoom share cached data. fetchInBox asks for a padded area and filters
 * afterwards, so entries from the padding never reach callers.
 */
package com.galtevia.service

import api.MapReportApi
import com.galtevia.api.data.MapReportAPIResult
import com.galtevia.data.ApiResult
import com.galtevia.data.ZoomBoundingBox

class MapReportService(mapReportsAPI: MapReportApi) : SpotSubscription, ZoomChangeListener {

    class MapReportCache(
        private val mapReportApi: MapReportApi,
        private val service: MapReportService,
    ) : AbstractZoomBoxCache<MapReportAPIResult>() {

        override fun fetchFromSource(box: ZoomBoundingBox): lc.l_2<ApiResult<MapReportAPIResult>> {
            return vc.c(
                mapReportApi.getMapReports(box)
            ) { result: ApiResult<MapReportAPIResult> ->
                val (_, data) = result
                data?.let {
                    // Only a response with reports and no clusters changes minZoom. coerceAtMost
                    // means it can only fall: with minZoom 12, zoom 10 sets 10 and zoom 14 leaves
                    // 12.
                    if (it.clusters.isEmpty() && it.mapReports.isNotEmpty()) {
                        val zoom = box.zoomLevel
                        synchronized(
                            this@MapReportCache
                        ) { service.minZoom = service.minZoom.coerceAtMost(zoom) }
                    }
                }
            }
        }

        override fun mergeResults(
            a: MapReportAPIResult?,
            b: MapReportAPIResult?,
        ): MapReportAPIResult? {

            return if (a != null && b != null) {
                val merged = a.merge(b)
                // When merging adds nothing (merged equals a), null is returned, the same as when
                // either side is missing.
                if (merged != a) {
                    merged
                } else {
                    null
                }
            } else {
                null
            }
        }

        override fun isZoomCompatible(z1: Int, z2: Int): Boolean {
            // Example with minZoom 12: zooms 13 and 15 are compatible, 11 and 13 are not, and 11
            // and 11 are.
            return z1 == z2 || z1 >= service.minZoom && z2 >= service.minZoom
        }

        override fun isCacheValid(cachedResult: ApiResult<*>): Boolean {
            val now = System.currentTimeMillis()
            val validDuration = 5 * 60 * 1000L
            // fetched must lie within the last five minutes and not in the future; otherwise the
            // entry is treated as stale.
            return (
                super.isCacheValid(cachedResult) &&
                    cachedResult.apiTimeData.fetched > now - validDuration &&
                    cachedResult.apiTimeData.fetched < now
                )
        }
    }

    val cache = MapReportCache(mapReportsAPI, this)

    /**
     * Starts at 12 and only ever decreases, through fetchFromSource.
     */
    private var minZoom = 12

    override fun fetchInBox(box: ZoomBoundingBox): lc.l_2<ApiResult<MapReportAPIResult>> {
        return cache.fetchWithPadding(
            box, cache.paddingFactor, 0
        )
            .let { maybe ->
                filterOutInvalidEntries(box, maybe)
            }
    }

    /**
     * remove all cached objects that are located outside of requested boundingBox before returning them
     */
    private fun filterOutInvalidEntries(
        box: ZoomBoundingBox,
        maybe: lc.l_2<ApiResult<MapReportAPIResult>>,
    ): lc.l_2<ApiResult<MapReportAPIResult>> {
        val filter = MapReportClusterFilter(this, box)
        return vc.g_2(maybe) { filter(it) }
    }
}
