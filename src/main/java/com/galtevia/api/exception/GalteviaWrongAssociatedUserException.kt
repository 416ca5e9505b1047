/*
 * Raised with the provider id and e-mail involved; its message is an empty string.
 */
package com.galtevia.api.exception

class GalteviaWrongAssociatedUserException(
    val providerId: String,
    val email: String,
) : GalteviaException("")
