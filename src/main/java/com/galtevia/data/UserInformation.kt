/*
 * Pairs an email address with a provider id, compared by both fields.
 */
package com.galtevia.data

data class UserInformation(
    val email: String,
    val providerId: String
)
