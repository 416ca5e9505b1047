package billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.galtevia.api.ProductIdParser
import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.data.Product
import com.galtevia.service.RemoteConfigService
import com.galtevia.service.iap.IPaymentService.ProductPaymentState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * The purchase state of each product, as the store's billing reports it. Every product starts
 * unpaid; a billing result replaces a product's state. refreshRequests asks billing to report again.
 * The store is reached through its billing client; the remote config's product list
 * ([PRODUCT_SETTINGS]) tells which of the store's products belong to which product.
 */
class PaymentServiceImpl(
    private val context: Context,
    private val remoteConfigService: RemoteConfigService,
) : PurchasesUpdatedListener {
    val states: BehaviorSubject<Map<Product, ProductPaymentState>> =
        BehaviorSubject.createDefault(Product.values().associateWith { ProductPaymentState(it, false, null, null) })
    val refreshRequests: PublishSubject<Boolean> = PublishSubject.create()

    /** The store's billing client; made on the first use of [connectionStatus]. */
    var billingClient: BillingClient? = null

    private val setupResults: BehaviorSubject<BillingResult> = BehaviorSubject.create()

    /** The result of each setup of the store connection; the first subscriber starts it. */
    val connectionStatus: Observable<BillingResult>
        get() = setupResults.doOnSubscribe { connect() }

    /** The store's answer to each purchase flow. */
    val purchaseEvents: PublishSubject<BillingResult> = PublishSubject.create()

    /** The store's page where the user manages their subscriptions. */
    val subscriptionsInterface = "https://play.google.com/store/account/subscriptions"

    init {
        refreshRequests.subscribe { if (billingClient?.isReady == true) queryPurchases() else connect() }
    }

    fun observeProduct(product: Product): Observable<ProductPaymentState> =
        states.map { it.getValue(product) }.distinctUntilChanged()

    fun isPurchased(product: Product): Boolean = states.value!!.getValue(product).isPurchased

    /** Takes a state the store's billing reported. */
    fun onPaymentState(state: ProductPaymentState) {
        states.onNext(states.value!! + (state.product to state))
    }

    /** The store's product ids of [product], as the remote config lists them. */
    fun productIds(product: Product): List<String> = try {
        ProductIdParser.parseProductIds(product, remoteConfigService.getString(PRODUCT_SETTINGS)).map { it.productId }
    } catch (e: GalteviaJSONParsingException) {
        Timber.w(e)
        emptyList()
    }

    /** Connects the billing client to the store; a client connected already reports so again. */
    fun connect() {
        val client = billingClient ?: BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            setupResults.onNext(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
            return
        }
        if (client.connectionState == BillingClient.ConnectionState.CONNECTING) {
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                setupResults.onNext(result)
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                setupResults.onNext(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
                )
            }
        })
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseEvents.onNext(result)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { onPurchase(it) }
        }
    }

    /** Asks the store for the user's purchases, in-app products and subscriptions. */
    private fun queryPurchases() {
        val client = billingClient ?: return
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.forEach { onPurchase(it) }
                }
            }
        }
    }

    /** A purchase of the store makes its product paid once it is bought (not pending); it is acknowledged. */
    private fun onPurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        for (productId in purchase.products) {
            val product = Product.values().firstOrNull { productId in productIds(it) } ?: continue
            onPaymentState(ProductPaymentState(product, true, productId, purchase.purchaseToken))
        }
        if (!purchase.isAcknowledged) {
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result -> Timber.d("acknowledged: %d", result.responseCode) }
        }
    }

    companion object {
        /** The remote config's key of the product list. */
        const val PRODUCT_SETTINGS = "PRODUCT_SETTINGS_ANDROID"
    }
}
