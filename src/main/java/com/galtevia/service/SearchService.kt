/*
 * Offers place search. Autocomplete goes straight to SearchApi and maps each emission with an
 * AutoCompleteResultMapper built for the query. Bounding-box searches go through a zoom-box cache
 * that treats two zooms as compatible when they are equal or fall in the same SearchZoomRange.
 * Zoom changes are forwarded to that cache.
 */
package com.galtevia.service

import api.SearchApi
import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.api.data.BoundingBoxSearchResult
import com.galtevia.data.ApiResult
import com.galtevia.data.SearchZoomRange
import com.galtevia.data.ZoomBoundingBox
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import search.AutoCompleteResultMapper

class SearchService(
    private val searchAPI: SearchApi
) : CompositeService, ZoomChangeListener {

    private val zoomSearchCache = object : AbstractZoomBoxCache<BoundingBoxSearchResult>() {
        override fun fetchFromSource(box: ZoomBoundingBox): Single<ApiResult<BoundingBoxSearchResult>> {
            return searchAPI.searchInBoundingBox(box)
        }

        override fun mergeResults(a: BoundingBoxSearchResult?, b: BoundingBoxSearchResult?): BoundingBoxSearchResult? {
            // Returning null for every pair means cached box results are never combined.
            return null
        }

        override fun isZoomCompatible(z1: Int, z2: Int): Boolean {
            return z1 == z2 || SearchZoomRange.valueOf(z1) == SearchZoomRange.valueOf(z2)
        }
    }

    override fun onZoomChanged(zoom: Int) {
        zoomSearchCache.onZoomChanged(zoom)
    }

    override fun autoComplete(query: String): Observable<ApiResult<AutoCompleteSearchResult>> {
        return searchAPI.autoComplete(query).map(AutoCompleteResultMapper(query))
    }

    override fun searchBoundingBox(box: ZoomBoundingBox): Single<ApiResult<BoundingBoxSearchResult>> {
        return zoomSearchCache.fetch(box)
    }
}
