/*
 * Shows the purchasable SKUs for the product held in billingState() and lets the user pick one,
 * with an optional auto-scrolling feature carousel on top. onViewCreated wires views, the SKU
 * adapter and listeners, and onResume waits for the payment client before handleSkuResult runs.
 * handleSkuResult rebuilds the owned-subscription list, queries SKU details asynchronously and
 * fills the adapter, or shows an error message. Adapter selections either toggle a choice behind a
 * proceed button, navigate straight on, or call onSkuChosen, depending on featureCount. The
 * carousel timer lives in disposables, which onPause and the first carousel touch clear, and
 * progressIndicator, skuRecyclerView and the adapter must be set in onViewCreated before onResume
 * uses them.
 */
package com.galtevia.billing

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.studioeleven.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.common.ProgressIndicator
import com.galtevia.data.ApiResult
import com.galtevia.data.Product
import com.galtevia.data.Sku
import com.galtevia.service.iap.PaymentService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

import java.util.Locale
import java.util.concurrent.TimeUnit

class FragmentBillingChooseSku : BaseFragment() {

    /**
     * Both flags are false, so SKU items are filtered by their active and hidden state and
     * purchase tokens are really checked; setting either to true bypasses that check.
     */
    companion object {
        // #region debug stuff
        private val skipFeatureFilter = false
        private val skipPurchaseCheck = false
        /**
         * Delay in milliseconds between automatic carousel steps; Observable.interval also waits
         * this long before its first emission.
         */
        private const val carouselItemChangeInterval = 3000
        // #endregion
    }
    /**
     * Assigned in onViewCreated; hidden again by the SKU details callback, the error branches and
     * showSkuError.
     */
    private lateinit var progressIndicator: ProgressIndicator

    private lateinit var skuRecyclerView: RecyclerView
    private lateinit var skuListItemAdapter: SkuListItemAdapter
    /**
     * Kept so updateItemDecoration can remove the current decoration before adding a new one;
     * without that, spacing or dividers would stack on every column change.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private lateinit var buttonManageSubscriptions: Button
    /**
     * These views may be missing from the inflated layout, so every use goes through a safe call.
     */
    private var plusSwitchHintView: View? = null
    private var plusChooseHintView: View? = null
    private var featureCarousel: RecyclerView? = null
    private var trialPeriodHintView: View? = null
    private var proceedButton: Button? = null

    /**
     * Stays true once the timer has started, so at most one timer is ever started per fragment
     * instance, even after disposables is cleared.
     */
    private var scrollScheduled = false
    /**
     * Holds only the carousel timer; clearing it stops automatic scrolling.
     */
    private val disposables = CompositeDisposable()

    /**
     * Emissions 0, 1, 2... arrive every interval and scroll to that position until the count
     * reaches the adapter's item count; 8 features give positions 0 to 7, then the stream
     * completes. With no carousel or adapter the count is 0, so the first emission ends the
     * stream. Results are moved to the main thread because interval emits on a background
     * scheduler.
     */
    private fun scheduleCarouselScroll() {
        if (!scrollScheduled) {
            disposables.add(
                Observable.interval(carouselItemChangeInterval.toLong(), TimeUnit.MILLISECONDS)
                    .takeWhile { count ->
                        count < (featureCarousel?.adapter?.itemCount ?: 0)
                    }
                    .observeOn(mainThread())
                    .subscribe { count ->
                        featureCarousel?.smoothScrollToPosition(count.toInt())
                    }
            )

            scrollScheduled = true
        }
    }

    /**
     * Toggles by SKU id: tapping the already selected SKU clears the choice in billingState and
     * the adapter and disables proceed; any other SKU becomes the choice and enables proceed.
     */
    private fun updateSelection(skuListItem: SkuListItem) {
        if (skuListItemAdapter.selectedSku == skuListItem.sku.sku) {
            billingState().setSelectedSku(null)
            skuListItemAdapter.setSelectedSku(null)
            proceedButton?.isEnabled = false
        } else {
            billingState().setSelectedSku(skuListItem.sku)
            skuListItemAdapter.setSelectedSku(skuListItem.sku.sku)
            proceedButton?.isEnabled = true
        }
    }

