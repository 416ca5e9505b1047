package com.galtevia.billing

import androidx.lifecycle.ViewModel

import com.galtevia.data.Product

import java.util.ArrayList

import com.android.billingclient.api.BillingClient

class BillingFlowViewModel : ViewModel() {

    var client: BillingClient? = null
    var selectedProduct: Product? = null
    var tier = 0
    var isPlus = false
    val infoList = ArrayList<Any?>()
    val otherList = ArrayList<Any?>()

    /**
     * Select product and set properties based on user selection.
     *
     * @param product product type.
     * @param isYearly selects tier 2 instead of 3 for [Product.PLUS].
     */
    fun selectProduct(product: Product, isYearly: Boolean) {
        selectedProduct = product
        isPlus = product == Product.PLUS
        // Every product other than PLUS gets tier 1, whatever isYearly is; isYearly only matters
        // for PLUS.
        tier = when {
            product != Product.PLUS -> 1
            isYearly -> 2
            else -> 3
        }
    }

    companion object {
        /** The flow's first state: the offer is shown. */
        const val STATE_SHOW_OFFER = 0
    }

    data class PurchaseInfo(
        val productId: String,
        val purchaseToken: String
    )
}
