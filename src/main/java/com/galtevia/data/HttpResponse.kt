package com.galtevia.data

class HttpResponse(val body: String, val responseCode: Int) {

    /**
     * Codes outside 200..499, such as 3xx or 5xx, are neither successful nor client errors.
     */
    val isClientError: Boolean
        get() = responseCode in 400..499
    val isSuccessful: Boolean
        get() = responseCode in 200..299

    /** 400: the server found the request's data not valid; its body says why. */
    val isValidationError: Boolean
        get() = responseCode == 400
}
