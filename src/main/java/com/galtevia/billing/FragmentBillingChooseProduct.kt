/*
 * Shows the product choice screen of the billing flow. onCreate reads the "product" argument and
 * initializes the shared flow view model. onCreateView picks a carousel or plain layout from that
 * model, and onViewCreated wires the product list, the optional feature carousel and the purchase,
 * manage and contact buttons. Subscriptions made in onViewCreated go into stopDisposables, the
 * connection-status chain started in onResume goes into pauseDisposables, and the 3-second polling
 * goes into this class's own disposables, which onPause clears together with priceLoadStarted.
 * Selection, purchase events and polling results come back to this fragment through consumer
 * objects that are handed the fragment itself.
 */
package com.galtevia.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.UpsellNoteConsumer
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.Product
import com.galtevia.service.AnalyticsScreen
import dispatch.DispatchState
import app.dispatch4.MultiActionHandler
import events.PurchaseEventConsumer
import galtevia.dispatch.TaggedHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.sentry.clientreport.SystemBarsPaddingListener
import java.util.Locale
import java.util.concurrent.TimeUnit
import billing.PaymentServiceImpl as BillingManager
import ui.ProgressIndicator
import unnamed.ListDividerDecoration
import widgets.CarouselSnapHelper
import timber.log.Timber

/**
 * Uses billingFlowViewModel, the services, setTitle and the stopDisposables and pauseDisposables
 * collections inherited through BillingFragmentBase.
 */
class FragmentBillingChooseProduct : BillingFragmentBase() {

    /**
     * Assigned in onViewCreated only when the view model has a product. onResume checks
     * isInitialized before showing it, while showMessage uses it without that check.
     */
    lateinit var progressIndicator: ProgressIndicator

    lateinit var productRecyclerView: RecyclerView
    /**
     * Built in onViewCreated, with selectedProductId set before refresh so the first binding can
     * already mark the current selection.
     */
    lateinit var productListItemAdapter: ProductListAdapter

    /**
     * The decoration last added by setupProductGrid, kept so the next call can remove it instead
     * of stacking a second one.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    lateinit var buttonManageSubscriptions: Button

    var headerView: View? = null
    var emptyStateView: View? = null

    /**
     * Non-null only when the inflated layout contains list_item_carousel. onResume then also needs
     * isCarousel before it schedules a RefreshAdapterTask.
     */
    var carouselRecyclerView: RecyclerView? = null

    var placeholderView: View? = null
    /**
     * Hidden when the flow has at most one product. Otherwise it is enabled only once selected
     * product details exist.
     */
    var purchaseButton: Button? = null

    /**
     * Set once onResume has created the 3-second polling subscription. It is reset in onPause,
     * when that subscription is cleared.
     */
    var priceLoadStarted = false

    /**
     * Holds only the polling subscription from onResume. onPause uses clear rather than dispose,
     * so the same container still accepts the subscription added on the next resume.
     */
    val disposables = CompositeDisposable()

    // Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val bundle = requireArguments()
        // Makes the Bundle unparcel its contents with this module's class loader.
        bundle.classLoader = FragmentBillingChooseProductArgs::class.java.classLoader
        // A missing key gives null here, and a null or unknown name leaves the view model
        // uninitialized by this call.
        val productArg = if (bundle.containsKey("product")) bundle.getString("product") else null
        val args = FragmentBillingChooseProductArgs(productArg).product
        // Product.getInstance may return null. In that case initialize is skipped, and
        // onViewCreated and onResume then see whatever product the view model already holds.
        Product.getInstance(args)?.let {
            billingFlowViewModel.initialize(it, authorizationService.isLoggedIn())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout chosen here must match onViewCreated. When list_item_carousel is present, it
        // force-unwraps feature_text, feature_index and feature_description, and when isCarousel
        // is set it force-unwraps buttons_layout.
        val view = if (billingFlowViewModel.isCarousel) {
            inflater.inflate(R.layout.fragment_billing_choose_product_carousel, container, false)
        } else {
            inflater.inflate(R.layout.fragment_billing_choose_product, container, false)
        }

        return view
    }

