package api

import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.api.data.BoundingBoxSearchResult
import com.galtevia.data.ApiResult
import com.galtevia.data.ZoomBoundingBox
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Spot search as the screens use it: by name (autocomplete) and by map box.
 */
interface CompositeApi {
    fun autoComplete(query: String): Observable<ApiResult<AutoCompleteSearchResult>>

    fun searchBoundingBox(box: ZoomBoundingBox): Single<ApiResult<BoundingBoxSearchResult>>
}
