/*
 * Exception for JSON parsing failures. The multi-part constructors join an error code and details
 * into the message, so ("JA-03", "a", "b", e) gives "JA-03 a,b" with no space after the comma.
 */
package com.galtevia.api.exception

/**
 * Open so that GalteviaNoJSONResponseException can extend it.
 */
open class GalteviaJSONParsingException : GalteviaException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(errorCode: String, errorInfo: String, cause: Throwable?) : super(
        "$errorCode $errorInfo",
        cause
    )

    constructor(errorCode: String, errorInfo1: String, errorInfo2: String, cause: Throwable?) : super(
        "$errorCode $errorInfo1,$errorInfo2",
        cause
    )
}
