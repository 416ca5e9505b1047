/*
 * Carries the optional product name read by FragmentBillingChooseProduct.onCreate.
 */
package com.galtevia.billing

data class FragmentBillingChooseProductArgs(
    val product: String?,
) {
    companion object
}
