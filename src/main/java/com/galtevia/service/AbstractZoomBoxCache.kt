package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.ZoomBoundingBox
import io.reactivex.rxjava3.core.Single

/**
 * Results of map-box requests, kept per box. A request is answered from a kept box that holds the
 * requested one at a compatible zoom while its result is valid; else from the source, whose result
 * is kept (merged into a kept result of the same box where [mergeResults] gives one). A zoom change
 * drops the boxes of incompatible zooms.
 */
abstract class AbstractZoomBoxCache<T : Any> : ZoomChangeListener {

    private val entries = LinkedHashMap<ZoomBoundingBox, ApiResult<T>>()

    abstract fun fetchFromSource(box: ZoomBoundingBox): Single<ApiResult<T>>

    abstract fun mergeResults(a: T?, b: T?): T?

    abstract fun isZoomCompatible(z1: Int, z2: Int): Boolean

    open fun isCacheValid(cachedResult: ApiResult<*>): Boolean = !cachedResult.apiTimeData.isExpired()

    fun fetch(box: ZoomBoundingBox): Single<ApiResult<T>> {
        val cached = synchronized(entries) {
            entries.entries.firstOrNull { (kept, result) ->
                isZoomCompatible(kept.zoomLevel, box.zoomLevel) && box.fitsInBoundingBox(kept) && isCacheValid(result)
            }?.value
        }
        if (cached != null) {
            return Single.just(cached)
        }
        return fetchFromSource(box).doOnSuccess { result ->
            if (result.data != null) {
                synchronized(entries) {
                    val merged = mergeResults(entries[box]?.data, result.data)
                    entries[box] = if (merged != null) ApiResult.from(result, merged) else result
                }
            }
        }
    }

    override fun onZoomChanged(zoom: Int) {
        synchronized(entries) {
            entries.keys.removeAll { !isZoomCompatible(it.zoomLevel, zoom) }
        }
    }
}
