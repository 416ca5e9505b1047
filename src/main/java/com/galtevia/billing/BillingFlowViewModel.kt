package com.galtevia.billing

import androidx.lifecycle.ViewModel

import com.galtevia.data.GalteviaProduct
import com.galtevia.data.Optional
import com.galtevia.data.Product
import com.galtevia.data.Sku
import com.galtevia.service.RemoteConfigService

import java.util.ArrayList

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The state of one purchase flow, shared by the screens of [ActivityBilling]. */
class BillingFlowViewModel : ViewModel() {

    /** The store's client, once connected, that the purchase step launches the purchase with. */
    @JvmField
    var billingClient: BillingClient? = null
    var selectedProduct: Product? = null
    var tier = 0
    var isPlus = false
    /** Owned purchases of the other product, which a purchase of this one replaces. */
    @JvmField
    val purchaseListeners = ArrayList<PurchaseInfo>()
    /** Purchases the store holds as pending; the purchase step takes them before the others. */
    @JvmField
    val pendingPurchases = ArrayList<PurchaseInfo>()

    /** The offer the user picked (a product of the store), null until one is picked. */
    var selectedProductDetails: ProductDetails? = null
    /** How many offers the store has for the product; with more than one, a button confirms the pick. */
    var productCount = 0
    /** The product line the offers are listed for: the selected product's. */
    @JvmField
    var selectedTier: GalteviaProduct? = null
    /** The remote settings naming the store's products (ActivityBilling sets the app's). */
    @JvmField
    var remoteConfigService: RemoteConfigService? = null
    /** The offers of [selectedTier] the store has (empty when it has none or is not connected). */
    @JvmField
    val availableSkus: BehaviorSubject<Optional<Iterable<Sku>>> = BehaviorSubject.create()

    val product: Product?
        get() = selectedProduct

    val productDetails: ProductDetails?
        get() = selectedProductDetails

    /** The product page was opened as an upsell (asked by the purchase events); no built page opens it so. */
    @JvmField
    var upsell = false

    /** Plus is offered with its feature carousel. */
    val isCarousel: Boolean
        get() = isPlus

    /**
     * Starts the flow of the screen that chooses the offer; another product than before drops the
     * earlier pick; the tier chosen as the billing screen opened stays. [isLoggedIn] is the
     * sign-in state as the flow starts.
     */
    fun initialize(product: Product, isLoggedIn: Boolean) {
        if (product != selectedProduct) {
            selectedProductDetails = null
            productCount = 0
            purchaseListeners.clear()
            pendingPurchases.clear()
        }
        selectProduct(product, tier == 2)
    }

    /**
     * Select product and set properties based on user selection.
     *
     * @param product product type.
     * @param isYearly selects tier 2 instead of 3 for [Product.PLUS].
     */
    fun selectProduct(product: Product, isYearly: Boolean) {
        selectedProduct = product
        selectedTier = GalteviaProduct.valueOf(product.name)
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
