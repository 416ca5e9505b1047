/*
 * Checkout screen for one product plan: it shows the plan's purchasable items, its fine print and,
 * in the plus-offer layout, an auto-advancing feature carousel. onCreate takes its dependencies
 * from the application component, resolves the shared billing view model and stores the plan named
 * by the "product" argument in it. onCreateView picks the layout from that view model, so onCreate
 * must run first. onViewCreated fills the views, builds the product list and subscribes to click,
 * debounce and downgrade streams. onResume sets the title, subscribes to the view model's loading,
 * purchase and item-detail streams and starts a repeating carousel timer, which onPause stops.
 */
package com.galtevia.billing;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.AndroidSchedulers;
import unnamed.AppComponent;
import unnamed.ArgumentChecks;
import unnamed.BillingFlowViewModelFactory;
import unnamed.BillingListAdapter;
import unnamed.CarouselPageChangeListener;
import unnamed.CarouselScrollRunnable;
import unnamed.CarouselSnapHelper;
import unnamed.CheckoutClickListener;
import unnamed.CheckoutScrollListener;
import unnamed.CheckoutStateConsumer;
import unnamed.ClassReference;
import unnamed.ConfigStore;
import unnamed.CrashReporter;
import unnamed.DataRepository;
import unnamed.DebounceConsumer;
import unnamed.DebouncedSource;
import unnamed.DowngradeEntitlementConsumer;
import unnamed.EntitlementFilter;
import unnamed.EntitlementsCache;
import unnamed.ErrorReporter;
import unnamed.EventEmitter;
import unnamed.EventSubject;
import unnamed.ExperimentFlags;
import unnamed.FeatureFlags;
import unnamed.FeatureIndexConsumer;
import unnamed.FeatureIndexMapper;
import unnamed.HintService;
import unnamed.HintSource;
import unnamed.IntervalStream;
import unnamed.ItemDecorationBase;
import unnamed.LazyProviders;
import unnamed.ListDividerDecoration;
import unnamed.LocationRepository;
import unnamed.PremiumViewModel;
import unnamed.Pricing;
import unnamed.ProductPlan;
import unnamed.ProductPlanLookup;
import unnamed.ProductRepository;
import unnamed.ProductSelectionConsumer;
import ui.ProgressIndicator;
import unnamed.PurchaseHolder;
import unnamed.PurchaseUpdateConsumer;
import unnamed.Reflection;
import unnamed.ReplaySubject;
import unnamed.ResourceHolder;
import unnamed.ResourceStrings;
import unnamed.SchedulerPool;
import unnamed.ScreenType;
import unnamed.SettingsStore;
import unnamed.SkuDetailsConsumer;
import unnamed.SkuDetailsState;
import unnamed.SpacingItemDecoration;
import unnamed.SpotCacheRepository;
import unnamed.SpotRepository;
import unnamed.Subscriptions;
import unnamed.SyncManager;
import unnamed.SyncScheduler;
import unnamed.TaskDispatcher;
import unnamed.ValueStore;
import unnamed.ViewCompat;
import unnamed.ViewExtensions;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelResolver;
import unnamed.WarningAdapter;
import unnamed.WeatherWarningApi;
import unnamed.WindDataSource;

/**
 * Gives an overview of all available in app products and lets the user choose one to buy.
 */

public final class FragmentCheckout extends EventEmitter {

    /**
     * Set only in onCreate, and only when the application component exists; otherwise it stays
     * null when the ViewModelResolver is built.
     */
    public BillingFlowViewModelFactory billingFlowViewModelFactory;

    /**
     * Resolved in onCreate from the activity's ViewModelStore, not the fragment's, so it lives as
     * long as the activity's store; every other lifecycle method reads it and assumes it is
     * already set.
     */
    public PremiumViewModel billingFlowViewModel;
    /**
     * Built in onViewCreated. onResume shows it and showSkuError hides it, both under the key
     * "PROGRESS_KEY_LOAD"; the two keys must stay equal or the indicator is never hidden.
     */
    public ProgressIndicator progressIndicator;

    /**
     * Holds the item-detail list copied from the view model and publishes item clicks through
     * productClicks.
     */
    public BillingListAdapter productListItemAdapter;


