package com.galtevia.data

import java.util.Locale

enum class Product {
    ADFREE,
    SUPPORTER,
    PLUS;

    companion object {

        /**
         * Returns the Product object of freePlusProductId.
         *
         * @param freePlusProductId product id to be converted to [Product].
         *
         * @return Product object of [freePlusProductId].
         */
        fun getInstance(freePlusProductId: String?): Product? = try {
            // Locale.US keeps the uppercasing the same on every device locale. A null id returns
            // null without throwing.
            freePlusProductId?.uppercase(Locale.US)?.let { valueOf(it) }
        } catch (e: IllegalArgumentException) {
            // Names that are not enum constants land here; only ids matching FREEPLUS or PROPLUS
            // map to PLUS.
            when {
                freePlusProductId == "FREEPLUS" -> PLUS
                freePlusProductId == "PROPLUS" -> PLUS
                else -> null
            }
        }
    }
}
