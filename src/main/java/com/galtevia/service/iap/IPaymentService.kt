/*
 * Nests a record of one product's purchase state, with optional product id and purchase token.
 */
package com.galtevia.service.iap

import com.galtevia.data.Product

interface IPaymentService {
    data class ProductPaymentState(
        val product: Product,
        val isPurchased: Boolean,
        val productId: String?,
        val purchaseToken: String?
    ) {
        companion object
    }
}
