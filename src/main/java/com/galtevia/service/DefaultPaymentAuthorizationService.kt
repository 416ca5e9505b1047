package com.galtevia.service

import billing.PaymentServiceImpl
import com.galtevia.data.Product
import io.reactivex.rxjava3.core.Observable

/**
 * Which features the user's purchases authorize: PLUS and WIND_ALERTS need Plus, AD_FREE any purchase, SUPPORTER the supporter
 * purchase. A purchase itself needs a signed-in user (the purchase flow's account step).
 */
class DefaultPaymentAuthorizationService(
    private val paymentService: PaymentServiceImpl,
    private val userService: SignedInUserService,
) {

    fun isLoggedIn(): Boolean = userService.isLoggedIn()

    val isSignedIn: Boolean
        get() = isLoggedIn()

    /** Whether the user may buy: signed in, so that the purchase is bound to the account. */
    fun isAuthorized(): Boolean = isLoggedIn()

    fun isAuthorized(feature: AppFeature): Boolean = products(feature).any { paymentService.isPurchased(it) }

    /** The authorization of [feature] now and on each change; [distinct] drops repeats. */
    fun observeAuthorization(feature: AppFeature, distinct: Boolean): Observable<Boolean> {
        val stream = paymentService.states.map { isAuthorized(feature) }
        return if (distinct) stream.distinctUntilChanged() else stream
    }

    private fun products(feature: AppFeature): List<Product> = when (feature) {
        AppFeature.PLUS, AppFeature.WIND_ALERTS, AppFeature.PRO_FEATURES -> listOf(Product.PLUS)
        AppFeature.AD_FREE -> Product.values().toList()
        AppFeature.SUPPORTER -> listOf(Product.SUPPORTER)
    }
}
