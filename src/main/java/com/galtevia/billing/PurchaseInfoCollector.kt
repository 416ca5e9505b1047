package com.galtevia.billing

import com.galtevia.service.iap.IPaymentService.ProductPaymentState
import io.reactivex.rxjava3.functions.Consumer

/** Keeps the owned purchase of the other product, which a Plus purchase replaces, in the flow's state. */
class PurchaseInfoCollector(private val fragment: FragmentBillingChooseProduct) : Consumer<ProductPaymentState> {
    override fun accept(state: ProductPaymentState) {
        val listeners = fragment.billingFlowViewModel.purchaseListeners
        val productId = state.productId
        val token = state.purchaseToken
        listeners.removeAll { it.productId == productId }
        if (state.isPurchased && productId != null && token != null) {
            listeners.add(BillingFlowViewModel.PurchaseInfo(productId, token))
        }
    }
}
