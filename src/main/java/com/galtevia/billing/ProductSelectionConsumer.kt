package com.galtevia.billing

import com.galtevia.data.Product
import io.reactivex.rxjava3.functions.Consumer

/**
 * An offer picked on [FragmentBillingChooseProduct] of [product]: it becomes the flow's choice. With
 * several offers the purchase button confirms it; a single offer goes on to the purchase at once.
 */
class ProductSelectionConsumer(
    private val fragment: FragmentBillingChooseProduct,
    private val product: Product,
) : Consumer<ProductListItem> {
    override fun accept(item: ProductListItem) {
        val viewModel = fragment.billingFlowViewModel
        if (viewModel.product != product) {
            return
        }
        viewModel.selectedProductDetails = item.productDetails
        val button = fragment.purchaseButton
        if (button != null && viewModel.productCount > 1) {
            button.isEnabled = true
        } else {
            fragment.navigateToPurchase(fragment.productRecyclerView)
        }
    }
}
