/*
 * Pairs store product details with purchased and active flags for a product list.
 */
package com.galtevia.billing

import com.android.billingclient.api.ProductDetails

data class ProductListItem(
    val productDetails: ProductDetails,
    private val purchased: Boolean,
    private val active: Boolean
) {

    fun isPurchased(): Boolean {
        return purchased
    }

    fun isActive(): Boolean {
        return active
    }

    /**
     * Returns the same flag as isPurchased.
     */
    fun hasPurchased(): Boolean {
        return purchased
    }

    /**
     * Equality and hashing use only productDetails, so items for the same product with different
     * flags are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductListItem

        if (productDetails != other.productDetails) return false
        return true
    }

    override fun hashCode(): Int {
        return productDetails.hashCode()
    }
}