    private fun updateCarouselHeader(position: Int,
                                     features: MutableList<FeatureCarouselAdapter.FeatureItem>,
                                     headerText: TextView,
                                     countText: TextView,
                                     descriptionText: TextView) {
        // Positions outside the list are ignored, such as -1 from findFirstVisibleItemPosition
        // when nothing is laid out. For position 2 of 8 features the counter reads 3/8.
        if (position >= 0 && position < features.size) {
            val featureItem = features[position]
            headerText.text = featureItem.title
            countText.text =
                String.format("%d/%d", position + 1, features.size)
            descriptionText.text = featureItem.description
        }
    }

    /**
     * Runs from onResume once the client is ready; without a product in billingState it returns
     * without touching the UI.
     */
    private fun handleSkuResult(result: ApiResult<List<Sku>>, billingClient: BillingClient) {
        if (billingState().product == null) {
            return
        }

        // Subscription support is required even for in-app products; if the check fails or the
        // result has no data, the else branch shows a connection error instead.
        val featureSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val skus = result.data
        if (featureSupported.responseCode == BillingClient.BillingResponseCode.OK && skus != null) {
            val activeSkus = ArrayList<String>(skus.size)
            val skuIds = ArrayList<String>(skus.size)
            // Cleared and rebuilt on each call, so repeated resumes do not duplicate entries;
            // every listed SKU with a purchase token is added, whether active or not.
            billingState().subscriptions.clear()
            for ((skuId, isActive) in skus) {
                skuIds.add(skuId)
                if (isActive) {
                    activeSkus.add(skuId)
                }
                val purchaseToken = paymentService.getPurchaseToken(skuId)
                if (purchaseToken != null) {
                    billingState().subscriptions.add(BillingData.OwnedPurchase(skuId, purchaseToken))
                }
            }

            // These updates happen before the details query, so the hints, caption and manage
            // button reflect ownership even if the query later fails.
            updateHeaderHints(billingState().subscriptions.isNotEmpty())
            updateProceedButtonCaption(billingState().subscriptions.isNotEmpty())
            buttonManageSubscriptions.visibility =
                if (billingState().subscriptions.isNotEmpty()) View.VISIBLE else View.GONE

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuIds)
            // The product decides whether subscription or one-time SKU details are requested.
            params.setType(
                if (billingState().product!!.isSubscriptionBased)
                    BillingClient.SkuType.SUBS
                else
                    BillingClient.SkuType.INAPP
            )
            // The callback may arrive after the fragment has detached; the progress indicator is
            // hidden first, and the context check keeps getString and layout calls from running
            // without a context.
            billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                progressIndicator.hide()
                if (context == null) {
                    return@querySkuDetailsAsync
                }

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // The outer loop over the server SKU list keeps its order in the adapter,
                    // whatever order the details arrive in; the inner loop matches details by id.
                    skuListItemAdapter.items.clear()
                    for (sku in skus) {
                        for (skuDetails in skuDetailsList) {
                            // With skipPurchaseCheck false, an item counts as purchased only when
                            // a purchase token exists for its id.
                            val isPurchased = if (!skipPurchaseCheck) {
                                paymentService.getPurchaseToken(skuDetails.sku) != null
                            } else {
                                true
                            }
                            val skuListItem = SkuListItem(skuDetails, isPurchased, activeSkus.contains(sku.sku))
                            // Only details with the current id that pass the remaining checks are
                            // shown; with skipFeatureFilter false the item must also be active or
                            // hidden.
                            if (skuListItem.sku.sku == sku.sku && skuListItem.sku.d() != null
                                && (skipFeatureFilter || skuListItem.isActive || skuListItem.isHidden)
                            ) {
                                skuListItemAdapter.items.add(skuListItem)
                            }
                        }
                    }

                    // One grid column per item, so 2 items give two columns; zero items fall back
                    // to a linear list.
                    setColumnCount(skuListItemAdapter.items.size)
                    skuListItemAdapter.setHighlightedPosition(0)
                    // Discards views cached under the previous layout manager before the full
                    // rebind.
                    skuRecyclerView.recycledViewPool.clear()
                    skuListItemAdapter.setHasSubscription(billingState().subscriptions.isNotEmpty())
                    skuListItemAdapter.notifyDataSetChanged()

                    // An empty filtered list is reported as an error rather than left blank.
                    if (skuListItemAdapter.items.isEmpty()) {
                        showSkuError(getString(R.string.billing_error_message_no_products), null)
                    } else {
                        showSkuError(null, null)
                    }
                } else {
                    showSkuError(getString(R.string.billing_error_message_no_products), null)
                }
            }
        } else {
            // Offers the sync settings screen as the remedy; the error text opens it when tapped.
            showSkuError(
                getString(R.string.billing_error_message_no_sku_connect),
                Intent(Settings.ACTION_SYNC_SETTINGS)
            )
            buttonManageSubscriptions.visibility = View.GONE
            progressIndicator.hide()
        }
    }

    /**
     * Supporter builds get five feature cards, others eight; the order here is the carousel order
     * and the total shown in its counter.
     */
    private fun createFeatureItems(): MutableList<FeatureCarouselAdapter.FeatureItem> {
        if (GalteviaApplication.isSupporterVersion) {
            return mutableListOf(
                FeatureCarouselAdapter.FeatureItem(
                    requireContext().getDrawable(R.drawable.ic_upgrade_feature_alert),
                    getString(R.string.billing_explain_plus_feature_alerts),
                    getString(R.string.billing_explain_plus_desc_alerts)
                ),
                FeatureCarouselAdapter.FeatureItem(
                    requireContext().getDrawable(R.drawable.ic_upgrade_feature_reportmap),
                    getString(R.string.billing_explain_plus_feature_reportmap),
                    getString(R.string.billing_explain_plus_desc_reportmap)
                ),
                FeatureCarouselAdapter.FeatureItem(
                    requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_advanced),
                    getString(R.string.billing_explain_plus_feature_maps_advanced),
                    getString(R.string.billing_explain_plus_desc_maps_advanced)
                ),
                FeatureCarouselAdapter.FeatureItem(
                    requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_barbs),
                    requireContext().getString(R.string.billing_explain_plus_feature_barbs),
                    getString(R.string.billing_explain_plus_desc_barbs_carousel)
                ),
                FeatureCarouselAdapter.FeatureItem(
                    requireContext().getDrawable(R.drawable.ic_upgrade_feature_webcams),
                    requireContext().getString(R.string.generic_webcams),
                    getString(R.string.billing_explain_plus_desc_webcams)
                )
            )
        }

        return mutableListOf(
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_alert),
                getString(R.string.billing_explain_plus_feature_alerts),
                getString(R.string.billing_explain_plus_desc_alerts)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_adfree),
                getString(R.string.billing_explain_plus_feature_adfree),
                getString(R.string.billing_explain_plus_desc_adfree)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_super),
                getString(R.string.generic_superforecast),
                getString(R.string.billing_explain_plus_desc_sfc)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_reportmap),
                getString(R.string.billing_explain_plus_feature_reportmap),
                getString(R.string.billing_explain_plus_desc_reportmap)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_params),
                getString(R.string.billing_explain_plus_feature_maps_params),
                getString(R.string.billing_explain_plus_desc_maps_params)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_barbs),
                requireContext().getString(R.string.billing_explain_plus_feature_barbs),
                getString(R.string.billing_explain_plus_desc_barbs_carousel)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_webcams),
                requireContext().getString(R.string.generic_webcams),
                getString(R.string.billing_explain_plus_desc_webcams)
            ),
            FeatureCarouselAdapter.FeatureItem(
                requireContext().getDrawable(R.drawable.ic_upgrade_feature_windpreview_android),
                requireContext().getString(R.string.billing_explain_plus_feature_preview),
                requireContext().getString(R.string.billing_explain_plus_desc_preview)
            )
        )
    }

    /**
     * The product whose purchase state drives the PLUS upsell block and the owned-purchase lookup.
     */
    private fun parentProduct(): Product =
        if (GalteviaApplication.isSupporterVersion) Product.SUPPORTER else Product.ADFREE

    /**
     * Logged-in users go to the purchase screen, others to the account screen first. Navigation
     * errors, such as a view without a nav controller or an action not valid from the current
     * destination, are logged instead of crashing.
     */
    private fun proceedFromView(view: View) {
        try {
            if (userSession().isLoggedIn()) {
                Navigation.findNavController(view)
                    .navigate(R.id.action_fragmentBillingChooseSku_to_fragmentBillingPurchase)
            } else {
                Navigation.findNavController(view)
                    .navigate(R.id.action_fragmentBillingChooseSku_to_fragmentBillingAccount)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    private fun trackBillingScreen() {
        // Locale.US keeps analytics names independent of the device locale; the product is
        // formatted by its toString, and a null product prints as null.
        val screenName = String.format(Locale.US, "Billing/%s", billingState().product)
        analytics().trackScreen(activity, screenName, null)

        val eventName = if (billingState().isCarousel) {
            String.format(Locale.US, "billing_choose_carousel_%s", billingState().product)
        } else {
            String.format(Locale.US, "billing_choose_%s", billingState().product)
        }
        analytics().track(eventName)
    }

    /**
     * Returns early when detached, since both layout managers need a context; the decoration is
     * rebuilt each time because it depends on the carousel mode.
     */
    private fun setColumnCount(columnCount: Int) {
        val context = context ?: return

        if (columnCount > 0) {
            skuRecyclerView.layoutManager = GridLayoutManager(context, columnCount)
        } else {
            skuRecyclerView.layoutManager = LinearLayoutManager(context)
        }
        updateItemDecoration(context)
    }

    private fun updateProceedButtonCaption(hasSubscription: Boolean) {
        if (hasSubscription) {
            proceedButton?.setText(R.string.billing_proceed_caption_subscribed)
        } else {
            proceedButton?.setText(R.string.billing_proceed_caption_not_subscribed)
        }
    }

    /**
     * Carousel mode uses spacing between items, the list mode uses dividers.
     */
    private fun updateItemDecoration(context: Context) {
        if (itemDecoration != null) {
            skuRecyclerView.removeItemDecoration(itemDecoration!!)
        }

        itemDecoration = if (billingState().isCarousel) {
            SpacingItemDecoration(context.resources.getDimension(R.dimen.side_margins_lists).toInt(), 0)
        } else {
            SkuDividerDecoration(context, 0)
        }
        skuRecyclerView.addItemDecoration(itemDecoration!!)
    }

    /**
     * Only for PLUS: when the parent product is purchased with a known sku and token, it is
     * appended to purchases, which the selection handler may pass to onSkuChosen as the owned
     * purchase.
     */
    private fun loadOwnedPurchases() {
        if (billingState().product == Product.PLUS) {
            val product = parentProduct()
            viewDisposables.add(
                paymentService.purchaseState(product)
                    .subscribeOn(mainThread())
                    .subscribe { state ->
                        if (state.isPurchased && state.sku != null && state.purchaseToken != null) {
                            billingState().purchases.add(BillingData.OwnedPurchase(state.sku, state.purchaseToken))
                        }
                    }
            )
        }
    }

    /**
     * A subscriber sees the switch hint; everyone else sees the choose and trial hints.
     */
    private fun updateHeaderHints(hasSubscription: Boolean) {
        plusSwitchHintView?.visibility = if (hasSubscription) View.VISIBLE else View.GONE
        plusChooseHintView?.visibility = if (hasSubscription) View.GONE else View.VISIBLE
        trialPeriodHintView?.visibility = if (hasSubscription) View.GONE else View.VISIBLE
    }

    /**
     * Only for PLUS: shows the upsell block when the parent product's purchase state reports an
     * upsell, with texts naming that parent product. Views are looked up per emission, and nothing
     * changes if any of them is missing.
     */
    private fun bindUpsellInfo(view: View, product: Product) {
        if (product == Product.PLUS) {
            val parentProduct = parentProduct()
            viewDisposables.add(
                paymentService.purchaseState(parentProduct)
                    .observeOn(mainThread())
                    .subscribe { state ->
                        val isUpsellAvailable = state.isUpsellAvailable
                        // The state may arrive after detaching, when requireContext below would
                        // throw.
                        if (context == null) {
                            return@subscribe
                        }

                        val productName = BillingMessages.productName(requireContext(), parentProduct)
                        val upsellInfo: View? = view.findViewById(R.id.layout_billing_upsell_info)
                        val upsellHeader: TextView? = view.findViewById(R.id.textview_billing_upsell_header)
                        val upsellInfoText: TextView? = view.findViewById(R.id.textview_billing_upsell_infotext)
                        if (upsellInfo != null && upsellInfoText != null && upsellHeader != null) {
                            upsellHeader.text =
                                getString(R.string.billing_upsell_info_header_template, productName)
                            upsellInfoText.text =
                                getString(R.string.billing_upsell_info_infotext_template, productName, productName)
                            upsellInfo.visibility = if (isUpsellAvailable) View.VISIBLE else View.GONE
                        }
                    }
            )
        }
    }

    /**
     * Without this button, selecting a SKU navigates directly. It is shown only when featureCount
     * exceeds 1 and is enabled only while a selection is stored, for example one restored when the
     * screen is shown again.
     */
    private fun setupProceedButton(view: View) {
        val button: Button = view.findViewById(R.id.button_billing_proceed) ?: return

        proceedButton = button
        if (billingState().featureCount > 1) {
            button.visibility = View.VISIBLE
            button.isEnabled = billingState().selectedSkuDetails != null
        } else {
            button.visibility = View.GONE
        }

        button.setOnClickListener {
            if (billingState().selectedSkuDetails == null) {
                return@setOnClickListener
            }
            proceedFromView(it)
        }
    }

    /**
     * Sets up a horizontal, snapping carousel if the layout has one; header, counter and
     * description follow the first visible item while scrolling and start at item 0.
     */
    private fun setupFeatureCarousel(view: View) {
        val carousel: RecyclerView = view.findViewById(R.id.recyclerview_feature_carousel) ?: return

        featureCarousel = carousel
        val features = createFeatureItems()
        val featureAdapter = FeatureCarouselAdapter(requireContext(), features)
        val margin = requireContext().resources.getDimension(R.dimen.side_margins_lists).toInt()
        carousel.addItemDecoration(SpacingItemDecoration(margin, margin))
        carousel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        carousel.adapter = featureAdapter
        CarouselSnapHelper().attachToRecyclerView(carousel)

        val header: TextView = view.findViewById(R.id.textview_carousel_header)
        val numberHeader: TextView = view.findViewById(R.id.textview_carousel_number)
        val description: TextView = view.findViewById(R.id.textview_carousel_description)

        carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = (carousel.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                updateCarouselHeader(position, features, header, numberHeader, description)
            }
        })

        updateCarouselHeader(0, features, header, numberHeader, description)

        // touching the carousel stops the automatic scrolling
        carousel.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Runs only while intercepting: clears the timer, then re-dispatches the same event,
            // which onInterceptTouchEvent now lets through because disposables is empty, so the
            // touch still scrolls the carousel.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                disposables.clear()
                rv.dispatchTouchEvent(e)
            }

            // True only while the timer is still held, so only the first touch is diverted to
            // onTouchEvent.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return disposables.size() > 0
            }
        })
    }

    /**
     * A null message restores the list and hides the error text. A message hides the list and
     * shows the text, which starts intent on tap when one is given, ignoring
     * ActivityNotFoundException. If the layout has no error view, the list stays visible even with
     * a message.
     */
    private fun showSkuError(message: String?, intent: Intent?) {
        progressIndicator.hide()

        val rootView = view ?: return
        val errorText: TextView? = rootView.findViewById(R.id.textView_billing_skuErrorMessage)
        if (errorText != null && message != null) {
            skuRecyclerView.visibility = View.GONE
            errorText.text = message
            errorText.visibility = View.VISIBLE
            if (intent != null) {
                errorText.setOnClickListener {
                    try {
                        startActivity(intent)
                    } catch (anfe: ActivityNotFoundException) {
                    }
                }
            } else {
                errorText.setOnClickListener(null)
            }
        } else {
            skuRecyclerView.visibility = View.VISIBLE
            errorText?.visibility = View.GONE
        }
    }

    /**
     * The carousel flag in billingState selects which layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (billingState().isCarousel) {
            inflater.inflate(R.layout.fragment_billing_choose_sku_carousel, container, false)
        } else {
            inflater.inflate(R.layout.fragment_billing_choose_sku, container, false)
        }

    /**
     * Stops automatic scrolling; because scrollScheduled stays true, later resumes do not restart
     * it.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        setTitle(BillingMessages.title(requireContext(), billingState().product))
        progressIndicator.show(100)

        if (billingState().product != null) {
            // clientReady emits the connected BillingClient, and the product's SKU list is then
            // processed on the main thread. A client error shows the no-products message and hides
            // the manage button.
            resumeDisposables.add(
                (paymentService as PaymentService).clientReady()
                    .observeOn(mainThread())
                    .subscribe(
                        {
                            handleSkuResult(paymentService.getSkuList(billingState().product!!), it)
                        },
                        {
                            showSkuError(getString(R.string.billing_error_message_no_products), null)
                            buttonManageSubscriptions.visibility = View.GONE
                        }
                    )
            )
        }

        trackBillingScreen()

        if (billingState().isCarousel && featureCarousel != null) {
            // refresh the carousel once the first frame has been drawn
            Handler().postDelayed(
                {
                    featureCarousel!!.adapter?.notifyDataSetChanged()
                },
                16 /* one frame @ 60 fps */
            )

            // Carousel mode hides the action bar and its up arrow.
            appCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(false)
            appCompatActivity().supportActionBar?.hide()
        }

        // Called on every resume; scrollScheduled turns repeat calls into no-ops.
        scheduleCarouselScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a product, the view is left unconfigured.
        val product = billingState().product ?: return

        progressIndicator = ProgressIndicator(
            view.findViewById(R.id.billing_sku_progress_ref),
            emptyArray<View>())

        skuRecyclerView = view.findViewById(R.id.recyclerView_billing)
        buttonManageSubscriptions = view.findViewById(R.id.button_billing_manage_subscriptions)

        setupProceedButton(view)
        setupFeatureCarousel(view)

        skuListItemAdapter = SkuListItemAdapter(
            requireContext(),
            paymentServiceProvider(),
            0,
            product,
            billingState().isCarousel
        )
        // Restores an existing selection so the highlight matches the proceed button's enabled
        // state.
        skuListItemAdapter.setSelectedSku(billingState().selectedSkuDetails?.sku)

        skuRecyclerView.adapter = skuListItemAdapter

        // Three columns until handleSkuResult sets one column per loaded item.
        setColumnCount(3)

        viewDisposables.add(
            skuListItemAdapter.selectionChanges().subscribe { skuListItem: SkuListItem ->
                if (!skuListItem.isHidden) {
                    updateProceedButtonTextFromSelection(skuListItem.sku)

                    if (billingState().featureCount > 1) {
                        // store selection and navigate to overview
                        if (proceedButton != null) {
                            updateSelection(skuListItem)
                        } else {
                            // Without a proceed button the tap both stores the SKU and navigates,
                            // unless storing left no selection.
                            billingState().setSelectedSku(skuListItem.sku)
                            if (billingState().selectedSkuDetails == null) {
                                return@subscribe
                            }
                            proceedFromView(skuRecyclerView)
                        }
                    } else {
                        // prefer an owned subscription over an owned purchase of the parent product
                        val purchase = if (billingState().purchases.isNotEmpty())
                            billingState().purchases[0] else null
                        // With one subscription and one parent purchase, the subscription is
                        // passed; with neither, null is passed.
                        val ownedPurchase = if (billingState().subscriptions.isNotEmpty())
                            billingState().subscriptions[0] else purchase

                        onSkuChosen(skuListItem.sku, ownedPurchase)
                    }
                }
            }
        )

        // Track billing errors, at most one per 100ms
        viewDisposables.add(
            billingEvents()
                .sample(100, TimeUnit.MILLISECONDS)
                .observeOn(mainThread())
                .subscribe { tuple ->
                    analytics().track("billing_error", null, tuple.second, null, null)
                }
        )

        // Clicking on manage subscriptions triggers the browser to open.
        buttonManageSubscriptions.setOnClickListener {
            try {
                analytics().track("billing_manage")
                val intent = Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/account/subscriptions"))
                startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                // Whoops! For some reason could not open the url.
            }
        }

        // Optional button that opens a web page the same way as the manage button.
        val charityButton : Button? = view.findViewById(R.id.button_billing_charity)
        charityButton?.setOnClickListener {
            Timber.d("ButtonCharity")
            try {
                analytics().track("billing_charity")
                val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://link.example/charity"))
                startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                // Whoops! For some reason could not open the url.
            }
        }

        // Both calls do something only for PLUS and rely on parentProduct.
        bindUpsellInfo(view, product)

        loadOwnedPurchases()

        // These views are first read by updateHeaderHints from handleSkuResult, which runs after
        // onResume, so assigning them last here is early enough.
        plusSwitchHintView = view.findViewById(R.id.textview_billing_header_plus_switch_hint)
        plusChooseHintView = view.findViewById(R.id.textview_billing_header_plus_choose_hint)
        trialPeriodHintView = view.findViewById(R.id.textview_billing_header_trial_period_hint)
    }

    override fun onPurchasesUpdated() {
    }
}
