/*
 * Shows the purchase step for the product held in billingFlowViewModel and starts the store
 * purchase flow. Each onResume rebuilds the screen from that shared view model: the title, the
 * continue button state, the subscription length and the signed-in Firebase account, and then it
 * logs a screen view and an event. The button passes clicks to BillingClickListener.
 * launchPurchase builds BillingFlowParams from the same product details and can ask the store to
 * replace an owned subscription.
 */
package com.galtevia.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.auth.FirebaseAuth
import com.galtevia.R
import com.galtevia.api.BillingPeriodParser
import com.galtevia.data.Product
import com.galtevia.service.AnalyticsScreen
import java.util.Locale
import timber.log.Timber

/**
 * This fragment shows the selected product, its subscription period and the
 * signed-in account before a purchase is continued.
 */
class FragmentBillingPurchase : BillingFragmentBase() {

    /**
     * Sets up no views; when mainActivity is a BillingCallback, it is treated as ActivityBilling
     * and finished.
     */
    override fun setupViews() {
        val activityCallback = mainActivity as? BillingCallback
        if (activityCallback != null) {
            (activityCallback as ActivityBilling).finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_billing_purchase, container, false)
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()

        val billingTitle = billingFlowViewModel.product?.let {
            when (it) {
                Product.SUPPORTER -> ContextCompat.getString(context, R.string.billing_screen_support_title)
                Product.PLUS -> ContextCompat.getString(context, R.string.billing_screen_plus_title)
                Product.ADFREE -> ContextCompat.getString(context, R.string.billing_screen_adfree_title)
            }
        } ?: ""
        setTitle(billingTitle)

        // Without a view the method stops after setting the title, so the fields and both
        // analytics calls are skipped.
        val root = this.view ?: return

        val buttonPurchase = root.findViewById<Button>(R.id.button_continue)
        // The button is enabled only when product details and a product are both set and the user
        // is authorized; any missing value gives false.
        buttonPurchase.isEnabled = billingFlowViewModel.productDetails?.let {
            billingFlowViewModel.product?.let {
                authorizationService.isAuthorized()
            }
        } ?: false

        buttonPurchase.setOnClickListener(BillingClickListener(0, this))

        val productDuration = root.findViewById<TextView>(R.id.text_subscription_duration)
        val productAccount = root.findViewById<TextView>(R.id.text_account)
        if (billingFlowViewModel.product == null || billingFlowViewModel.productDetails == null) {
            productDuration.text = ""
        } else {
            val productDetails = billingFlowViewModel.productDetails!!
            // First paid pricing phase of the first subscription offer
            val pricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros > 0L }
            // A zero-price phase ahead of the paid one is passed over; no offer, no paid phase or
            // a null parse result leaves the text empty.
            val period = pricingPhase?.billingPeriod?.let { BillingPeriodParser.parse(it) }
            productDuration.text = if (period == null) {
                ""
            } else {
                // For amount 3 and unit "M", the months plural is used with 3 as both quantity and
                // format argument; units other than Y, W and M show nothing.
                val (amount, unit) = period
                when (unit) {
                    "Y" -> context.resources.getQuantityString(R.plurals.billing_period_years, amount, amount)
                    "W" -> context.resources.getQuantityString(R.plurals.billing_period_weeks, amount, amount)
                    "M" -> context.resources.getQuantityString(R.plurals.billing_period_months, amount, amount)
                    else -> ""
                }
            }
        }

        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser == null) {
            productAccount.text = ""
        } else {
            val name = firebaseUser.displayName
            val email = firebaseUser.email
            // When name and email are both non-empty they fill two lines, e.g. "A,\nb"; otherwise
            // a non-empty name is shown alone, else the email, else nothing.
            productAccount.text = when {
                !name.isNullOrEmpty() && !email.isNullOrEmpty() -> String.format(
                    Locale.US,
                    "%s,\n%s",
                    name,
                    email
                )
                !name.isNullOrEmpty() -> name
                email != null -> email
                else -> ""
            }
        }

        // The product's enum name goes into the screen path and the event name; an unset product
        // is written as null.
        analyticsService.logScreenView(
            activity,
            "billing_purchase/${billingFlowViewModel.product}",
            AnalyticsScreen.BILLING.screenInfo,
            null
        )

        analyticsService.logEvent("billing_purchase_${billingFlowViewModel.product}")
    }

    /**
     * Starts the store's purchase of the chosen offer (a subscription with its first offer); an
     * owned purchase it replaces goes along. The store answers through the payment service; a
     * purchase it cannot start is logged.
     */
    fun launchPurchase(billingClient: BillingClient, purchaseInfo: BillingFlowViewModel.PurchaseInfo?) {
        // Without product details nothing is logged or launched.
        val productDetails = billingFlowViewModel.productDetails ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // Only a product with subscription offers gets an offer token, taken from its first offer.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        // Replacement is requested only for a subscription, and only when purchaseInfo is given.
        if (purchaseInfo != null && productDetails.subscriptionOfferDetails != null) {
            flowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseInfo.purchaseToken).build()
            )
        }
        // The event is logged before the launch, so it is recorded even when the flow fails to
        // start.
        analyticsService.logEvent("billing_launch_${billingFlowViewModel.product}")
        val result = billingClient.launchBillingFlow(requireActivity(), flowParams.build())
        // A failure is only logged; the caller gets nothing back.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w("purchase not started: %d %s", result.responseCode, result.debugMessage)
        }
    }
}