    /**
     * Assigned in onViewCreated only when a plan is set; setupProductLayout and showSkuError use
     * it without a null check.
     */
    public RecyclerView productRecyclerView;
    public ItemDecorationBase itemDecoration;
    /**
     * Looked up in onViewCreated; in the plus-offer layout it also gets a window-insets listener.
     */
    public View overlayView;

    /**
     * Visible only when the user already holds an entitlement for the plan being shown (see
     * onResume).
     */
    public Button buttonManageSubscriptions;
    /**
     * Non-null only when the inflated layout contains the feature carousel; onResume checks this
     * before it posts the carousel scroll.
     */
    public RecyclerView featureCarouselView;
    /**
     * Events pushed into this subject reach DebounceConsumer through the debounced, main-thread
     * chain set up in onViewCreated.
     */
    public final ReplaySubject debounceSubject = new ReplaySubject();

    /**
     * Keeps onResume from starting a second interval timer while one is still running; onPause
     * clears it after disposing the timer.
     */
    public boolean featureTimerStarted;

    /**
     * Holds only the carousel timer subscription; onPause clears it, while the other subscriptions
     * live in the resume and view scopes.
     */
    public final Subscriptions disposables = new Subscriptions((byte) 0);

    public final PremiumViewModel getBillingFlowViewModel() {
        return billingFlowViewModel;
    }

