/*
 * Signs out and resets the session service for any result, whatever it holds.
 */
package com.galtevia.service

import com.galtevia.data.ApiResult

internal class RefreshHandler(
    private val service: SessionServiceImpl
) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        SessionServiceImpl.signOutAndReset(service)
    }
}
