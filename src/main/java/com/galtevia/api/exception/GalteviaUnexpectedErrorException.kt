/*
 * Wraps an unexpected error with its cause; the three-argument form builds the message as the
 * code, a space, then the info.
 */
package com.galtevia.api.exception

class GalteviaUnexpectedErrorException : GalteviaException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(errorCode: String, errorInfo: String, cause: Throwable?) : super(
        "$errorCode $errorInfo",
        cause
    )
}
