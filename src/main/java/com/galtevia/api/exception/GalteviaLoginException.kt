/*
 * Login failure that carries a categorised error type, plus the optional e-mail and login type
 * involved. It passes a null message up.
 */
package com.galtevia.api.exception

import app.login2.LoginType

class GalteviaLoginException(
    val errorType: ErrorType,
    val eMail: String? = null,
    val loginType: LoginType? = null,
    cause: Throwable?
) : GalteviaException(null, cause) {

    /**
     * isFieldError is true only for PASSWORD_TOO_SHORT.
     */
    enum class ErrorType(val isFieldError: Boolean) {
        WRONG_CREDENTIALS(false),
        ACCOUNT_ALREADY_IN_USE(false),
        PASSWORD_TOO_SHORT(true),
        GOOGLE_SIGN_IN_FAILED(false),
        APPLE_SIGN_IN_FAILED(false),
        USER_UNKNOWN(false),
        OTHER_ERROR(false)
    }
}
