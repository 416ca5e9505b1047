/*
 * Builds a bottom-sheet menu for map overlays, forecast, points of interest, extras, view options,
 * toggles and shortcuts, and wires every button click and every state stream through RxJava.
 * onCreate takes the analytics, hint and entitlement services from the application's component and
 * registers lifecycleObserver, whose two CompositeDisposable containers own all subscriptions made
 * here. onCreateView fills binding, which onViewCreated and onStart read and onDestroyView clears.
 * onStart expands the sheet, then clears and refills startSubscriptions with click observers and
 * combined preference and view-model streams, while onResume adds a debounced state observer to
 * viewSubscriptions. The consumer objects receive this fragment, and the public helpers below show
 * popups, hints and a snackbar, render a secondary overlay button and toggle shortcut sets.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding4.internal.Preconditions;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.google.android.material.snackbar.Snackbar;
import kotlin.collections.SetsKt;
import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuSettingsWithSecondaryOverlayButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuShortcutOption;
import com.galtevia.map.menu.MapMenuUpsellButton;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.data.TooltipGravity;

/**
 * Fragment shown inside a bottom-sheet dialog. mapMenuViewModel is public and is not assigned
 * anywhere in this class, so whoever creates the fragment must set it before onStart; while it is
 * still null, onStart wires only the header buttons and logs the screen view.
 */
public final class MapMenuFragment extends BottomSheetDialogFragment {

    /**
     * Holds the viewSubscriptions and startSubscriptions containers; it is final, so the same
     * instance is added as a lifecycle observer in onCreate and removed in onDestroy.
     */
    public final ViewModelHolder2 lifecycleObserver = new ViewModelHolder2();
    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated and onStart dereference it
     * without a null check, so they rely on inflation having succeeded.
     */
    public MapMenuBinding binding;
    /**
     * Read into a local in onStart and showOverlayTypeMenu; each section of the menu is wired only
     * when it is non-null at that moment.
     */
    public MapOverlayViewModel mapMenuViewModel;
    /**
     * Stays null unless onCreate finds an application component; read through getAnalyticsService
     * so a missing injection fails loudly instead of silently.
     */
    public AnalyticsTracker analyticsService;
    /**
     * Read directly in showHint, which repeats the same uninitialized check that the getters use.
     */
    public HintService hintService;
    /**
     * Built fresh in onCreate around the payment authorization service; its preferences supply the
     * current and settings streams used in onResume and onStart.
     */
    public MapMenuEntitlements store;

    /**
     * Returns the injected tracker or reports it as uninitialized. The throw null after the check
     * ends that branch, so whether or not the helper throws, the method never returns null.
     */
    public final AnalyticsTracker getAnalyticsService() {
        AnalyticsTracker analyticsService_ = analyticsService;
        if (analyticsService_ == null) {
            ArgumentChecks.throwUninitialized("analyticsService");
            throw null;
        }
        return analyticsService_;
    }

