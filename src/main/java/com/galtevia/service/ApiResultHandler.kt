/*
 * Hands each API result to SpotCachingService.cacheSpot along with the owning service.
 */
package com.galtevia.service

import com.galtevia.data.ApiResult

class ApiResultHandler(private val owner: SpotCachingService) : Function1<ApiResult<*>, Unit> {
    override fun invoke(result: ApiResult<*>) {
        SpotCachingService.cacheSpot(owner, result)
    }
}