    /**
     * Resolves all dependencies before the view exists, because onCreateView already asks the view
     * model which layout to use.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the component is null, every dependency field below stays unassigned, and so does
        // the view-model factory.
        AppComponent component = getApp().getComponents().appComponent;
        if (component != null) {
            spotRepository = (SpotRepository) component.spotRepositoryProvider.get();
            settingsStore = (SettingsStore) component.settingsStoreProvider.get();
            configStore = (ConfigStore) component.configStoreProvider.get();
            dataRepository = (DataRepository) component.dataRepositoryProvider.get();
            cachedDataRepository = (DataRepository) component.cachedDataRepositoryProvider.get();
            syncManager = (SyncManager) component.syncManagerProvider.get();
            locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
            productRepository = (ProductRepository) component.productRepositoryProvider.get();
            component.userSignOutProvider.get();
            lazyWarningService = LazyProviders.lazy(component.warningServiceProvider);
            lazyDataSource = LazyProviders.lazy(component.dataSourceProvider);
            pricing = (Pricing) component.pricingProvider.get();
            entitlementsCache = (EntitlementsCache) component.entitlementsCacheProvider.get();
            experimentFlags = (ExperimentFlags) component.experimentFlagsProvider.get();
            hintService = (HintService) component.hintServiceProvider.get();
            syncScheduler = (SyncScheduler) component.syncSchedulerProvider.get();
            userStore = (ValueStore) component.userStoreProvider.get();
            appStore = (ValueStore) component.appStoreProvider.get();
            lazyLookup = LazyProviders.lazy(component.lookupProvider);
            crashReporter = (CrashReporter) component.crashReporterProvider.get();
            component.converterProvider.get();
            windDataSource = (WindDataSource) component.windDataSourceProvider.get();
            spotCacheRepository = (SpotCacheRepository) component.spotCacheRepositoryProvider.get();
            weatherWarningApi = (WeatherWarningApi) component.weatherWarningApiProvider.get();
            purchaseHolder = (PurchaseHolder) component.purchaseHolderProvider.get();
            hintSource = (HintSource) component.hintSourceProvider.get();
            component.bitmapConsumerProvider.get();
            component.thumbnailConsumerProvider.get();
            component.iconConsumerProvider.get();
            resourceHolder = (ResourceHolder) component.resourceHolderProvider.get();
            featureFlags = (FeatureFlags) component.featureFlagsProvider.get();
            taskDispatcher = (TaskDispatcher) component.taskDispatcherProvider.get();
            component.markerListenerProvider.get();
            component.expiryProvider.get();
            lazyCombiner = LazyProviders.lazy(component.combinerProvider);
            this.billingFlowViewModelFactory = (BillingFlowViewModelFactory) component.billingFlowViewModelFactoryProvider.get();
        }

        FragmentActivity activity = requireActivity();
        // The resolver is bound to the activity's store, so this fragment and others in the same
        // activity get the same view-model instance.
        ViewModelResolver viewModelResolver = new ViewModelResolver(activity.getViewModelStore(),
                billingFlowViewModelFactory, ViewModelDefaults.defaultExtras(activity));
        // A null qualified name means a local or anonymous class; that case falls through to the
        // failure call below.
        ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(PremiumViewModel.class);
        String viewModelClassName = viewModelClass.getQualifiedName();
        if (viewModelClassName != null) {
            // The key uses the same format as ViewModelProvider's default key, so this lookup
            // returns the instance that a plain ViewModelProvider get for the class would return.
            billingFlowViewModel = (PremiumViewModel) viewModelResolver.getViewModel(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelClassName));

            Bundle arguments = requireArguments();
            // Setting the class loader before reading lets the bundle unparcel values with the
            // classes of this package.
            arguments.setClassLoader(FragmentCheckoutArgs.class.getClassLoader());
            // A missing "product" key gives null, which is then passed on to FragmentCheckoutArgs.
            String product = arguments.containsKey("product") ? arguments.getString("product") : null;
            String productId = new FragmentCheckoutArgs(product).getProduct();
            ProductPlan plan = ProductPlanLookup.fromId(productId);

            // When the id maps to no plan, the view model keeps whatever plan it already held,
            // which may be none.
            if (plan != null) {
                getBillingFlowViewModel().setProductPlanToBuy(plan);
            }
            // Returning here skips the failure below, which is reached only when the class has no
            // qualified name.
            return;
        }
        ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The plus-offer layout holds the feature carousel; the plain layout shows only the
        // product list and the fine print.
        if (getBillingFlowViewModel().isPlusOffer()) {
            return inflater.inflate(R.layout.fragment_checkout_carousel, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_checkout, container, false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disposes the carousel timer, so no feature-index ticks arrive while the screen is
        // paused.
        disposables.clear();
        // Reset after the timer is disposed, so the next onResume builds a new one.
        featureTimerStarted = false;
    }

    /**
     * Subscriptions made here go into the resume scope, except the carousel timer, which goes into
     * disposables so onPause can stop it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String productTitle;
        Context context = requireContext();
        ProductPlan productPlan = getBillingFlowViewModel().productPlanToBuy;
        // ADFREE, SUPPORTER and PLUS each map to a title string; with no plan the title is empty,
        // and any other constant is reported and ends onResume before any subscription is made.
        if (productPlan != null) {
            switch (productPlan) {
                case ADFREE:
                    productTitle = ResourceStrings.getString(context, R.string.generic_remove_ads);
                    break;
                case SUPPORTER:
                    productTitle = ResourceStrings.getString(context, R.string.billing_supporter_title);
                    break;
                case PLUS:
                    productTitle = ResourceStrings.getString(context, R.string.product_name_galtevia_plus);
                    break;
                default:
                    ErrorReporter.reportUnexpectedBranch();
                    return;
            }
        } else {
            productTitle = "";
        }
        setToolbarTitle(productTitle);

        // The loading, purchase and item-detail observers below are all added to this scope, which
        // ties their disposal to the scope rather than to onPause.
        Subscriptions resumeSubscriptions = resumeScope.subscriptions;

        // Loading-state changes go to CheckoutStateConsumer; this stream has no observeOn, so
        // events arrive on whatever thread the subject emits on.
        Observable skuListLoadingStates = (EventSubject) getBillingFlowViewModel().skuListLoadingState.subject;
        LambdaObserver skuListLoadingObserver = new LambdaObserver(new CheckoutStateConsumer(this, (byte) 12),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        skuListLoadingStates.subscribe(skuListLoadingObserver);
        resumeSubscriptions.add(skuListLoadingObserver);

        // Purchase results go to PurchaseUpdateConsumer; like the loading stream, no thread switch
        // is applied here.
        Observable purchaseUpdates = (EventSubject) getBillingFlowViewModel().purchaseUpdateStatus.subject;
        LambdaObserver purchaseUpdateObserver = new LambdaObserver(new PurchaseUpdateConsumer(this, (byte) 16),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        purchaseUpdates.subscribe(purchaseUpdateObserver);
        resumeSubscriptions.add(purchaseUpdateObserver);

        ProductPlan planToBuy = getBillingFlowViewModel().productPlanToBuy;
        if (planToBuy != null) {
            // The cached entitlements value may not be loaded yet; an empty set stands in for it,
            // so findByProduct always has an object to call.
            PlayStoreEntitlements entitlements = (PlayStoreEntitlements) getStore().billingState.playStoreEntitlements.value;
            if (entitlements == null) {
                entitlements = PlayStoreEntitlements.createEmpty();
            }
            final PlayStoreEntitlement existing = entitlements.findByProduct(planToBuy);

            // Shows the manage-subscriptions button only when an entitlement already exists for
            // this plan; it relies on onViewCreated having assigned the button.
            ViewExtensions.setVisible(buttonManageSubscriptions, existing != null);

            // Uses the same key that showSkuError later hides.
            progressIndicator.show(300, "PROGRESS_KEY_LOAD");

            // Item-detail updates are moved to the main thread because the consumer updates views;
            // the plan is passed along so the consumer knows which product is being offered.
            Observable skuDetailsUpdates = ((EventSubject) getBillingFlowViewModel().skuDetailsUpdateStatus.subject)
                    .observeOn(AndroidSchedulers.mainThread());
            LambdaObserver skuDetailsObserver = new LambdaObserver(new SkuDetailsConsumer(this, planToBuy, (byte) 18),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            skuDetailsUpdates.subscribe(skuDetailsObserver);
            resumeSubscriptions.add(skuDetailsObserver);
        }

        // String concatenation of the enum gives, for example, "Billing_PLUS", and "Billing_null"
        // when no plan is set.
        String billingFragmentName = "Billing_" + getBillingFlowViewModel().productPlanToBuy;
        getAnalytics().trackScreen(getActivity(), billingFragmentName, ScreenType.BILLING, null);


        // Posts the carousel scroll 100 ms later on the main looper, so it runs after this resume
        // pass has finished.
        if (getBillingFlowViewModel().isPlusOffer() && featureCarouselView != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new CarouselScrollRunnable(this, (byte) 16), 100L);
        }

        // start feature timer after a delay
        if (!featureTimerStarted) {
            // The first tick comes 3000 ms after resume and then one every 3000 ms, on a
            // background scheduler; results are moved to the main thread below before any view is
            // touched.
            IntervalStream timer = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS, SchedulerPool.background);

            Observable featureIndexes = new DebouncedSource(timer, new FeatureIndexMapper(this, (byte) 11), (byte) 6)
                    .observeOn(AndroidSchedulers.mainThread());
            LambdaObserver featureIndexObserver = new LambdaObserver(new FeatureIndexConsumer(this, (byte) 14),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            featureIndexes.subscribe(featureIndexObserver);
            // Kept in disposables rather than the resume scope, so onPause disposes it directly.
            disposables.add(featureIndexObserver);
            featureTimerStarted = true;
        }
    }

    /**
     * Static so that the carousel scroll listener can call it with its own list and text views. An
     * index outside 0 to size-1 does nothing; for example, i = 2 with 9 features shows the third
     * feature and the counter "3/9". The default locale decides how the digits are rendered.
     */
    public static void showFeatureAt(int i, List<FeatureListItemAdapter.Feature> features, TextView header, TextView number, TextView description) {
        if ((i >= 0) && (i < features.size())) {

            FeatureListItemAdapter.Feature feature = features.get(i);

            // update texts
            header.setText(feature.getTitle());
            number.setText(String.format(Locale.getDefault(), "%d/%d", i + 1, features.size()));
            description.setText(feature.getDescription());
        }

    }