    /**
     * Same pattern as getAnalyticsService; onResume, onStart and showOverlayTypeMenu all go
     * through it, so each of them throws when injection did not happen.
     */
    public final MapMenuEntitlements getStore() {
        MapMenuEntitlements store_ = store;
        if (store_ == null) {
            ArgumentChecks.throwUninitialized("store");
            throw null;
        }
        return store_;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so the fragment's state is restored before services are looked
        // up and the observer is registered.
        super.onCreate(savedInstanceState);

        // Services are injected only when the host activity's application is a
        // GalteviaApplication with a non-null component. Otherwise the fields stay null and the
        // getters throw on first use.
        GalteviaApplication app = null;
        // getActivity is null while the fragment is not attached, in which case injection is
        // skipped and the fields keep their null defaults.
        Activity activity = getActivity();
        if (activity != null && activity.getApplication() instanceof GalteviaApplication)
            app = (GalteviaApplication) activity.getApplication();
        if (app != null) {
            AppComponent appComponent = app.component;
            if (appComponent != null) {
                // Each provider's get result is cast to the field's type; a component whose
                // provider yields another type fails here with a ClassCastException.
                analyticsService = (AnalyticsTracker) appComponent.analyticsServiceProvider.get();
                hintService = (HintService) appComponent.hintServiceProvider.get();
                // A new MapMenuEntitlements is created on every onCreate, so a recreated fragment
                // never shares the store of its predecessor.
                store = new MapMenuEntitlements(appComponent.paymentAuthorizationServiceProvider.get());
            }
        }

        // Registered after injection; onDestroy removes the same instance, keeping the
        // registration paired with this fragment's lifetime.
        this.getLifecycle().addObserver(this.lifecycleObserver);
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception during inflation is logged with Timber and null is returned; the fragment
        // then has no view, so onViewCreated is not called and getView is null in onStart.
        try {
            MapMenuBinding binding_ = MapMenuBinding.inflate(inflater, container);
            binding = binding_;
            // The binding's root is a LinearLayout and becomes the sheet's content view.
            return (LinearLayout) binding_.root;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments the models section keeps its layout visibility. With arguments,
        // getBoolean returns false for a missing key, so the section is shown only when the flag
        // is explicitly true: true gives VISIBLE, false or absent gives GONE.
        BaseBundle args = getArguments();
        if (args != null) {
            ((LinearLayout) ((MapMenuForecastBinding) binding.forecast).modelsSection)
                    .setVisibility(args.getBoolean("FORECAST_MODEL_SECTION_VISIBLE") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Called after the view is gone; removing the observer here mirrors its registration in
        // onCreate.
        super.onDestroy();
        this.getLifecycle().removeObserver(this.lifecycleObserver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views between onDestroyView and a later
        // onCreateView; any access after this point throws.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Subscriptions stored here stay in the viewSubscriptions container, separate from the
        // startSubscriptions that onStart clears and refills.
        CompositeDisposable viewSubscriptions = lifecycleObserver.viewSubscriptions;
        // The current preference stream is debounced by 500 ms: values emitted at 0, 200 and 400
        // ms yield only the 400 ms value, delivered about 900 ms in. observeOn then moves delivery
        // to the main thread, so the consumer may touch views.
        Observable stateStream = ((ObservablePreference) getStore().preferences.current().value).toObservable()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        // The consumer receives this fragment, so state updates are applied through the fragment
        // and its binding.
        MapMenuStateConsumer stateConsumer = new MapMenuStateConsumer(this, (byte) 2);
        // ON_ERROR_MISSING sends a stream error to the RxJava global error handler as an
        // OnErrorNotImplementedException; completion is ignored and nothing extra happens on
        // subscribe.
        LambdaObserver stateObserver = new LambdaObserver(stateConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        stateStream.subscribe(stateObserver);
        // Adding the observer to the container lets disposing the container cancel this
        // subscription; each onResume subscribes anew and adds another observer.
        viewSubscriptions.add(stateObserver);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // getView is null when onCreateView returned null, in which case the sheet setup is
        // skipped but the wiring below still reads binding.
        View v = getView();
        if (v != null) {
            // The fragment's view sits inside the dialog's bottom-sheet container;
            // BottomSheetBehavior.from throws IllegalArgumentException if that parent does not
            // carry a BottomSheetBehavior in its CoordinatorLayout params.
            View parent = (View) v.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Expanding on start shows the whole menu at once instead of the collapsed peek
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            float contentWidth = 640; // dp
            float scale = Resources.getSystem().getDisplayMetrics().density;
            // The width limit is 640 dp converted to pixels with the system display density: at
            // density 2.0 the sheet is capped at 1280 px, at 2.75 at 1760 px. The float product is
            // truncated to int.
            behavior.setMaxWidth((int) (scale * contentWidth));
        }

        CompositeDisposable subs = lifecycleObserver.startSubscriptions;
        // clear disposes every subscription from the previous onStart and leaves the container
        // usable, so a stop and restart does not leave duplicate handlers running.
        subs.clear();

        // The bottom button and the header close button below share the consumer class and the
        // error and completion handlers defined here.
        View buttonView = (Button) binding.button;
        MapMenuClickConsumer buttonClick = new MapMenuClickConsumer(this, (byte) 1);
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.functions.Action onComplete = Functions.EMPTY_ACTION;
        // onError and onComplete are reused by every observer in this method, so all of them route
        // errors to the global handler and ignore completion.
        LambdaObserver buttonObserver = new LambdaObserver(buttonClick, onError, onComplete, Functions.emptyConsumer());
        try {
            // checkMainThread returns false off the main thread after signalling an
            // IllegalStateException to the observer; in that case no click listener is installed.
            if (Preconditions.checkMainThread(buttonObserver)) {
                // The listener is both the view's click listener and the observer's disposable:
                // onSubscribe links them so that disposing the observer through subs releases the
                // listener. This is the same arrangement RxView.clicks sets up, which later blocks
                // call directly.
                ViewClickListener listener = new ViewClickListener(buttonView, buttonObserver);
                buttonObserver.onSubscribe(listener);
                buttonView.setOnClickListener(listener);
            }
        } catch (NullPointerException ex) {
            // A NullPointerException passes through unchanged, so only other throwables get
            // wrapped below.
            throw ex;
        } catch (Throwable ex) {
            // Any other throwable becomes the cause of a new NullPointerException, so callers see
            // one exception type while the original error stays available through getCause.
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
        }

        // The header close button is wired exactly like the bottom button, with its own observer
        // and listener.
        View closeView = (ImageButton) ((MapMenuHeaderBinding) binding.header).closeButton;
        MapMenuClickConsumer closeClick = new MapMenuClickConsumer(this, (byte) 1);
        LambdaObserver closeObserver = new LambdaObserver(closeClick, onError, onComplete, Functions.emptyConsumer());
        try {
            if (Preconditions.checkMainThread(closeObserver)) {
                ViewClickListener listener = new ViewClickListener(closeView, closeObserver);
                closeObserver.onSubscribe(listener);
                closeView.setOnClickListener(listener);
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
        }

        // Both header observers join startSubscriptions, so the next onStart's clear disposes them
        // and their click listeners.
        subs.addAll(buttonObserver, closeObserver);

        // A local copy keeps the view model fixed for the whole wiring pass, even if the field is
        // reassigned while the block runs.
        MapOverlayViewModel viewModel = this.mapMenuViewModel;
        if (viewModel != null) {
            // Overlay Menu
            Observable overlayStateStream = Observable.combineLatest(
                    ((ObservablePreference) getStore().preferences.current().value).toObservable(),
                    ((ObservablePreference) getStore().preferences.settings().value).toObservable(),
                    (Observable) viewModel.primaryOverlay.stream,
                    (Observable) viewModel.secondaryMapping.stream,
                    OverlayMenuCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            // Applies the combined overlay state to the overlay buttons on the main thread.
            MapMenuOverlayConsumer overlayStateConsumer = new MapMenuOverlayConsumer(this, (byte) 0);
            LambdaObserver overlayStateObserver = new LambdaObserver(overlayStateConsumer, onError, onComplete, Functions.emptyConsumer());
            overlayStateStream.subscribe(overlayStateObserver);

            // The first overlay button as a whole is a click target; its secondary layout gets a
            // separate click stream below.
            View overlayFirstView = (MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).first;
            // This constructor takes the view model first and the fragment second; several action
            // classes below also have overloads with the fragment first, so keep each argument
            // order as written.
            MapMenuViewModelAction overlayFirstClick = new MapMenuViewModelAction(viewModel, this, (byte) 2);
            LambdaObserver overlayFirstObserver = new LambdaObserver(overlayFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(overlayFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(overlayFirstView, overlayFirstObserver);
                    overlayFirstObserver.onSubscribe(listener);
                    overlayFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // RxView.clicks installs a click listener on the secondary layout only, so a tap there
            // triggers this observer and not the whole-button observer above.
            Observable overlayFirstSecondaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).first).getSecondaryLayout());
            MapMenuToggleConsumer overlayFirstSecondaryClick = new MapMenuToggleConsumer(this, (byte) 0);
            LambdaObserver overlayFirstSecondaryObserver = new LambdaObserver(overlayFirstSecondaryClick, onError, onComplete, Functions.emptyConsumer());
            // RxView.clicks performs the main-thread check itself, so these subscriptions need no
            // explicit try block.
            overlayFirstSecondaryClicks.subscribe(overlayFirstSecondaryObserver);

            // From the second button on, the primary and secondary layouts each get their own
            // click stream, giving every compound overlay button two independent tap targets.
            Observable overlaySecondPrimaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).second).getPrimaryLayout());
            MapMenuClickListener overlaySecondPrimaryClick = new MapMenuClickListener(viewModel, this, (byte) 3);
            LambdaObserver overlaySecondPrimaryObserver = new LambdaObserver(overlaySecondPrimaryClick, onError, onComplete, Functions.emptyConsumer());
            overlaySecondPrimaryClicks.subscribe(overlaySecondPrimaryObserver);

            Observable overlaySecondSecondaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).second).getSecondaryLayout());
            // The consumer class also handles a state stream in onResume; here it receives click
            // events from the second button's secondary layout.
            MapMenuStateConsumer overlaySecondSecondaryClick = new MapMenuStateConsumer(this, (byte) 1);
            LambdaObserver overlaySecondSecondaryObserver = new LambdaObserver(overlaySecondSecondaryClick, onError, onComplete, Functions.emptyConsumer());
            overlaySecondSecondaryClicks.subscribe(overlaySecondSecondaryObserver);

            Observable overlayThirdPrimaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).third).getPrimaryLayout());
            MapMenuOptionAction overlayThirdPrimaryClick = new MapMenuOptionAction(viewModel, this, (byte) 3);
            LambdaObserver overlayThirdPrimaryObserver = new LambdaObserver(overlayThirdPrimaryClick, onError, onComplete, Functions.emptyConsumer());
            overlayThirdPrimaryClicks.subscribe(overlayThirdPrimaryObserver);

            Observable overlayThirdSecondaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).third).getSecondaryLayout());
            // The third button's secondary layout reuses the upsell consumer class that the
            // forecast upsell button also uses.
            MapMenuUpsellConsumer overlayThirdSecondaryClick = new MapMenuUpsellConsumer(this, (byte) 1);
            LambdaObserver overlayThirdSecondaryObserver = new LambdaObserver(overlayThirdSecondaryClick, onError, onComplete, Functions.emptyConsumer());
            overlayThirdSecondaryClicks.subscribe(overlayThirdSecondaryObserver);

            Observable overlayFourthPrimaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).fourth).getPrimaryLayout());
            MapMenuViewModelAction overlayFourthPrimaryClick = new MapMenuViewModelAction(viewModel, this, (byte) 3);
            LambdaObserver overlayFourthPrimaryObserver = new LambdaObserver(overlayFourthPrimaryClick, onError, onComplete, Functions.emptyConsumer());
            overlayFourthPrimaryClicks.subscribe(overlayFourthPrimaryObserver);

            Observable overlayFourthSecondaryClicks = RxView.clicks(
                    ((MapMenuSettingsWithSecondaryOverlayButton) ((MapMenuOverlaysBinding) binding.overlays).fourth).getSecondaryLayout());
            // The fourth button's secondary layout uses the forecast consumer class, which the POI
            // state stream also uses.
            MapMenuForecastConsumer overlayFourthSecondaryClick = new MapMenuForecastConsumer(this, (byte) 0);
            LambdaObserver overlayFourthSecondaryObserver = new LambdaObserver(overlayFourthSecondaryClick, onError, onComplete, Functions.emptyConsumer());
            overlayFourthSecondaryClicks.subscribe(overlayFourthSecondaryObserver);

            // The fifth entry is a plain settings button with a single tap target, wired through
            // the main-thread-checked listener.
            View overlayFifthView = (MapMenuSettingsButton) ((MapMenuOverlaysBinding) binding.overlays).fifth;
            MapMenuOptionAction overlayFifthClick = new MapMenuOptionAction(viewModel, this, (byte) 2);
            LambdaObserver overlayFifthObserver = new LambdaObserver(overlayFifthClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(overlayFifthObserver)) {
                    ViewClickListener listener = new ViewClickListener(overlayFifthView, overlayFifthObserver);
                    overlayFifthObserver.onSubscribe(listener);
                    overlayFifthView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // The two upsell buttons in the overlay section are built identically, each with its
            // own consumer instance and listener.
            View overlayUpsellFirstView = (MapMenuUpsellButton) ((MapMenuOverlaysBinding) binding.overlays).upsellFirst;
            MapMenuClickConsumer overlayUpsellFirstClick = new MapMenuClickConsumer(this, (byte) 0);
            LambdaObserver overlayUpsellFirstObserver = new LambdaObserver(overlayUpsellFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(overlayUpsellFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(overlayUpsellFirstView, overlayUpsellFirstObserver);
                    overlayUpsellFirstObserver.onSubscribe(listener);
                    overlayUpsellFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View overlayUpsellSecondView = (MapMenuUpsellButton) ((MapMenuOverlaysBinding) binding.overlays).upsellSecond;
            MapMenuClickConsumer overlayUpsellSecondClick = new MapMenuClickConsumer(this, (byte) 0);
            LambdaObserver overlayUpsellSecondObserver = new LambdaObserver(overlayUpsellSecondClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(overlayUpsellSecondObserver)) {
                    ViewClickListener listener = new ViewClickListener(overlayUpsellSecondView, overlayUpsellSecondObserver);
                    overlayUpsellSecondObserver.onSubscribe(listener);
                    overlayUpsellSecondView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // Every overlay observer, including the state observer, joins startSubscriptions so
            // the next onStart disposes them together.
            subs.addAll(overlayStateObserver, overlayFirstObserver, overlayFirstSecondaryObserver,
                    overlaySecondPrimaryObserver, overlaySecondSecondaryObserver, overlayThirdPrimaryObserver,
                    overlayThirdSecondaryObserver, overlayFourthPrimaryObserver, overlayFourthSecondaryObserver,
                    overlayFifthObserver, overlayUpsellFirstObserver, overlayUpsellSecondObserver);

            // Forecast Menu
            Observable forecastStateStream = Observable.combineLatest(
                    ((ObservablePreference) getStore().preferences.current().value).toObservable(),
                    ((ObservablePreference) getStore().preferences.settings().value).toObservable(),
                    (Observable) viewModel.forecastMode.stream,
                    ForecastMenuCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            // Applies the combined forecast state on the main thread.
            MapMenuStateConsumer forecastStateConsumer = new MapMenuStateConsumer(this, (byte) 0);
            LambdaObserver forecastStateObserver = new LambdaObserver(forecastStateConsumer, onError, onComplete, Functions.emptyConsumer());
            forecastStateStream.subscribe(forecastStateObserver);

            View forecastFirstView = (MapMenuSettingsButton) ((MapMenuForecastBinding) binding.forecast).first;
            // Here the fragment comes first and the view model second, the reverse of most other
            // MapMenuClickListener calls; the argument types pick a different constructor.
            MapMenuClickListener forecastFirstClick = new MapMenuClickListener(this, viewModel, (byte) 0);
            LambdaObserver forecastFirstObserver = new LambdaObserver(forecastFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(forecastFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(forecastFirstView, forecastFirstObserver);
                    forecastFirstObserver.onSubscribe(listener);
                    forecastFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View forecastSecondView = (MapMenuSettingsButton) ((MapMenuForecastBinding) binding.forecast).second;
            MapMenuOptionAction forecastSecondClick = new MapMenuOptionAction(this, viewModel, (byte) 0);
            LambdaObserver forecastSecondObserver = new LambdaObserver(forecastSecondClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(forecastSecondObserver)) {
                    ViewClickListener listener = new ViewClickListener(forecastSecondView, forecastSecondObserver);
                    forecastSecondObserver.onSubscribe(listener);
                    forecastSecondView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // The forecast upsell button uses the same consumer class as the overlay section's
            // third secondary layout, built with a different byte argument.
            View forecastUpsellView = (MapMenuUpsellButton) ((MapMenuForecastBinding) binding.forecast).upsell;
            MapMenuUpsellConsumer forecastUpsellClick = new MapMenuUpsellConsumer(this, (byte) 0);
            LambdaObserver forecastUpsellObserver = new LambdaObserver(forecastUpsellClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(forecastUpsellObserver)) {
                    ViewClickListener listener = new ViewClickListener(forecastUpsellView, forecastUpsellObserver);
                    forecastUpsellObserver.onSubscribe(listener);
                    forecastUpsellView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // Groups the forecast observers with the rest so all are released on the next clear.
            subs.addAll(forecastStateObserver, forecastFirstObserver, forecastSecondObserver, forecastUpsellObserver);

            // POI Menu
            Observable poiStateStream = Observable.combineLatest(
                    ((ObservablePreference) getStore().preferences.settings().value).toObservable(),
                    (Observable) viewModel.reportMode.stream,
                    (Observable) viewModel.weatherParameter.stream,
                    PoiMenuCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            // Applies the combined POI state to the POI buttons on the main thread.
            MapMenuForecastConsumer poiStateConsumer = new MapMenuForecastConsumer(this, (byte) 1);
            LambdaObserver poiStateObserver = new LambdaObserver(poiStateConsumer, onError, onComplete, Functions.emptyConsumer());
            poiStateStream.subscribe(poiStateObserver);

            // The POI buttons are wired in the order first, second, fourth, seventh, fifth, third,
            // sixth, eighth; order does not matter, since each view gets its own listener and
            // observer.
            View poiFirstView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).first;
            MapMenuViewModelAction poiFirstClick = new MapMenuViewModelAction(viewModel, this, (byte) 5);
            LambdaObserver poiFirstObserver = new LambdaObserver(poiFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiFirstView, poiFirstObserver);
                    poiFirstObserver.onSubscribe(listener);
                    poiFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiSecondView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).second;
            MapMenuClickListener poiSecondClick = new MapMenuClickListener(viewModel, this, (byte) 6);
            LambdaObserver poiSecondObserver = new LambdaObserver(poiSecondClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiSecondObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiSecondView, poiSecondObserver);
                    poiSecondObserver.onSubscribe(listener);
                    poiSecondView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiFourthView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).fourth;
            // Each POI button pairs an action class with a byte argument; changing either changes
            // which handler a button triggers.
            MapMenuOptionAction poiFourthClick = new MapMenuOptionAction(viewModel, this, (byte) 6);
            LambdaObserver poiFourthObserver = new LambdaObserver(poiFourthClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiFourthObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiFourthView, poiFourthObserver);
                    poiFourthObserver.onSubscribe(listener);
                    poiFourthView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiSeventhView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).seventh;
            MapMenuViewModelAction poiSeventhClick = new MapMenuViewModelAction(viewModel, this, (byte) 6);
            LambdaObserver poiSeventhObserver = new LambdaObserver(poiSeventhClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiSeventhObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiSeventhView, poiSeventhObserver);
                    poiSeventhObserver.onSubscribe(listener);
                    poiSeventhView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiFifthView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).fifth;
            MapMenuClickListener poiFifthClick = new MapMenuClickListener(viewModel, this, (byte) 7);
            LambdaObserver poiFifthObserver = new LambdaObserver(poiFifthClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiFifthObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiFifthView, poiFifthObserver);
                    poiFifthObserver.onSubscribe(listener);
                    poiFifthView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiThirdView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).third;
            MapMenuOptionAction poiThirdClick = new MapMenuOptionAction(viewModel, this, (byte) 7);
            LambdaObserver poiThirdObserver = new LambdaObserver(poiThirdClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiThirdObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiThirdView, poiThirdObserver);
                    poiThirdObserver.onSubscribe(listener);
                    poiThirdView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiSixthView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).sixth;
            MapMenuViewModelAction poiSixthClick = new MapMenuViewModelAction(viewModel, this, (byte) 7);
            LambdaObserver poiSixthObserver = new LambdaObserver(poiSixthClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiSixthObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiSixthView, poiSixthObserver);
                    poiSixthObserver.onSubscribe(listener);
                    poiSixthView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiEighthView = (MapMenuSettingsButton) ((MapMenuPoiBinding) binding.poi).eighth;
            MapMenuOptionAction poiEighthClick = new MapMenuOptionAction(viewModel, this, (byte) 5);
            LambdaObserver poiEighthObserver = new LambdaObserver(poiEighthClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiEighthObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiEighthView, poiEighthObserver);
                    poiEighthObserver.onSubscribe(listener);
                    poiEighthView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // The POI upsell uses the consumer class that also receives the view-section state
            // below.
            View poiUpsellView = (MapMenuUpsellButton) ((MapMenuPoiBinding) binding.poi).upsell;
            MapMenuPoiConsumer poiUpsellClick = new MapMenuPoiConsumer(this, (byte) 1);
            LambdaObserver poiUpsellObserver = new LambdaObserver(poiUpsellClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiUpsellObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiUpsellView, poiUpsellObserver);
                    poiUpsellObserver.onSubscribe(listener);
                    poiUpsellView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // All ten POI observers join startSubscriptions in one call.
            subs.addAll(poiStateObserver, poiFirstObserver, poiSecondObserver, poiFourthObserver, poiSeventhObserver,
                    poiFifthObserver, poiThirdObserver, poiSixthObserver, poiEighthObserver, poiUpsellObserver);

            // The extras section reacts to the map type stream alone, subscribed directly without
            // combining it with other sources.
            Observable extrasStateStream = (Observable) viewModel.mapType.stream;
            // The same updater class also consumes the shortcut state stream later, built with a
            // different byte argument.
            MapMenuShortcutUpdater extrasStateConsumer = new MapMenuShortcutUpdater(this, (byte) 0);
            LambdaObserver extrasStateObserver = new LambdaObserver(extrasStateConsumer, onError, onComplete, Functions.emptyConsumer());
            extrasStateStream.subscribe(extrasStateObserver);

            View extrasFirstView = (MapMenuSettingsButton) ((MapMenuExtrasBinding) binding.extras).first;
            MapMenuViewModelAction extrasFirstClick = new MapMenuViewModelAction(viewModel, this, (byte) 0);
            LambdaObserver extrasFirstObserver = new LambdaObserver(extrasFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(extrasFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(extrasFirstView, extrasFirstObserver);
                    extrasFirstObserver.onSubscribe(listener);
                    extrasFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View extrasSecondView = (MapMenuSettingsButton) ((MapMenuExtrasBinding) binding.extras).second;
            MapMenuClickListener extrasSecondClick = new MapMenuClickListener(viewModel, this, (byte) 1);
            LambdaObserver extrasSecondObserver = new LambdaObserver(extrasSecondClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(extrasSecondObserver)) {
                    ViewClickListener listener = new ViewClickListener(extrasSecondView, extrasSecondObserver);
                    extrasSecondObserver.onSubscribe(listener);
                    extrasSecondView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View extrasThirdView = (MapMenuSettingsButton) ((MapMenuExtrasBinding) binding.extras).third;
            MapMenuOptionAction extrasThirdClick = new MapMenuOptionAction(viewModel, this, (byte) 1);
            LambdaObserver extrasThirdObserver = new LambdaObserver(extrasThirdClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(extrasThirdObserver)) {
                    ViewClickListener listener = new ViewClickListener(extrasThirdView, extrasThirdObserver);
                    extrasThirdObserver.onSubscribe(listener);
                    extrasThirdView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // Extras observers are grouped like the other sections.
            subs.addAll(extrasStateObserver, extrasFirstObserver, extrasSecondObserver, extrasThirdObserver);

            Observable viewSectionStream = Observable.combineLatest(
                    (Observable) viewModel.gradientMode.stream,
                    ((ObservablePreference) getStore().preferences.current().value).toObservable(),
                    ViewSectionCombiner.INSTANCE);
            // Consumes the combined gradient and current-preference state.
            MapMenuPoiConsumer viewSectionConsumer = new MapMenuPoiConsumer(this, (byte) 0);
            LambdaObserver viewSectionObserver = new LambdaObserver(viewSectionConsumer, onError, onComplete, Functions.emptyConsumer());
            viewSectionStream.subscribe(viewSectionObserver);

            View viewSectionFirstView = (MapMenuSettingsButton) ((MapMenuViewBinding) binding.viewSection).first;
            MapMenuViewModelAction viewSectionFirstClick = new MapMenuViewModelAction(viewModel, this, (byte) 1);
            LambdaObserver viewSectionFirstObserver = new LambdaObserver(viewSectionFirstClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(viewSectionFirstObserver)) {
                    ViewClickListener listener = new ViewClickListener(viewSectionFirstView, viewSectionFirstObserver);
                    viewSectionFirstObserver.onSubscribe(listener);
                    viewSectionFirstView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View viewSectionSecondView = (MapMenuSettingsButton) ((MapMenuViewBinding) binding.viewSection).second;
            MapMenuClickListener viewSectionSecondClick = new MapMenuClickListener(viewModel, this, (byte) 2);
            LambdaObserver viewSectionSecondObserver = new LambdaObserver(viewSectionSecondClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(viewSectionSecondObserver)) {
                    ViewClickListener listener = new ViewClickListener(viewSectionSecondView, viewSectionSecondObserver);
                    viewSectionSecondObserver.onSubscribe(listener);
                    viewSectionSecondView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // View-section observers are added together.
            subs.addAll(viewSectionObserver, viewSectionFirstObserver, viewSectionSecondObserver);

            // Each toggle reflects its own view-model stream; the two streams are subscribed
            // independently.
            Observable firstToggleStream = (Observable) viewModel.firstToggleState.stream;
            MapMenuOverlayConsumer firstToggleConsumer = new MapMenuOverlayConsumer(this, (byte) 1);
            LambdaObserver firstToggleStateObserver = new LambdaObserver(firstToggleConsumer, onError, onComplete, Functions.emptyConsumer());
            firstToggleStream.subscribe(firstToggleStateObserver);

            Observable secondToggleStream = (Observable) viewModel.secondToggleState.stream;
            MapMenuToggleConsumer secondToggleConsumer = new MapMenuToggleConsumer(this, (byte) 1);
            LambdaObserver secondToggleStateObserver = new LambdaObserver(secondToggleConsumer, onError, onComplete, Functions.emptyConsumer());
            secondToggleStream.subscribe(secondToggleStateObserver);

            // The switches are wired through click listeners, not checked-change listeners, so
            // only user taps produce events; changing the checked state from the state streams
            // does not feed back into the actions.
            View firstSwitchView = (SwitchCompat) ((MapMenuTogglesBinding) binding.toggles).firstSwitch;
            MapMenuClickListener firstSwitchClick = new MapMenuClickListener(this, viewModel, (byte) 8);
            LambdaObserver firstSwitchObserver = new LambdaObserver(firstSwitchClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(firstSwitchObserver)) {
                    ViewClickListener listener = new ViewClickListener(firstSwitchView, firstSwitchObserver);
                    firstSwitchObserver.onSubscribe(listener);
                    firstSwitchView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View secondSwitchView = (SwitchCompat) ((MapMenuTogglesBinding) binding.toggles).secondSwitch;
            MapMenuOptionAction secondSwitchClick = new MapMenuOptionAction(this, viewModel, (byte) 8);
            LambdaObserver secondSwitchObserver = new LambdaObserver(secondSwitchClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(secondSwitchObserver)) {
                    ViewClickListener listener = new ViewClickListener(secondSwitchView, secondSwitchObserver);
                    secondSwitchObserver.onSubscribe(listener);
                    secondSwitchView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // Both toggle state observers and both switch observers join startSubscriptions.
            subs.addAll(firstToggleStateObserver, secondToggleStateObserver, firstSwitchObserver, secondSwitchObserver);

            // Shortcut Menu
            Observable shortcutStateStream = Observable.combineLatest(
                    ((ObservablePreference) getStore().preferences.current().value).toObservable(),
                    (Observable) viewModel.shortcutOptions.stream,
                    ShortcutMenuCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            // One updater drives the shortcut button in the overlay, forecast, POI and extras
            // sections.
            MapMenuShortcutUpdater shortcutStateConsumer = new MapMenuShortcutUpdater(this, (byte) 1);
            LambdaObserver shortcutStateObserver = new LambdaObserver(shortcutStateConsumer, onError, onComplete, Functions.emptyConsumer());
            shortcutStateStream.subscribe(shortcutStateObserver);

            // Every section has its own shortcut button; each one is wired separately below with a
            // different action class or byte argument.
            View overlayShortcutView = (MapMenuShortcutButton) ((MapMenuOverlaysBinding) binding.overlays).shortcut;
            MapMenuClickListener overlayShortcutClick = new MapMenuClickListener(this, viewModel, (byte) 4);
            LambdaObserver overlayShortcutObserver = new LambdaObserver(overlayShortcutClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(overlayShortcutObserver)) {
                    ViewClickListener listener = new ViewClickListener(overlayShortcutView, overlayShortcutObserver);
                    overlayShortcutObserver.onSubscribe(listener);
                    overlayShortcutView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View forecastShortcutView = (MapMenuShortcutButton) ((MapMenuForecastBinding) binding.forecast).shortcut;
            MapMenuOptionAction forecastShortcutClick = new MapMenuOptionAction(this, viewModel, (byte) 4);
            LambdaObserver forecastShortcutObserver = new LambdaObserver(forecastShortcutClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(forecastShortcutObserver)) {
                    ViewClickListener listener = new ViewClickListener(forecastShortcutView, forecastShortcutObserver);
                    forecastShortcutObserver.onSubscribe(listener);
                    forecastShortcutView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View poiShortcutView = (MapMenuShortcutButton) ((MapMenuPoiBinding) binding.poi).shortcut;
            // This action uses a two-argument constructor with no byte argument, unlike the other
            // MapMenuViewModelAction uses.
            MapMenuViewModelAction poiShortcutClick = new MapMenuViewModelAction(this, viewModel);
            LambdaObserver poiShortcutObserver = new LambdaObserver(poiShortcutClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(poiShortcutObserver)) {
                    ViewClickListener listener = new ViewClickListener(poiShortcutView, poiShortcutObserver);
                    poiShortcutObserver.onSubscribe(listener);
                    poiShortcutView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            View extrasShortcutView = (MapMenuShortcutButton) ((MapMenuExtrasBinding) binding.extras).shortcut;
            MapMenuClickListener extrasShortcutClick = new MapMenuClickListener(this, viewModel, (byte) 5);
            LambdaObserver extrasShortcutObserver = new LambdaObserver(extrasShortcutClick, onError, onComplete, Functions.emptyConsumer());
            try {
                if (Preconditions.checkMainThread(extrasShortcutObserver)) {
                    ViewClickListener listener = new ViewClickListener(extrasShortcutView, extrasShortcutObserver);
                    extrasShortcutObserver.onSubscribe(listener);
                    extrasShortcutView.setOnClickListener(listener);
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(ex);
            }

            // The shortcut observers close out the section wiring; everything added here is
            // disposed by the next onStart's clear.
            subs.addAll(shortcutStateObserver, overlayShortcutObserver, forecastShortcutObserver,
                    poiShortcutObserver, extrasShortcutObserver);
        }

        // Runs on every onStart whether or not the view model was set, so each return to the menu
        // logs a screen view.
        getAnalyticsService().logScreenView(getActivity(), "Mapmenu", ScreenInfo.MAP, null);
    }

    /**
     * Returns silently while no view model is set. Otherwise it builds a popup from the context,
     * view model, store preferences and current setting, anchors it on textView and passes a
     * callback bound to currentSetting. requireContext throws IllegalStateException when the
     * fragment is not attached.
     */
    public final void showOverlayTypeMenu(OverlayParameterType currentSetting, TextView textView) {
        MapOverlayViewModel viewModel = this.mapMenuViewModel;
        if (viewModel == null) return;

        new PopupMenuBuilder2(
                Objects.requireNonNull(this.requireContext()), viewModel, this.getStore().preferences, currentSetting
        ).show(textView, new SwitchedFunction(this, currentSetting, (byte) 19));
    }

    /**
     * The button is activated when first and two are the same reference. Label and icon both come
     * from typeMapping.getOverlayTypeFor(two, false), so they always describe the same secondary
     * overlay type.
     */
    public final void updateSecondaryOverlayButton(
            MapMenuSettingsWithSecondaryOverlayButton menu, OverlayParameterType first, OverlayParameterType two, SecondaryOverlayTypeMapping typeMapping) {
        menu.setActivated(first == two);
        menu.getSecondaryTypeLabelTextView().setText(
                OverlayMenuLabels.getLabel(requireContext(), typeMapping.getOverlayTypeFor(two, false)));
        menu.getSecondaryIconImageView().setImageDrawable(
                OverlayMenuLabels.getIcon(requireContext(), typeMapping.getOverlayTypeFor(two, false)));
    }

    public final void showShortcutLimitSnackbar() {
        // The snackbar is attached to the dialog window's decor view so it appears inside the
        // sheet's window; with no dialog, window or decor view nothing is shown.
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        View view = window != null ? window.getDecorView() : null;
        if (view != null) {
            Snackbar messageBar = Snackbar.make(
                    view, getString(R.string.map_menu_shortcut_button_disabled_label, new Object[]{getResources().getInteger(R.integer.mapMenuShortcutOptionsLimit)}), 0);
            String dismiss = getString(R.string.generic_dismiss);
            // The dismiss action receives the snackbar so that tapping it can act on this same
            // bar.
            messageBar.setAction(dismiss, new ClickDispatcher(messageBar, (byte) 20));
            messageBar.show();
        }
    }

    /**
     * Returns a new set and leaves the input untouched: SetsKt.minus copies without the element,
     * so {A, B} toggled with A gives {B}. When the option is absent, adding is delegated to
     * MapMenuShortcuts.addShortcut together with a context, which requireContext requires to be
     * attached.
     */
    public final Set toggleShortcutOption(Set option, MapMenuShortcutOption shortcutOption) {
        if (option.contains(shortcutOption)) {
            return SetsKt.minus(option, shortcutOption);
        }
        Set defaultShortcuts = MapMenuShortcuts.defaultShortcuts;
        return MapMenuShortcuts.addShortcut(option, shortcutOption, this.requireContext());
    }

    /** The hint with the tooltip's default overlay (a plain rectangle around the anchor). */
    public final void showHint(View view, AnalyticsEvent analyticsEvent, String title, String description,
                               String hint, HintStyle style, Function0 onHintDismissed) {
        showHint(view, analyticsEvent, title, description, hint, com.skydoves.balloon.overlay.BalloonOverlayRect.INSTANCE, onHintDismissed);
    }

    /**
     * Throws when no hint service was injected. When the event is not eligible or the anchor is
     * not visible, the callback runs right away. When the fragment has no context, neither the
     * tooltip nor the callback runs. Otherwise a tooltip is created and shown below the anchor.
     */
    public final void showHint(View view, AnalyticsEvent analyticsEvent,
                               String title, String description,
                               String hint, com.skydoves.balloon.overlay.BalloonOverlayShape style,
                               Function0 onHintDismissed) {
        HintService hintService_ = hintService;
        if (hintService_ == null) {
            ArgumentChecks.throwUninitialized("hintService");
            throw null;
        }

        // Without a pending hint or a visible anchor the callback runs right away
        if (!hintService_.isEligible(analyticsEvent) || view.getVisibility() != View.VISIBLE) {
            onHintDismissed.invoke();
            return;
        }
        Context context = getContext();
        if (context != null) {
            // Created before the tooltip so that both the wrapped callback and createTooltip
            // receive the same dismissal handler tied to this analytics event.
            TaskDispatcher onToolTipDismissed = new TaskDispatcher(this, analyticsEvent, (byte) 28);
            // On dismissal the event's handler runs first and then the caller's callback; the
            // overlay-tapped flag and last-touch arguments are ignored.
            kotlin.jvm.functions.Function2 wrappedCallback = (overlayTapped, lastTouch) -> { onToolTipDismissed.invoke(); onHintDismissed.invoke(); return kotlin.Unit.INSTANCE; };
            ValueSupplier2 valueSupplier = new ValueSupplier2((byte) 2);
            // The same gravity is passed to both createTooltip and showTooltip, so creation and
            // placement stay consistent.
            TooltipGravity position = TooltipGravity.BOTTOM;
            // createTooltip builds the tooltip from the texts, gravity, overlay shape and
            // callbacks, and showTooltip anchors it on view; the last two arguments are passed as
            // null.
            MiscHelper.showTooltip(MiscHelper.createTooltip(context, this, title, description, hint,
                    position, style, wrappedCallback, valueSupplier,
                    onToolTipDismissed, 576), view, position, null,
                    null);
        }
    }

}
