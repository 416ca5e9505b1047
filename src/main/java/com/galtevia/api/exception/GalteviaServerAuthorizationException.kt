package com.galtevia.api.exception



class GalteviaServerAuthorizationException(
    message: String?, val code: String?, val serverDate: Long
) : GalteviaServerProblemException(message) {

    /**
     * A null code always counts as an invalid token.
     */
    val isInvalidTokenException: Boolean
        get() = code == null || code.startsWith(CODE_INVALID_TOKEN_GROUP)

    companion object {
        private const val CODE_INVALID_TOKEN_GROUP = "#4013"
    }
}
