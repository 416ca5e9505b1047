package search

import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.data.ApiResult
import io.reactivex.rxjava3.functions.Function

/**
 * Marks an autocomplete answer with the query it answers (its pattern), so an empty result of a
 * search is told apart from no search at all.
 */
class AutoCompleteResultMapper(private val query: String) :
    Function<ApiResult<AutoCompleteSearchResult>, ApiResult<AutoCompleteSearchResult>> {

    override fun apply(result: ApiResult<AutoCompleteSearchResult>): ApiResult<AutoCompleteSearchResult> {
        val data = result.data ?: return result
        return ApiResult.from(result, data.copy(pattern = query))
    }
}
