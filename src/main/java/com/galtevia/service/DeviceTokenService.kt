package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.user.UserId
import io.reactivex.rxjava3.core.Single

/** Registers this device's push token for a user with the backend. */
interface DeviceTokenService {
    fun registerToken(token: String, enabled: Boolean, userId: UserId?): Single<ApiResult<Boolean>>
}
