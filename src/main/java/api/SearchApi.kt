/*
 * Builds the search paths, fetches them through the API client on the IO scheduler, and turns the
 * JSON into typed results. Autocomplete goes through a ResponseParser chosen by the byte 8, and
 * the box search goes through the private BoundingBoxParser. Both parsers hand back an untyped
 * Single, so each method casts it to its result type.
 */
package api

import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.api.data.BoundingBoxSearchResult
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ZoomBoundingBox
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.ResponseConverter
import unnamed.ResponseParser
import unnamed.SnapshotMapUtils
import java.net.URLEncoder
import java.util.Locale

/**
 * The backend's spot search on the API client: v2/search/autocomplete (spots, regions and
 * countries matching a name) and v2/search/boundingbox (the spots in a map box).
 */
class SearchApi(private val apiClient: ApiClient) {

    @Suppress("UNCHECKED_CAST")
    fun autoComplete(query: String): Observable<ApiResult<AutoCompleteSearchResult>> {
        // UTF-8 URL-encoding keeps spaces, ampersands and non-ASCII letters inside the single q
        // parameter.
        val path = "v2/search/autocomplete?q=" + URLEncoder.encode(query, "UTF-8")
        return (ResponseParser(8.toByte()).parse(apiClient.getUncached(path, Schedulers.io())) as Single<ApiResult<AutoCompleteSearchResult>>)
            .toObservable()
    }

    @Suppress("UNCHECKED_CAST")
    fun searchInBoundingBox(box: ZoomBoundingBox): Single<ApiResult<BoundingBoxSearchResult>> {
        // Locale.US keeps a dot as the decimal mark, so ne 47.5, 8.2 becomes
        // "ne=47.500000,8.200000". A comma-decimal locale would write 47,500000 and break the
        // comma-separated pairs.
        val path = String.format(
            Locale.US, "v2/search/boundingbox?ne=%f,%f&sw=%f,%f&z=%d",
            box.ne.latitude, box.ne.longitude, box.sw.latitude, box.sw.longitude, box.zoomLevel
        )
        return BoundingBoxParser.parse(apiClient.get(path, Schedulers.io())) as Single<ApiResult<BoundingBoxSearchResult>>
    }

    /** {"spots": [spot, ...]} */
    private object BoundingBoxParser : ResponseConverter() {
        /**
         * getJSONArray throws when "spots" is missing. Every parsed spot shares the response's
         * apiTimeData.
         */
        override fun parse(response: String, apiTimeData: ApiTimeData): Any {
            val spots = JSONObject(response).getJSONArray("spots")
            return BoundingBoxSearchResult(
                (0 until spots.length()).map { SnapshotMapUtils.parseSpot(spots.getJSONObject(it), apiTimeData) },
                apiTimeData
            )
        }
    }
}
