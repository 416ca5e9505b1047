/*
 * Turns a product identifier into one of three tiers, matching constant names case-insensitively
 * and mapping unknown names to PLUS or null.
 */
package com.galtevia.data

import java.util.Locale

enum class GalteviaProduct {
    ADFREE,
    SUPPORTER,
    PLUS;

    companion object {
        fun getInstance(product: String?): GalteviaProduct? {
            return try {
                product?.uppercase(Locale.US)?.let { valueOf(it) }
            } catch (e: IllegalArgumentException) {
                // This substring check is case-sensitive on the raw string, so "GF_PROPLUS_Y"
                // gives PLUS but "gf_proplus" gives null.
                if (listOf("FREEPLUS", "PROPLUS", "GF_PROPLUS").any { product?.contains(it) == true })
                    PLUS
                else
                    null
            }
        }
    }
}
