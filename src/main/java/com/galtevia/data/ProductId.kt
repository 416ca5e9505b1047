/*
 * Pairs a product id with an active flag; equality ignores the flag.
 */
package com.galtevia.data

data class ProductId(
    val productId: String,
    val active: Boolean
) {
    override fun equals(other: Any?) = other is ProductId && other.productId == productId

    override fun hashCode() = productId.hashCode()
}
