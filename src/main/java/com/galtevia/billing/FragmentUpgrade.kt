/*
 * Shows the upgrade page's plan cards, wires its purchase, restore and plan-switch buttons, and
 * narrows the cards to what the account has access to. onCreate injects dependencies.
 * onViewCreated looks up the views, sets the starting cards from
 * GalteviaApplication.plusFeaturesActive and subscribes to three authorization streams, and
 * checkPurchasedProducts rewrites the cards on each combined update. The view fields are shared by
 * these methods and stay null until onViewCreated, or whenever a view id is absent.
 */
package com.galtevia.billing

import base.BaseFragment
import app.base.GalteviaBaseActivity
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.AppFeature
import com.galtevia.service.AnalyticsScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class FragmentUpgrade : BaseFragment() {

    /**
     * Set in onViewCreated from the layout; every use goes through a safe call, so a missing view
     * is skipped.
     */
    var plusPurchaseButton: Button? = null
    var adFreePurchaseButton: Button? = null
    var plusPriceText: TextView? = null
    var adFreePriceText: TextView? = null

    var plusPlanContainer: View? = null
    var supporterPlanContainer: View? = null
    var basicPlanContainer: View? = null
    var supporterPurchaseButton: Button? = null
    var supporterPriceText: TextView? = null
    var premiumPlanContainer: View? = null

    var restorePurchaseButton: Button? = null
    var descriptionText: TextView? = null

    /**
     * The plan labels, highlights and notices of the older upgrade page's layout (the plan flags'
     * role, TypedAdapter kind 14, sets them); this layout has none, so they stay null.
     */
    @JvmField var yearlyPlanLabel: TextView? = null
    @JvmField var yearlyPlanSecondaryLabel: TextView? = null
    @JvmField var monthlyPlanLabel: TextView? = null
    @JvmField var updatePlanLabel: TextView? = null
    @JvmField var yearlyPlanHighlight: View? = null
    @JvmField var yearlyPlanBadge: View? = null
    @JvmField var monthlyPlanHighlight: View? = null
    @JvmField var updatePlanHighlight: View? = null
    @JvmField var defaultNoticeView: View? = null
    @JvmField var alternateNoticeView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as GalteviaBaseActivity).galteviaApplication.injector?.apply {
            inject(this@FragmentUpgrade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failed inflation returns no view, and then the fragment manager does not call
        // onViewCreated.
        return try {
            inflater.inflate(R.layout.fragment_upgrade, container, false)
        } catch (e: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsService.logScreenView(
            activity,
            "screen_upgrade",
            AnalyticsScreen.BILLING.screenInfo,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        basicPlanContainer = view.findViewById(R.id.upgrade_card_free)
        premiumPlanContainer = view.findViewById(R.id.upgrade_card_complete)
        plusPlanContainer = view.findViewById(R.id.upgrade_card_plus)
        supporterPlanContainer = view.findViewById(R.id.upgrade_card_supporter)

        plusPurchaseButton = view.findViewById(R.id.button_purchase_upgrade_plus)
        adFreePurchaseButton = view.findViewById(R.id.button_purchase_upgrade_adfree)
        supporterPurchaseButton = view.findViewById(R.id.button_purchase_support)
        restorePurchaseButton = view.findViewById(R.id.button_restore_purchase)
        // All buttons share UpgradeClickListener and are told apart by the number passed with the
        // fragment.
        plusPurchaseButton?.setOnClickListener(UpgradeClickListener(this, 2))
        adFreePurchaseButton?.setOnClickListener(UpgradeClickListener(this, 3))
        supporterPurchaseButton?.setOnClickListener(UpgradeClickListener(this, 4))
        restorePurchaseButton?.setOnClickListener(UpgradeClickListener(this, 5))
        plusPriceText = view.findViewById(R.id.textview_plus_price)
        adFreePriceText = view.findViewById(R.id.textview_adfree_price)
        supporterPriceText = view.findViewById(R.id.textview_supporter_purchase)
        descriptionText = view.findViewById(R.id.textview_description_plan)

        // Each card's starting visibility matches what
        // showPlans(GalteviaApplication.plusFeaturesActive) would set.
        basicPlanContainer?.visibility = if (GalteviaApplication.plusFeaturesActive) View.GONE else View.VISIBLE
        premiumPlanContainer?.visibility = if (GalteviaApplication.plusFeaturesActive) View.VISIBLE else View.GONE
        plusPlanContainer?.visibility = if (GalteviaApplication.plusFeaturesActive) View.VISIBLE else View.GONE
        supporterPlanContainer?.visibility = if (GalteviaApplication.plusFeaturesActive) View.GONE else View.VISIBLE

        // These two views are looked up without a safe call, so the layout must contain both.
        view.findViewById<View>(R.id.button_switch_to_free).setOnClickListener(UpgradeClickListener(this, 0))
        view.findViewById<View>(R.id.button_switch_to_premium).setOnClickListener(UpgradeClickListener(this, 1))

        val travingService = authorizationService

        val plusObs = travingService.observeAuthorization(AppFeature.PLUS, true)
        val adFreeObs = travingService.observeAuthorization(
            AppFeature.AD_FREE,
            true
        )
        val supporterObs = travingService.observeAuthorization(
            AppFeature.SUPPORTER,
            true
        )
        // Update the plan cards once the access state of all products is known
        val combinedObs = Observable.combineLatest(
            plusObs,
            adFreeObs,
            supporterObs,
            BooleanTuple3Combiner.INSTANCE
        )

        // Errors go to an empty consumer and completion does nothing, so a stream that still fails
        // after the retries simply stops updating the cards.
        val observer = LambdaObserver<BooleanTuple3>(
            this::checkPurchasedProducts,
            Functions.emptyConsumer<Throwable>(),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // retry(5L) resubscribes to all three sources up to five times after an error. Results are
        // delivered on the main thread because the handler changes views.
        combinedObs
            .retry(5L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer is itself a Disposable, so stopDisposables can end the subscription.
        stopDisposables.add(observer)
    }

    /** Shows the cards of the premium plans (Plus) or of the free ones (basic, supporter). */
    fun showPlans(premium: Boolean) {
        basicPlanContainer?.visibility = if (premium) View.GONE else View.VISIBLE
        premiumPlanContainer?.visibility = if (premium) View.VISIBLE else View.GONE
        plusPlanContainer?.visibility = if (premium) View.VISIBLE else View.GONE
        supporterPlanContainer?.visibility = if (premium) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing when all three flags are false, leaving the cards as onViewCreated or showPlans
     * set them. Otherwise the premium card is hidden and each other card shows only with its own
     * flag: (false, true, false) leaves only the basic card, under the with-subscription
     * description.
     */
    private fun checkPurchasedProducts(booleans: BooleanTuple3) {
        if (booleans.boolean2 || booleans.boolean3 || booleans.boolean1) {
            descriptionText?.setText(R.string.plans_with_subscription_description)
            basicPlanContainer?.visibility = if (booleans.boolean2) View.VISIBLE else View.GONE
            premiumPlanContainer?.visibility = View.GONE
            plusPlanContainer?.visibility = if (booleans.boolean1) View.VISIBLE else View.GONE
            supporterPlanContainer?.visibility = if (booleans.boolean3) View.VISIBLE else View.GONE
        }
    }
}