    override fun setupViews() {
        (mainActivity as? BillingCallback)?.let {
            (it as ActivityBilling).finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything below runs only when the view model has a product. showMessage and
        // setupProductGrid read lateinit fields that are set only here, so they must not run when
        // there is no product.
        billingFlowViewModel.product?.also { product ->
            val progressContainer = view.findViewById<View>(R.id.container_progress)
            progressIndicator = ProgressIndicator(progressContainer)
            productRecyclerView = view.findViewById(R.id.list_item_products)
            buttonManageSubscriptions = view.findViewById(R.id.button_manage_subscriptions)

            view.findViewById<Button>(R.id.button_purchase_product)?.let {
                purchaseButton = it
                // Example: with two products and nothing selected, the button is shown but
                // disabled. With one product, it is gone.
                if (billingFlowViewModel.productCount > 1) {
                    it.visibility = View.VISIBLE
                    it.isEnabled = billingFlowViewModel.selectedProductDetails != null
                } else {
                    it.visibility = View.GONE
                }

                // The click listener is attached even when the button is gone, so showing the
                // button later needs no extra wiring.
                it.setOnClickListener { button -> navigateToPurchase(button) }
            }

            view.findViewById<RecyclerView>(R.id.list_item_carousel)?.also { carousel ->
                carouselRecyclerView = carousel
                // The region flag picks a six-feature list or a nine-feature list. The size drives
                // the index text, so the first feature reads "1/6" in the region and "1/9"
                // elsewhere.
                val items = if (GalteviaApplication.isPnwRegion) {
                    listOf(
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_listing_title),
                            getString(R.string.billing_main_feature_listing_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_stations),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_adfree_title),
                            getString(R.string.billing_main_feature_adfree_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_adfree),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_compatibility_title),
                            getString(R.string.billing_main_feature_compatibility_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_compatibility),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_radar_title),
                            getString(R.string.billing_main_feature_radar_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_radar),
                        ),
                        FeatureListItemAdapter.Feature(
                            requireContext().getString(R.string.billing_main_feature_otherapps_title),
                            getString(R.string.billing_main_feature_otherapps_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_other),
                        ),
                        FeatureListItemAdapter.Feature(
                            requireContext().getString(R.string.billing_main_feature_rating_title),
                            getString(R.string.billing_main_feature_rating_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_heart),
                        ),
                    )
                } else {
                    listOf(
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_listing_title),
                            getString(R.string.billing_main_feature_listing_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_stations),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_range_title),
                            getString(R.string.billing_main_feature_range_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_distance),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_adfree_title),
                            getString(R.string.billing_main_feature_adfree_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_adfree),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_compatibility_title),
                            getString(R.string.billing_main_feature_compatibility_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_compatibility),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_forecasts_title),
                            getString(R.string.billing_main_feature_forecasts_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_cloud),
                        ),
                        FeatureListItemAdapter.Feature(
                            requireContext().getString(R.string.billing_main_feature_otherapps_title),
                            getString(R.string.billing_main_feature_otherapps_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_other),
                        ),
                        FeatureListItemAdapter.Feature(
                            requireContext().getString(R.string.billing_main_feature_rating_title),
                            getString(R.string.billing_main_feature_rating_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_heart),
                        ),
                        FeatureListItemAdapter.Feature(
                            getString(R.string.billing_main_feature_marine_title),
                            getString(R.string.billing_main_feature_marine_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_waves),
                        ),
                        FeatureListItemAdapter.Feature(
                            requireContext().getString(R.string.main_satellite),
                            requireContext().getString(R.string.billing_main_feature_satellite_message),
                            ContextCompat.getDrawable(requireContext(), R.drawable.billing_feat_satellite_imagery),
                        ),
                    )
                }

                val adapter = FeatureListItemAdapter(
                    requireContext(),
                    items,
                )

                // The same margin is passed as both spacing arguments here, while setupProductGrid
                // passes 0 as the second one.
                val spacing = requireContext().resources.getDimension(R.dimen.billing_item_margin).toInt()
                carousel.addItemDecoration(
                    SpacingItemDecoration(
                        spacing,
                        spacing,
                    ),
                )

                // A horizontal layout in normal order; the snap helper below works with this
                // scrolling direction.
                carousel.layoutManager =
                    LinearLayoutManager(carousel.context, LinearLayoutManager.HORIZONTAL, false)
                carousel.adapter = adapter

                // Attached after the adapter and layout manager are set, so snapping applies to
                // the populated list.
                CarouselSnapHelper().attachToRecyclerView(carousel)

                val featureTitle = view.findViewById<TextView?>(R.id.feature_text)
                val featureIndex = view.findViewById<TextView?>(R.id.feature_index)
                val featureMessage = view.findViewById<TextView?>(R.id.feature_description)

                // Receives the same items and text views as the bindFeature call below, so both
                // update the same three labels.
                carousel.addOnScrollListener(
                    ProductScrollListener(
                        carousel,
                        this,
                        items,
                        featureTitle,
                        featureIndex,
                        featureMessage,
                    ),
                )

                // Shows the first feature before any scroll, for example "1/6" with the region
                // list. The force-unwraps make a carousel layout without these three text views
                // throw here.
                bindFeature(0, items, featureTitle!!, featureIndex!!, featureMessage!!)

                carousel.addOnItemTouchListener(BillingTouchListener(this, 0))
            }

            // isCarousel is passed in so the adapter can bind items to match the chosen layout.
            productListItemAdapter = ProductListAdapter(
                requireContext(),
                remoteConfigService,
                product,
                billingFlowViewModel.isCarousel,
            ).also { adapter ->
                adapter.selectedProductId = billingFlowViewModel.selectedProductDetails?.productId
                adapter.refresh()
            }

            productRecyclerView.adapter = productListItemAdapter
            // Uses three columns. It must run after productRecyclerView is assigned, because
            // setupProductGrid reads it directly.
            setupProductGrid(3)
            // observe the product selection in the list
            val productSelectionDisposable = productListItemAdapter.selectedProductObservable
                .subscribe(ProductSelectionConsumer(this, product))

            // Kept in stopDisposables so the selection subscription does not outlive the view's
            // lifetime handled by the base class.
            stopDisposables.add(productSelectionDisposable)

            // Debounce delivers an event only after 100 ms pass without a newer one. A burst of
            // purchase events therefore reaches the consumer once, as its last event, on the main
            // thread.
            purchaseEvents
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseEventConsumer(this, 8))
                .also {
                    stopDisposables.add(it)
                }

            buttonManageSubscriptions.setOnClickListener {
                // Casts the clicked view's context to Activity, which holds only while this
                // fragment's views are inflated with an Activity context.
                PlayMarketClient.activityNavigate(
                    it.context as Activity,
                    paymentService.subscriptionsInterface,
                )
            }

            // The contact button is optional in the layouts, so the safe call skips wiring when it
            // is absent.
            view.findViewById<Button>(R.id.button_contact)?.setOnClickListener {
                ContactFormSender.prepareAndStart(
                    requireActivity(),
                    ContactType.ERROR,
                    category = "Payment",
                )
            }

            // For PLUS, observes the other product: SUPPORTER in the region and ADFREE elsewhere.
            // The cast throws ClassCastException if paymentService is not a BillingManager.
            if (product == Product.PLUS) {
                val otherProduct =
                    if (GalteviaApplication.isPnwRegion) Product.SUPPORTER else Product.ADFREE
                (paymentService as BillingManager).observeProduct(otherProduct)
                    .subscribe(UpsellNoteConsumer(this, otherProduct, view, 5))
                    .also {
                        stopDisposables.add(it)
                    }
            }

            // Subscribes a second time to the same other product, this time feeding
            // PurchaseInfoCollector. Both subscriptions are released through stopDisposables.
            if (billingFlowViewModel.product == Product.PLUS) {
                val otherProduct =
                    if (GalteviaApplication.isPnwRegion) Product.SUPPORTER else Product.ADFREE
                (paymentService as BillingManager).observeProduct(otherProduct)
                    .subscribe(PurchaseInfoCollector(this))
                    .also {
                        stopDisposables.add(it)
                    }
            }

            headerView = view.findViewById(R.id.header_layout)
            emptyStateView = view.findViewById(R.id.empty_state_view)
            placeholderView = view.findViewById(R.id.placeholder_view)

            // Only the carousel layout applies system-bar insets to its buttons, and there
            // buttons_layout must exist because of the force-unwrap.
            if (billingFlowViewModel.isCarousel) {
                val buttonsLayout = view.findViewById<View>(R.id.buttons_layout)!!
                ViewCompat.setOnApplyWindowInsetsListener(buttonsLayout, SystemBarsPaddingListener(17))
            }
        }
    }

    /**
     * Goes to the biller when the user is logged in, and to sign-in otherwise. findNavController
     * throws IllegalStateException when no NavController is attached, and navigate throws
     * IllegalArgumentException for an unreachable destination. Both are only logged, so the click
     * then does nothing.
     */
    fun navigateToPurchase(view: View) {
        try {
            if (authorizationService.isLoggedIn()) {
                Navigation.findNavController(view).navigate(R.id.navigation_billing_biller, null, null)
            } else {
                Navigation.findNavController(view).navigate(R.id.navigation_billing_signin, null, null)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    /**
     * A positive column count gives a grid; zero or a negative count gives a vertical list. The
     * method returns early when the fragment has no context, for example after it is detached.
     */
    fun setupProductGrid(columns: Int) {
        val context = context ?: return

        if (columns > 0) {
            productRecyclerView.layoutManager = GridLayoutManager(context, columns)
        } else {
            productRecyclerView.layoutManager = LinearLayoutManager(context)
        }

        // Removing the previous decoration first keeps repeated calls from adding spacing or
        // dividers twice.
        itemDecoration?.also { productRecyclerView.removeItemDecoration(it) }

        // The carousel layout gets margin spacing with 0 as the second value, and the plain layout
        // gets list dividers.
        val decoration = (
            when (billingFlowViewModel.isCarousel) {
                true -> SpacingItemDecoration(
                    context.resources.getDimension(
                        R.dimen.billing_item_margin,
                    ).toInt(),
                    0,
                )
                false -> ListDividerDecoration(context)
            }
            )

        itemDecoration = decoration

        productRecyclerView.addItemDecoration(decoration)
    }

    /**
     * Hides the progress and shows [message] instead of the product list. A click on the
     * message starts [intent] if one is given. Without a message the product list is shown.
     */
    fun showMessage(intent: Intent?, message: String?) {
        // The indicator is hidden before the view check, so it hides even when the view is already
        // gone.
        progressIndicator.hide("PROGRESS_KEY_LOAD")
        val rootView = view ?: return
        val messageView = rootView.findViewById<TextView?>(R.id.text_message)
        // A missing text_message view and a null message both fall through to showing the product
        // list.
        if (messageView != null && message != null) {
            productRecyclerView.visibility = View.GONE
            messageView.text = message
            messageView.visibility = View.VISIBLE
            if (intent != null) {
                // Clicking the message starts the given intent; with no intent, any earlier
                // listener is removed below.
                messageView.setOnClickListener { startActivity(intent) }
            } else {
                messageView.setOnClickListener(null)
            }
        } else {
            productRecyclerView.visibility = View.VISIBLE
            messageView?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears only the polling subscription, so onResume starts it again.
        disposables.clear()
        // Reset so that the next onResume creates the polling subscription again.
        priceLoadStarted = false
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // A null product gives an empty title rather than a fallback string.
        val title = when (billingFlowViewModel.product) {
            Product.SUPPORTER -> ContextCompat.getString(context, R.string.billing_supporter_title)
            Product.ADFREE -> ContextCompat.getString(context, R.string.billing_adfree_title)
            Product.PLUS -> ContextCompat.getString(context, R.string.billing_plus_title)
            null -> ""
        }

        setTitle(title)

        // Guarded because progressIndicator exists only when onViewCreated found a product. The
        // key matches the one showMessage hides.
        if (::progressIndicator.isInitialized) progressIndicator.show(300, "PROGRESS_KEY_LOAD")

        // Each resume starts a new connection-status chain for the current product and keeps it in
        // pauseDisposables.
        billingFlowViewModel.product?.also { product ->
            val billingManager = paymentService as BillingManager
            billingManager.connectionStatus
                .flatMap(DispatchState(5, this, product))
                .subscribe(
                    MultiActionHandler(this, product, 5, false),
                    BillingResultConsumer(this, 0),
                )
                .also {
                    pauseDisposables.add(it)
                }
        }

        // Tracking of events
        "Billing/${billingFlowViewModel.product}".let {
            // Produces a screen name such as "Billing/PLUS", or "Billing/null" when there is no
            // product.
            analyticsService.logScreenView(activity, it, AnalyticsScreen.BILLING.screenInfo, null)
        }

        // Produces event names such as "billing_choose_carousel_ADFREE" or "billing_choose_PLUS".
        val track = if (billingFlowViewModel.isCarousel) {
            "billing_choose_carousel_${billingFlowViewModel.product}"
        } else {
            "billing_choose_${billingFlowViewModel.product}"
        }

        analyticsService.logEvent(track)

        if (billingFlowViewModel.isCarousel && carouselRecyclerView != null) {
            // Posted 16 ms later on the main looper, so the refresh runs after the current frame.
            // The task holds this fragment.
            Handler(Looper.getMainLooper()).postDelayed(RefreshAdapterTask(this), 16)
        }

        // started once per resume (onPause stops it), repeats every 3 seconds
        if (!priceLoadStarted) {
            // With interval(3000, 3000), the first tick comes after 3 s and then one every 3 s.
            // Ticks run on RxJava's computation scheduler, so the map step runs there, and results
            // switch to the main thread before the consumer.
            Observable
                .interval(3000, 3000, TimeUnit.MILLISECONDS)
                .map(TaggedHandler(this, 9))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillingResultConsumer(this, 1))
                .also {
                    disposables.add(it)
                }
            // Set right after subscribing, so another onResume before onPause does not start a
            // second poll.
            priceLoadStarted = true
        }
    }

    companion object {
        /**
         * Shows the feature at the given position of the items list in the given TextViews.
         * Nothing happens if the position is out of bounds.
         *
         * @param position The index of the feature to show.
         * @param items The list of features to choose from.
         * @param titleView The TextView to display the feature title.
         * @param indexView The TextView to display the feature index.
         * @param messageView The TextView to display the feature description.
         */
        fun bindFeature(
            position: Int,
            items: List<FeatureListItemAdapter.Feature>,
            titleView: TextView,
            indexView: TextView,
            messageView: TextView,
        ) {
            // Out-of-range positions leave the views unchanged. For example, position 6 with six
            // items does nothing, while position 5 shows "6/6".
            if (position in items.indices) {
                val shownFeature = items[position]
                // The label is passed to setText as given by the Feature.
                titleView.setText(shownFeature.label)

                // position of the shown feature and total number of features
                indexView.text = String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    position + 1,
                    items.size,
                )

                // description text belonging to the feature
                messageView.setText(shownFeature.description)
            }
        }
    }
}
