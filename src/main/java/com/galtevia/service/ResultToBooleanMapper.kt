/*
 * Maps any result to one with data true, keeping its time data and exception.
 */
package com.galtevia.service

import com.galtevia.data.ApiResult

object ResultToBooleanMapper : (ApiResult<*>) -> ApiResult<Boolean> {
    override fun invoke(input: ApiResult<*>): ApiResult<Boolean> {
        return ApiResult(input.apiTimeData, true, input.exception)
    }
}
