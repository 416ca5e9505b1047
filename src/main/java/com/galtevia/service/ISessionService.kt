/*
 * Declares the session contract: the user id and details, device token registration and removal,
 * and a login flag. Registration yields a LoginResult with a type of SUCCESS,
 * WRONG_ASSOCIATED_USER or ERROR, plus an optional exception, previous owner and product.
 */
package com.galtevia.service

import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.Product
import com.galtevia.data.user.UserId
import com.galtevia.data.user.UserInformation

interface ISessionService {
    fun getUserId(): UserId?

    fun getUserInformation(): io.reactivex.rxjava3.core.Maybe<UserInformation>?

    fun registerDeviceToken(): io.reactivex.rxjava3.core.Maybe<LoginResult>?

    val isLoggedIn: Boolean

    fun unregisterDevice()

    fun refreshUserInformation(): io.reactivex.rxjava3.core.Maybe<UserInformation>

    enum class LoginResultType {
        SUCCESS,
        WRONG_ASSOCIATED_USER,
        ERROR,
    }

    data class LoginResult(
        val loginResultType: LoginResultType,
        val galteviaException: GalteviaException?,
        val previousOwner: UserInformation?,
        val product: Product?,
    )
}