    /**
     * Everything is done only when a plan is set; with no plan, the progress indicator, list,
     * overlay and button fields stay null, and the unknown-plan branch below returns with them
     * still null.
     */
    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

        ProductPlan productPlan = getBillingFlowViewModel().productPlanToBuy;

        if (productPlan != null) {
            // Fine-print links exist only in some layouts, so each one is null-checked before a
            // listener is attached.
            View termsAndConditionsView = view.findViewById(R.id.textview_billing_terms_and_conditions);
            if (termsAndConditionsView != null) {
                termsAndConditionsView.setOnClickListener(new CheckoutClickListener(this, (byte) 2));
            }
            View privacyPolicyView = view.findViewById(R.id.textview_billing_privacy_policy);
            if (privacyPolicyView != null) {
                privacyPolicyView.setOnClickListener(new CheckoutClickListener(this, (byte) 3));
            }

            Context context = requireContext();

            String productName;
            // The product name fills the placeholders of the three fine-print strings below.
            switch (productPlan) {
                case PLUS:
                    productName = ResourceStrings.getString(context, R.string.product_name_galtevia_plus);
                    break;
                case SUPPORTER:
                    productName = ResourceStrings.getString(context, R.string.product_name_supporter);
                    break;
                case ADFREE:
                    productName = ResourceStrings.getString(context, R.string.generic_remove_ads);
                    break;
                default:
                    ErrorReporter.reportUnexpectedBranch();
                    return;
            }
            // These text views are optional because the two checkout layouts do not share all of
            // them.
            TextView textView_billing_autorenewal_description = view.findViewById(R.id.textview_subheader_billing_autorenew);
            String fineprint = getResources().getString(R.string.billing_fine_print_auto_renewal_header, productName);

            TextView textViewTos = view.findViewById(R.id.textview_infotext_billing_tos);
            String termsAndConditions = getResources().getString(R.string.billing_fine_print_terms_and_conditions_description, productName);

            TextView textViewBillingPlatform = view.findViewById(R.id.textview_infotext_billing_platform);
            String description = getResources().getString(R.string.billing_fine_print_platform_description_android, productName);
            try {
                if (textView_billing_autorenewal_description != null) {
                    textView_billing_autorenewal_description.setText(fineprint);
                }
                if (textViewTos != null) {
                    textViewTos.setText(termsAndConditions);
                }
                if (textViewBillingPlatform != null) {
                    textViewBillingPlatform.setText(description);
                }
            } catch (IllegalFormatException exception) {
                // too bad, we can't do anything now
                if (textView_billing_autorenewal_description != null) {
                    textView_billing_autorenewal_description.setText("");
                }
            }
            // PLUS gets its own trial-period text, and the other plans share the no-ads text.
            TextView textView_billing_trial = view.findViewById(R.id.textview_infotext_billing_trial);
            if (productPlan == ProductPlan.PLUS) {
                if (textView_billing_trial != null) {
                    textView_billing_trial.setText(R.string.billing_fine_print_trial_period_plus_description);
                }
            } else {
                if (textView_billing_trial != null) {
                    textView_billing_trial.setText(R.string.billing_fine_print_trial_period_no_ads_description);
                }
            }
            // Same fallback as in onResume: an empty entitlement set when the cached value is not
            // loaded yet.
            PlayStoreEntitlements entitlements = (PlayStoreEntitlements) getStore().billingState.playStoreEntitlements.value;
            if (entitlements == null) {
                entitlements = PlayStoreEntitlements.createEmpty();
            }

            boolean plusOffer = getBillingFlowViewModel().isPlusOffer();

            // An existing entitlement for this plan marks a former or current subscription, which
            // suppresses the explanation block below.
            final PlayStoreEntitlement existing = entitlements.findByProduct(productPlan);
            final boolean formerSub = existing != null;

            // show the product explanation only if there is no former subscription
            if (productPlan == ProductPlan.ADFREE && !formerSub) {
                ViewStub viewstub = view.findViewById(R.id.viewstub_billing_explain_adfree);
                if (viewstub != null) {
                    viewstub.inflate();
                }
            } else if (productPlan == ProductPlan.SUPPORTER && !formerSub) {
                ViewStub viewstub = view.findViewById(R.id.viewstub_billing_explain_supporter);
                if (viewstub != null) {
                    viewstub.inflate();
                }
            } else if (productPlan == ProductPlan.PLUS && plusOffer && !formerSub) {
                ViewStub viewstub = view.findViewById(R.id.viewstub_billing_explain_plus_plain);
                if (viewstub != null) {
                    viewstub.inflate();
                }
            } else if (productPlan == ProductPlan.PLUS && !plusOffer && !formerSub) {
                ViewStub viewstub = view.findViewById(R.id.viewstub_billing_explain_plus);
                if (viewstub != null) {
                    viewstub.inflate();
                }
            }

            // choose the right header textview for the product type
            final View textView_header_adfree = view.findViewById(R.id.textview_billing_header_adfree);
            final View layout_header_plus_plain = view.findViewById(R.id.layout_billing_header_plus_plain);
            final View textView_header_supporter = view.findViewById(R.id.textview_billing_header_supporter);
            // Each header is shown only for its own plan; PLUS uses a whole layout rather than a
            // single text view.
            if (textView_header_adfree != null) {
                ViewExtensions.setVisible(textView_header_adfree, productPlan == ProductPlan.ADFREE);
            }
            if (textView_header_supporter != null) {
                ViewExtensions.setVisible(textView_header_supporter, productPlan == ProductPlan.SUPPORTER);
            }
            if (layout_header_plus_plain != null) {
                ViewExtensions.setVisible(layout_header_plus_plain, productPlan == ProductPlan.PLUS);
            }

            // set background for product
            final ImageView background = view.findViewById(R.id.imageview_billing_header_background);
            if (background != null) {
                // The drawable level is the enum ordinal, so reordering the ProductPlan constants
                // changes which background the level list shows.
                background.setImageLevel(productPlan.ordinal());

                // push the background down for the Plus product
                ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    // 96 dp is converted with the system display density; for example, a density
                    // of 2.0 gives a 192 px top margin for PLUS, while the other plans get 0.
                    if (productPlan == ProductPlan.PLUS) {
                        ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) (96.0f * Resources.getSystem().getDisplayMetrics().density);
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) (0.0f * Resources.getSystem().getDisplayMetrics().density);
                    }
                    // Setting the params again makes the view apply the changed margin.
                    background.setLayoutParams(layoutParams);
                }
            }

            // Wraps the reference view that marks where the progress for the item-detail load is
            // shown.
            progressIndicator = new ProgressIndicator(view.findViewById(R.id.billing_sku_progress_ref), new View[0]);
            productRecyclerView = view.findViewById(R.id.recyclerView_billing);
            overlayView = view.findViewById(R.id.framelayout_overlay_billing_choose_sku_product_list);
            buttonManageSubscriptions = view.findViewById(R.id.button_billing_manage_subscriptions);


            // Present only in the plus-offer layout; the other layout skips the whole carousel
            // setup.
            RecyclerView carouselView = view.findViewById(R.id.recyclerview_feature_carousel);
            if (carouselView != null) {
                featureCarouselView = carouselView;

                List<FeatureListItemAdapter.Feature> features;
                // The reduced feature set gives 6 features and the full set gives 9; the list
                // order is the page order of the carousel and the counter text.
                if (GalteviaApplication.reducedFeatureSet) {
                    features = kotlin.collections.CollectionsKt.listOf(
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_alert),
                                    getString(R.string.billing_feature_weather_alerts_title),         // header
                                    getString(R.string.billing_feature_weather_alerts_description)),  // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_widget_android),
                                    getString(R.string.billing_feature_widgets_title),                // header
                                    getString(R.string.billing_feature_widgets_description)),         // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_reportmap),
                                    getString(R.string.billing_feature_report_map_title),             // header
                                    getString(R.string.billing_feature_report_map_description)),      // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_advanced),
                                    getString(R.string.billing_feature_advanced_maps_title),  // header
                                    getString(R.string.billing_feature_advanced_maps_description)),   // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_valuegrid),
                                    requireContext().getString(R.string.billing_feature_value_grid_title),
                                    getString(R.string.billing_feature_value_grid_description)),
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_webcams),
                                    requireContext().getString(R.string.generic_webcams),
                                    getString(R.string.billing_feature_webcams_description)));
                } else {
                    features = kotlin.collections.CollectionsKt.listOf(
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_alert),
                                    getString(R.string.billing_feature_weather_alerts_title),       // header
                                    getString(R.string.billing_feature_weather_alerts_description)),   // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_sfc),
                                    getString(R.string.generic_superforecast),         // header
                                    getString(R.string.billing_feature_superforecast_description)),// description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_widget_android),
                                    getString(R.string.billing_feature_widgets_title),             // header
                                    getString(R.string.billing_feature_widgets_description)),        // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_reportmap),
                                    getString(R.string.billing_feature_report_map_title),       // header
                                    getString(R.string.billing_feature_report_map_description)),    // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_maps_params),
                                    getString(R.string.billing_feature_more_parameters_title),  // header
                                    getString(R.string.billing_feature_more_parameters_description)), // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_valuegrid),
                                    requireContext().getString(R.string.billing_feature_value_grid_title),
                                    getString(R.string.billing_feature_value_grid_description)),
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_webcams),
                                    requireContext().getString(R.string.generic_webcams),
                                    getString(R.string.billing_feature_webcams_description)),
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_adfree),
                                    getString(R.string.billing_feature_no_ads_title), // header
                                    getString(R.string.billing_feature_no_ads_description)),         // description
                            new FeatureListItemAdapter.Feature(requireContext().getDrawable(R.drawable.ic_upgrade_feature_windpreview_android),
                                    requireContext().getString(R.string.billing_feature_wind_preview_title),
                                    requireContext().getString(R.string.billing_feature_wind_preview_description)));
                }

                // The adapter renders one carousel page for each feature, in list order.
                WarningAdapter adapter_feature = new WarningAdapter(Objects.requireNonNull(requireContext()), features);

                // The same list margin is used for both values of the spacing decoration.
                int itemMargin = (int) requireContext().getResources().getDimension(R.dimen.side_margins_lists);
                featureCarouselView.addItemDecoration(new SpacingItemDecoration(itemMargin, itemMargin));

                // Horizontal and not reversed, so page 0 is the leftmost.
                featureCarouselView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                featureCarouselView.setAdapter(adapter_feature);

                //Find closest page to user’s direction
                CarouselSnapHelper snapHelper = new CarouselSnapHelper();
                // Snapping makes the carousel settle on a single page, which keeps the text below
                // in step with one feature.
                snapHelper.attachToRecyclerView(featureCarouselView);

                TextView textView_carousel_header = view.findViewById(R.id.textview_carousel_header);
                TextView textView_carousel_number = view.findViewById(R.id.textview_carousel_number);
                TextView textView_carousel_description = view.findViewById(R.id.textview_carousel_description);

                // set up scroll listener to switch text based on current item displayed
                featureCarouselView.addOnScrollListener(new CheckoutScrollListener(featureCarouselView, this, features, textView_carousel_header, textView_carousel_number, textView_carousel_description));

                // Shows the first feature before any scroll, for example "1/6" under the reduced
                // feature set.
                showFeatureAt(0, features, textView_carousel_header, textView_carousel_number, textView_carousel_description);

                CarouselPageChangeListener pageChangeListener = new CarouselPageChangeListener(this, (byte) 0);

                // Registered as a touch listener, so it sees the user's touches on the carousel.
                featureCarouselView.addOnItemTouchListener(pageChangeListener);
            }

            Context adapterContext = requireContext();
            boolean plusOfferLayout = getBillingFlowViewModel().isPlusOffer();
            // The adapter needs the plan and the layout flag to build its rows.
            productListItemAdapter = new BillingListAdapter(adapterContext, productPlan, plusOfferLayout);
            SkuDetailsState skuDetailsState = getBillingFlowViewModel().skuDetailsState;
            // With no item-detail state yet, the list is null and the adapter builds its rows
            // without prices.
            productListItemAdapter.skuDetailsList = skuDetailsState != null ? skuDetailsState.skuDetailsList : null;

            // Rows are built before the adapter is attached, so the first layout pass already sees
            // them.
            productListItemAdapter.updateItems();
            productRecyclerView.setAdapter(productListItemAdapter);
            // Three columns selects a grid layout; see setupProductLayout.
            setupProductLayout(3);

            // Product clicks go to ProductSelectionConsumer together with the plan; the observer
            // lives in the view scope, not the resume scope.
            LambdaObserver productObserver = new LambdaObserver(new ProductSelectionConsumer(this, productPlan, (byte) 19),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            productListItemAdapter.productClicks.subscribe(productObserver);
            viewSubscriptions.add(productObserver);

            // Debounced events are moved to the main thread before DebounceConsumer handles them.
            Observable debouncedEvents = debounceSubject.debounce(100L).observeOn(AndroidSchedulers.mainThread());
            LambdaObserver debounceObserver = new LambdaObserver(new DebounceConsumer(this, (byte) 15),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            debouncedEvents.subscribe(debounceObserver);
            viewSubscriptions.add(debounceObserver);

            buttonManageSubscriptions.setOnClickListener(new CheckoutClickListener(this, (byte) 0));

            if (productPlan == ProductPlan.PLUS) {
                // The downgrade target is SUPPORTER under the reduced feature set and ADFREE
                // otherwise.
                ProductPlan downgradeProduct = GalteviaApplication.reducedFeatureSet ? ProductPlan.SUPPORTER : ProductPlan.ADFREE;

                // find existing sku downgrade sub in the list of purchases
                Observable downgradeEntitlements = ((EventSubject) getStore().billingState.playStoreEntitlements.subject)
                        .filter(new EntitlementFilter(downgradeProduct, (byte) 16));
                LambdaObserver downgradeObserver = new LambdaObserver(new DowngradeEntitlementConsumer(this, downgradeProduct, view, (byte) 9),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                downgradeEntitlements.subscribe(downgradeObserver);
                viewSubscriptions.add(downgradeObserver);
            }

            // The back button exists only in some layouts, so it is null-checked.
            ImageButton button_back = view.findViewById(R.id.button_back);
            if (button_back != null) {
                button_back.setOnClickListener(new CheckoutClickListener(this, (byte) 1));
            }

            // Installs window insets listeners on the carousel layout.
            if (getBillingFlowViewModel().isPlusOffer()) {
                View sv = view.findViewById(R.id.scollview_billing_choose_carousel);

                ViewCompat.setOnApplyWindowInsetsListener(sv, new ErrorReporter((byte) 3));


                View overlay = overlayView;

                if (overlay != null) {
                    ViewCompat.setOnApplyWindowInsetsListener(overlay, new ErrorReporter((byte) 4));
                }
            }
        }
    }

    /**
     * A positive column count gives a grid with that many columns, for example 3 gives three
     * columns; zero or less gives a vertical list. It returns early when the fragment has no
     * context, and it needs productRecyclerView to be assigned.
     */
    public final void setupProductLayout(int columns) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (columns > 0) {
            productRecyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        } else {
            productRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }

        // The old decoration is removed first, so repeated calls do not stack spacing or dividers.
        if (itemDecoration != null) {
            productRecyclerView.removeItemDecoration(itemDecoration);
        }

        // The plus-offer layout uses spacing with a second value of 0, and the other layout uses
        // list dividers.
        if (getBillingFlowViewModel().isPlusOffer()) {
            itemDecoration = new SpacingItemDecoration((int) context.getResources().getDimension(R.dimen.side_margins_lists), 0);
        } else {
            itemDecoration = new ListDividerDecoration(context, (byte) 0);
        }

        productRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Always hides the load progress. When the view exists and both the error text view and a
     * message are present, it hides the list and shows the message; a null message or a layout
     * without the error view shows the list and hides any error text. With no view, only the
     * progress is hidden.
     */
    public final void showSkuError(String message) {

        progressIndicator.hide("PROGRESS_KEY_LOAD");

        View view = getView();

        if (view != null) {

            TextView errorTextView = view.findViewById(R.id.textView_billing_skuErrorMessage);

            if ((errorTextView == null) || (message == null)) {

                productRecyclerView.setVisibility(View.VISIBLE);
                if (errorTextView != null) {
                    errorTextView.setVisibility(View.GONE);
                }
            } else {
                productRecyclerView.setVisibility(View.GONE);
                errorTextView.setText(message);
                errorTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
