package com.galtevia.api.exception

import util.text.r_2

class GalteviaServerAuthorizationException(
    message: String?, val code: String?, val serverDate: Long
) : GalteviaServerProblemException(message) {

    /**
     * A null code always counts as an invalid token.
     */
    val isInvalidTokenException: Boolean
        get() = code == null || r_2.l0(code, CODE_INVALID_TOKEN_GROUP, false)

    companion object {
        private const val CODE_INVALID_TOKEN_GROUP = "#4013"
    }
}
