package dispatch

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.galtevia.billing.FragmentBillingChooseProduct
import com.galtevia.billing.ProductListItem
import com.galtevia.data.Product
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 5: once the store is connected, asks it for the offers of [product] (the product ids the
 * screen's list holds) and gives them as list items; Plus is a subscription, the others are bought
 * once. A failed connection or query ends in an error.
 */
class DispatchState(
    private val kind: Int,
    private val fragment: FragmentBillingChooseProduct,
    private val product: Product,
) : Function<BillingResult, ObservableSource<List<ProductListItem>>> {

    override fun apply(setup: BillingResult): ObservableSource<List<ProductListItem>> {
        val client = fragment.paymentService.billingClient
        if (setup.responseCode != BillingClient.BillingResponseCode.OK || client == null) {
            return Observable.error(IllegalStateException("billing unavailable: ${setup.responseCode} ${setup.debugMessage}"))
        }
        fragment.billingFlowViewModel.billingClient = client
        val productIds = fragment.productListItemAdapter.productIds
        if (productIds.isEmpty()) {
            return Observable.just(emptyList())
        }
        val type = if (product == Product.PLUS) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId).setProductType(type).build() }
        ).build()
        val owned = fragment.paymentService.states.value!!.getValue(product)
        return Observable.create { emitter ->
            client.queryProductDetailsAsync(params) { result, detailsList ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // in the order of the remote config's list
                    val items = productIds.mapNotNull { id ->
                        detailsList.firstOrNull { it.productId == id.productId }?.let {
                            ProductListItem(it, owned.isPurchased && owned.productId == id.productId, id.active)
                        }
                    }
                    emitter.onNext(items)
                    emitter.onComplete()
                } else {
                    emitter.onError(IllegalStateException("no product details: ${result.responseCode} ${result.debugMessage}"))
                }
            }
        }
    }
}
