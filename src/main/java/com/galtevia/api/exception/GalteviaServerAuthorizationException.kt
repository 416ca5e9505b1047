/*
 * Server authorization error that carries the server's code and date.
 */
package com.galtevia.api.exception


class GalteviaServerAuthorizationException(
    message: String?, val code: String?, val serverDate: Long
) : GalteviaServerProblemException(message) {

    /** From a 401 answer: only the body's code is known. */
    constructor(code: String?) : this(code, code, 0L)

    /**
     * True for a null code or any code starting with "#4013", such as "#40131"; "#4012" gives
     * false.
     */
    val isInvalidTokenException: Boolean
        get() = code == null || code.startsWith(CODE_INVALID_TOKEN_GROUP)

    companion object {
        private const val CODE_INVALID_TOKEN_GROUP = "#4013"
    }
}
