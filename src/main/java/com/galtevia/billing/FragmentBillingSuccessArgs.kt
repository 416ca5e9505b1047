/*
 * Reads the dialog's product and request key from a Bundle; a missing "requestKey" throws
 * IllegalArgumentException, and a missing or non-Product "product" fails at the cast.
 */
package com.galtevia.billing

import android.os.Bundle
import com.galtevia.data.Product

data class FragmentBillingSuccessArgs(
    val product: Product,
    val requestKey: String
) {
    companion object {
        fun fromBundle(bundle: Bundle): FragmentBillingSuccessArgs {
            val product = bundle.getSerializable("product") as Product
            val requestKey = bundle.getString("requestKey")
                ?: throw IllegalArgumentException("Required argument \"requestKey\" is missing")
            return FragmentBillingSuccessArgs(product, requestKey)
        }
    }
}
