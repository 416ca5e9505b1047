package com.galtevia.service

import com.galtevia.data.ApiResult

/**
 * Extracts the list from the result.
 * Returns empty list if data is null.
 */
object ApiResultListExtractor : Function1<ApiResult<*>, List<*>> {
    /**
     * A non-null data value that is not a List throws ClassCastException.
     */
    override fun invoke(result: ApiResult<*>): List<*> = (result.data as List<*>?) ?: emptyList<Any>()
}
