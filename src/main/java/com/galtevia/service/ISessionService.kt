package com.galtevia.service

import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.Product
import com.galtevia.data.UserId
import com.galtevia.data.UserInformation

/**
 * getUserInformation and registerDeviceToken may return null, while refreshUserInformation never
 * does.
 */
interface ISessionService {
    fun getUserId(): UserId?

    fun getUserInformation(): lc.l_2<UserInformation?>?

    fun registerDeviceToken(): lc.l_2<LoginResult?>?

    val isLoggedIn: Boolean

    fun unregisterDevice()

    fun refreshUserInformation(): lc.l_2<UserInformation>

    enum class LoginResultType {
        SUCCESS,
        WRONG_ASSOCIATED_USER,
        ERROR,
    }

    /**
     * Fields other than loginResultType may all be null.
     */
    data class LoginResult(
        val loginResultType: LoginResultType,
        val galteviaException: GalteviaException?,
        val previousOwner: UserInformation?,
        val product: Product?,
    )
}
