/*
 * Subclass of GalteviaJSONParsingException, so handlers that catch that type also catch this one.
 * Its messages are built the same way, so ("JA-03", "x", null) gives "JA-03 x".
 */
package com.galtevia.api.exception

class GalteviaNoJSONResponseException : GalteviaJSONParsingException {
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
