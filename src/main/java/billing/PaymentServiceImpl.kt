package billing

import com.galtevia.data.Product
import com.galtevia.service.iap.IPaymentService.ProductPaymentState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The purchase state of each product, as the store's billing reports it. Every product starts
 * unpaid; a billing result replaces a product's state. refreshRequests asks billing to report again.
 */
class PaymentServiceImpl {
    val states: BehaviorSubject<Map<Product, ProductPaymentState>> =
        BehaviorSubject.createDefault(Product.values().associateWith { ProductPaymentState(it, false, null, null) })
    val refreshRequests: PublishSubject<Boolean> = PublishSubject.create()

    fun observeProduct(product: Product): Observable<ProductPaymentState> =
        states.map { it.getValue(product) }.distinctUntilChanged()

    fun isPurchased(product: Product): Boolean = states.value!!.getValue(product).isPurchased

    /** Takes a state the store's billing reported. */
    fun onPaymentState(state: ProductPaymentState) {
        states.onNext(states.value!! + (state.product to state))
    }
}
