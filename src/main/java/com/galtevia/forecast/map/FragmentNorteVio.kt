/*
 * Runs the global forecast map screen. onCreate pulls services from the injected component.
 * onViewCreated builds the views, the spot popup and the child MapFragment, and onResume attaches
 * the search panel and bottom sheet that the main activity shares. When the map reports ready,
 * onMapReady places the camera from a deep link, the fragment arguments or the position saved in
 * onPause, then wires Rx streams from store.mapState, store.searchState, viewState and
 * sheetVisible to the map and its controls. onMapReady needs views and mapFragment from
 * onViewCreated, because each binding that depends on them is skipped while they are null. The
 * companion's setFullScreen hides or restores the controls and the bottom bar.
 */
package com.galtevia.forecast.map

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import app.widget3.MarginAnimation
import base.BaseFragment
import bottompanel.BottomPanelHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galtevia.R
import com.galtevia.data.ForecastModel
import com.galtevia.data.MapMarker
import com.galtevia.data.Position
import com.galtevia.forecast.MapContext
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.forecast.map.data.PickerState
import com.galtevia.forecast.map.data.PickerType
import com.galtevia.forecast.map.data.ReportMarkerType
import com.galtevia.main.ActivityMain
import com.galtevia.map.data.MapScope
import com.galtevia.service.AppFeature
import com.galtevia.spot.map.FragmentNorteVioArgs
import com.galtevia.service.CountryTable
import com.galtevia.service.DefaultPaymentAuthorizationService
import com.jakewharton.rxbinding4.view.clicks
import app.nortevio.AnimationVisibilityListener
import nortevio.ForecastBackCallback
import nortevio.NorteVioAction
import app.nortevio.NorteVioCombiners
import app.nortevio.NorteVioConsumer
import app.nortevio.NorteVioViews
import app.nortevio.FullScreenState
import nortevio.MapLayerLoader
import nortevio.MapPaddingUpdate
import app.nortevio.MapSubscriber
import app.nortevio.MapViewConsumer
import nortevio.PresenterCallback
import nortevio.SearchFocusListener
import app.nortevio.SpotPopup
import app.nortevio.setStatusBarColor
import fragments.FragmentTransactionRecord
import insets.InsetsUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import dagger.internal.DoubleCheck
import modelconv.ModelConversions
import mainnav.ActivityCallbacks
import mapmenu.MapMenuDialogFragment
import maps.MapEventListener
import app.map.controller.MapFragment
import app.map.controller.MapStore
import maps.MapFragmentAction
import parameters.ParameterSelector
import playservices.PlayServicesChecker
import playservices.PlayServicesVersion
import prefs.PreferenceNames
import searchfilter.FilterCriterion
import searchpanel.PanelLifecycleObserver
import searchpanel.SearchStateCombiner
import searchpanel.SheetTouchListener
import searchstate.SheetState
import uistate.SearchPanel
import uistate.ViewBinderAction
import uistate.ViewSlider
import uistate.ViewStateHolder
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.HintService
import unnamed.WindDataSource
import units.UnitFormatterHolder

/**
 * Implements MapEventListener because onViewCreated makes this fragment the child MapFragment's
 * listener, which delivers map-ready, camera-idle, marker and overlay callbacks. As a
 * SharedPreferences listener it rebuilds the legend on any preference change while the view
 * exists.
 */
class FragmentNorteVio : BaseFragment(), MapEventListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    var searchPanel: SearchPanel? = null
    /**
     * The main activity's componentSwitcher, attached in onResume. The same holder outlives this
     * fragment, because the activity keeps it.
     */
    var bottomPanel: BottomPanelHolder? = null
    /**
     * Result of the Play services check in onCreate. Only 0 lets onCreateView inflate the map
     * layout and lets onViewCreated build views; any other value leaves the screen as an error
     * placeholder.
     */
    var errorCode: Int = 0
    /**
     * Set only when the host activity implements ActivityCallbacks, and cleared in onDetach.
     * setFullScreen casts it to ActivityMain, so a different host type would throw there.
     */
    var callbacks: ActivityCallbacks? = null
    /**
     * Stays null until onViewCreated succeeds with errorCode 0. onResume returns early while it is
     * null, and most bindings in onMapReady are skipped.
     */
    var views: NorteVioViews? = null
    /**
     * Its isShowing state is one input of updateBackCallback, and onResume gives it a fresh unit
     * formatter each time.
     */
    var mapPresenter: SpotPopup? = null
    /**
     * A new instance is registered on every onResume and removed in onPause, so at most one is
     * active while the fragment is resumed.
     */
    var backCallback: ForecastBackCallback? = null
    @JvmField
    var mapFragment: MapFragment? = null
    /**
     * Holds the full-screen flag that updateBackCallback reads. onResume resets it to not full
     * screen, and onMapReady combines its observable with sheetVisible.
     */
    val viewState = ViewStateHolder(FullScreenState(false, false))
    /**
     * Starts false. onResume sets it to true when not hidden, onPause sets it to false, and
     * onHiddenChanged sets it to the opposite of hidden. As a BehaviorSubject it replays its
     * latest value, so streams built in onMapReady get the current visibility at once.
     */
    val sheetVisible = BehaviorSubject.createDefault(false)
    /**
     * Stays true until onMapReady has consumed the link or arguments once, or until onCreate finds
     * saved state. Later map-ready calls therefore fall back to the stored camera position and do
     * not re-apply the selection.
     */
    var firstLaunch = true
    override val screenName = "map"
    /**
     * Assigned only when component() is non-null. Otherwise the first read of this lateinit
     * property throws UninitializedPropertyAccessException, and so do the other lateinit services.
     */
    lateinit var store: MapStore
    lateinit var spotService: com.galtevia.service.SpotService
    lateinit var analyticsTracker: AnalyticsTracker

    /** The analytics tracker under the names the map's click handlers read (getAnalytics, getTracker). */
    val analytics: AnalyticsTracker get() = analyticsTracker
    val tracker: AnalyticsTracker get() = analyticsTracker
    /**
     * Cast to AppPreferences wherever the saved map position and zoom keys are read or written.
     */
    private lateinit var preferences: WindDataSource
    private lateinit var favoriteService: com.galtevia.favorites.FavoritesStore
    private lateinit var weatherWarningService: com.galtevia.service.WeatherWarningApi
    private lateinit var sessionService: com.galtevia.service.UsageSessionService
    /**
     * Wrapped with DoubleCheck.lazy, so the forecast API is created on the first get() and that
     * instance is reused afterwards.
     */
    private lateinit var forecastLoader: dagger.Lazy<com.galtevia.api.ForecastApi>
    private lateinit var reportLoader: dagger.Lazy<unnamed.SpotReportSource>
    private lateinit var connectivityMonitor: app.network.NetworkMonitor
    private lateinit var authorizationService: DefaultPaymentAuthorizationService
    private lateinit var remoteConfigService: com.galtevia.service.RemoteConfigService
    private lateinit var widgetStore: com.galtevia.service.WidgetStore
    private lateinit var hintService: HintService
    private lateinit var announcementService: com.galtevia.service.AnnouncementService
    private lateinit var serverClock: com.galtevia.service.ServerClock
    private lateinit var webcamService: unnamed.WebcamsService
    private lateinit var deviceService: com.galtevia.service.DeviceTokenService
    private lateinit var announcementTracker: com.galtevia.favorites.AnnouncementDisplayTracker
    private lateinit var billingService: billing.PaymentServiceImpl
    private lateinit var locationService: mapping.DeviceLocationClient
    private lateinit var appSettings: settings.AppSettings
    private lateinit var purchaseService: billing.PaymentServiceImpl

    /**
     * Fades the legend hint to alpha 0 and runs NorteVioAction with index 0 when the fade ends.
     * Does nothing while views or the hint is null.
     */
    fun fadeOutLegend() {
        views?.legendHint?.animate()?.alpha(0.0f)?.withEndAction(NorteVioAction(this, 0))
    }

    /**
     * Returns null when the fragment has no context, and otherwise true if either coarse or fine
     * location is granted. A result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    fun shouldTrackUserLocation(): Boolean? {
        val context = context ?: return null
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }

    /**
     * Builds an absolute camera position with tilt and bearing 0. A null zoom becomes 8, so
     * moveCamera(p, null, false) jumps to p at zoom 8. Does nothing while mapFragment is null.
     */
    fun moveCamera(position: Position, zoom: Float?, animated: Boolean) {
        mapFragment?.updateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(LatLng(position.latitude, position.longitude), zoom ?: 8.0f, 0.0f, 0.0f)
            ),
            animated
        )
    }

    /**
     * Decides whether this fragment should consume back presses. In full screen it always does.
     * Otherwise it does when views and the presenter exist and the popup is not showing. Failing
     * that, it does only when views exist and the search sheet is not CLOSED. Example: not full
     * screen, popup showing, sheet CLOSED gives false, so back goes to the activity.
     */
    fun updateBackCallback() {
        val enabled: Boolean
        if (!viewState.value.fullScreen) {
            val presenter = mapPresenter
            enabled = if (views != null && presenter != null && !presenter.isShowing()) {
                true
            } else {
                !(views == null || store.searchState.sheetState.value == SheetState.CLOSED)
            }
        } else {
            enabled = true
        }
        val callback = backCallback
        if (callback != null) {
            // The new enabled value is followed by enabledChangedCallback, if set, so the
            // dispatcher picks up the change.
            callback.isEnabled = enabled
            callback.enabledChangedCallback?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only for hosts that implement ActivityCallbacks. Other hosts leave callbacks null,
        // and setFullScreen then skips the bottom-bar animation.
        if (context is ActivityCallbacks) {
            callbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each service comes from its provider here. If component() returns null, none of the
        // lateinit fields are set and later reads of them throw.
        val component = component()
        if (component != null) {
            store = component.storeProvider.get()
            preferences = component.preferencesProvider.get()
            spotService = component.spotServiceProvider.get()
            favoriteService = component.favoriteServiceProvider.get()
            weatherWarningService = component.weatherWarningServiceProvider.get()
            sessionService = component.sessionServiceProvider.get()
            component.apiClient.get()
            // forecastLoader and reportLoader are deferred, unlike the other services, which are
            // created immediately with get().
            forecastLoader = DoubleCheck.lazy(component.forecastApiProvider)
            reportLoader = DoubleCheck.lazy(component.spotReportServiceProvider)
            analyticsTracker = component.analyticsServiceProvider.get()
            connectivityMonitor = component.networkMonitorProvider.get()
            authorizationService = component.paymentAuthorizationServiceProvider.get()
            remoteConfigService = component.remoteConfigServiceProvider.get()
            widgetStore = component.widgetFavoriteServiceProvider.get()
            hintService = component.hintServiceProvider.get()
            announcementService = component.announcementServiceProvider.get()
            serverClock = component.serverClockProvider.get()
            webcamService = component.webcamsServiceProvider.get()
            deviceService = component.deviceTokenServiceProvider.get()
            announcementTracker = component.announcementTrackerProvider.get()
            billingService = component.paymentServiceProvider.get()
            locationService = component.locationServiceProvider.get()
            appSettings = component.appSettingsProvider.get()
            purchaseService = component.paymentServiceProvider.get()
        }
        // On recreation a restored menu dialog is found by its tag and given store.mapState again.
        // firstLaunch is cleared so the deep link or arguments are not applied a second time.
        if (savedInstanceState != null) {
            val mapMenuDialogFragment =
                childFragmentManager.findFragmentByTag("MapMenuDialogFragment") as MapMenuDialogFragment?
            if (mapMenuDialogFragment != null) {
                mapMenuDialogFragment.mapState = store.mapState
            }
            firstLaunch = false
        }
        // Checked against PlayServicesVersion.MIN_VERSION before any view exists, because
        // onCreateView and onViewCreated branch on this code.
        errorCode = PlayServicesChecker.INSTANCE.checkAvailability(requireActivity(), PlayServicesVersion.MIN_VERSION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only code 0 inflates the map layout.
        if (errorCode == 0) {
            return inflater.inflate(R.layout.fragment_forecast_map, container, false)
        }
        // Google Play services not available
        PlayServicesChecker.INSTANCE.createErrorDialog(requireActivity(), errorCode, 0, null)?.show()
        // The plain TextView stands in as the root view, so the fragment still has a view.
        // onViewCreated then builds no map views, views stays null, and onResume returns early.
        return TextView(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = requireContext()
        context.getSharedPreferences(PreferenceNames.defaultName(context), 0)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Clears the marker icon cache and replaces its pool with a new LruCache holding at most 12
     * entries, so icons are not kept across view lifetimes. The preference listener registered in
     * onViewCreated is removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MarkerIconCache.icons.clear()
        MarkerIconCache.iconPool = LruCache(12)
        val context = requireContext()
        context.getSharedPreferences(PreferenceNames.defaultName(context), 0)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so setFullScreen and other code do not reach a detached activity.
        callbacks = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment counts as an invisible sheet. Every stream combining sheetVisible
        // re-evaluates.
        sheetVisible.onNext(!hidden)
    }

    /**
     * Clears the status bar color, hides the root view and marks the sheet invisible before the
     * camera is saved.
     */
    override fun onPause() {
        super.onPause()
        mainActivity()?.setStatusBarColor(null)
        view?.visibility = View.INVISIBLE
        sheetVisible.onNext(false)
        val fragment = mapFragment
        if (fragment != null) {
            // The camera target is stored as two floats, which loses precision: a double latitude
            // such as 10.123456789 comes back as about 10.123457. A NaN zoom is stored as 3, the
            // same default onMapReady uses. The two editors are applied separately and
            // asynchronously.
            val camera = fragment.currentCameraPosition()
            if (camera != null) {
                // remember the last camera position for the next start
                val target = camera.target
                val position = Position(target.latitude, target.longitude)
                val editor = (preferences as AppPreferences).preferences.edit()
                editor.putFloat("preference_key_map_position_lng", position.longitude.toFloat())
                editor.putFloat("preference_key_map_position_lat", position.latitude.toFloat())
                editor.apply()
                val zoom = camera.zoom
                val zoomToSave = if (zoom.isNaN()) 3.0f else zoom
                val zoomEditor = (preferences as AppPreferences).preferences.edit()
                zoomEditor.putFloat("preference_key_map_zoom", zoomToSave)
                zoomEditor.apply()
            }
        }
        // Removing the callback here keeps back presses from reaching this fragment while it is
        // paused. onResume registers a fresh one.
        backCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
        // Without views (Play services error) none of the resume setup runs: no status bar color,
        // no back callback and no shared panels.
        if (views == null) return

        mainActivity()?.setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentDisabled)
        )
        view?.visibility = View.VISIBLE

        // A new formatter is built from the current preferences on every resume and handed to the
        // popup.
        val unitFormatterHolder = UnitFormatterHolder(requireContext(), preferences)
        mapPresenter?.unitFormatterHolder = unitFormatterHolder

        // sheetVisible goes to true and the insets listener is installed only when the fragment is
        // not hidden. Otherwise onHiddenChanged later sets sheetVisible.
        if (!isHidden) {
            sheetVisible.onNext(true)
            val rootView = view
            if (rootView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, MapPaddingUpdate(mapFragment, false))
            }
        }

        // Every resume leaves full screen, which also changes what updateBackCallback reports.
        viewState.set(FullScreenState(false, false))

        // Registered with this fragment as LifecycleOwner, so the dispatcher also drops it when
        // the fragment's lifecycle is destroyed.
        val callback = ForecastBackCallback(this)
        backCallback = callback
        (requireActivity() as BaseActivity).onBackPressedDispatcher.addCallback(this, callback)
        (requireActivity() as BaseActivity).findViewById<View>(2131362720)

        // search panel, shared by the main activity
        val mainActivity = activity as? ActivityMain
        // The search panel lives on the main activity and is built lazily on the first resume of
        // any such fragment. Every resume then moves the panel's lifecycle observer to this
        // fragment.
        val panel: SearchPanel?
        if (mainActivity != null) {
            if (mainActivity.searchPanel == null) {
                val header = mainActivity.findViewById<ViewGroup>(2131362720)
                val content = mainActivity.findViewById<ViewGroup>(2131362721)
                InsetsUtils.applySystemInsets(header, mainActivity)
                val activityStore = mainActivity.store
                val rootView = header.rootView
                mainActivity.searchPanel = SearchPanel(
                    activityStore.searchState,
                    rootView,
                    content,
                    header,
                    mainActivity,
                    mainActivity.spotService,
                    mainActivity.searchAPI.get(),
                    mainActivity.analyticsTracker,
                    mainActivity.lastVisitedSpotService.get()
                )
            }
            val existingPanel = mainActivity.searchPanel
            if (existingPanel != null) {
                val observer = existingPanel.lifecycleObserver
                // The observer is removed from the previous owner's lifecycle before it is added
                // to this one, so it never follows two lifecycles. The owner is held weakly, so
                // the activity-held panel does not keep the fragment reachable.
                existingPanel.ownerReference?.get()?.lifecycle?.removeObserver(observer)
                lifecycle.addObserver(observer)
                existingPanel.ownerReference = WeakReference(this)
            }
            panel = mainActivity.searchPanel
        } else {
            panel = null
        }
        searchPanel = panel

        // bottom panel, shared by the main activity
        val mainActivityForSheet = activity as? ActivityMain
        // The bottom filter sheet is also owned by the main activity and is built only once, when
        // componentSwitcher is still null.
        val sheetHolder: BottomPanelHolder?
        if (mainActivityForSheet != null) {
            if (mainActivityForSheet.componentSwitcher == null) {
                val sheet: View = mainActivityForSheet.findViewById<ViewGroup>(2131362725)
                val container = mainActivityForSheet.findViewById<ViewGroup>(2131362726)
                val activityStore = store
                val tracker = analyticsTracker
                val searchState = activityStore.searchState
                val holder = BottomPanelHolder()
                holder.searchState = searchState
                holder.container = container
                holder.sheet = sheet
                holder.analyticsTracker = tracker
                val disposables = CompositeDisposable()
                // The sheet starts hidden and can be hidden again. skipCollapsed makes it go
                // straight between expanded and hidden. The touch listeners on the scroll view and
                // the sheet both get the same behavior.
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                sheet.findViewById<AppCompatImageButton>(2131361993).setOnClickListener { holder.close() }
                holder.lifecycleObserver = PanelLifecycleObserver(holder, 0)
                sheet.findViewById<ScrollView>(2131362717).setOnTouchListener(SheetTouchListener(behavior, 0))
                sheet.setOnTouchListener(SheetTouchListener(behavior, 1))
                holder.initFilters()
                // Each filter criterion is paired with one view id. These pairs must match the
                // updateFilter calls below, or a restored holder would refresh the wrong views.
                disposables.addAll(
                    holder.bindFilter(FilterCriterion.WEATHERSTATION, 2131362081),
                    holder.bindFilter(FilterCriterion.AIRPORT, 2131362070),
                    holder.bindFilter(FilterCriterion.HARBOUR, 2131362073),
                    holder.bindFilter(FilterCriterion.MARINA, 2131362075),
                    holder.bindFilter(FilterCriterion.WINDFARM, 2131362082),
                    holder.bindFilter(FilterCriterion.SAILING, 2131362077),
                    holder.bindFilter(FilterCriterion.BOATING, 2131362071),
                    holder.bindFilter(FilterCriterion.WINDSURFING, 2131362083),
                    holder.bindFilter(FilterCriterion.KITESURFING, 2131362074),
                    holder.bindFilter(FilterCriterion.SURFING, 2131362078),
                    holder.bindFilter(FilterCriterion.PARAGLIDING, 2131362076),
                    holder.bindFilter(FilterCriterion.FISHING, 2131362072),
                    holder.bindFilter(FilterCriterion.WAVE_FORECAST, 2131362080),
                    holder.bindFilter(FilterCriterion.TIDE_FORECAST, 2131362079)
                )
                val countView = sheet.findViewById<TextView>(2131362982)
                // The count view updates only after both filters and categories have emitted at
                // least once, and again on every later change of either.
                val combined = Observable.combineLatest(
                    searchState.filters.observable,
                    searchState.categories.observable,
                    SearchStateCombiner.INSTANCE
                )
                val countBinder = ViewBinderAction(16, countView, holder)
                val countObserver = LambdaObserver(countBinder, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                combined.subscribe(countObserver)
                disposables.add(countObserver)
                mainActivityForSheet.componentSwitcher = holder
            }
            // On every resume, including the first, the holder's observer moves to this fragment
            // and each filter view is refreshed from the current state, using the same
            // criterion–id pairs as bindFilter.
            val existingHolder = mainActivityForSheet.componentSwitcher
            if (existingHolder != null) {
                val observer = existingHolder.lifecycleObserver
                existingHolder.ownerReference?.get()?.lifecycle?.removeObserver(observer)
                lifecycle.addObserver(observer)
                existingHolder.ownerReference = WeakReference(this)
                existingHolder.updateFilter(FilterCriterion.WEATHERSTATION, 2131362081)
                existingHolder.updateFilter(FilterCriterion.AIRPORT, 2131362070)
                existingHolder.updateFilter(FilterCriterion.HARBOUR, 2131362073)
                existingHolder.updateFilter(FilterCriterion.MARINA, 2131362075)
                existingHolder.updateFilter(FilterCriterion.WINDFARM, 2131362082)
                existingHolder.updateFilter(FilterCriterion.SAILING, 2131362077)
                existingHolder.updateFilter(FilterCriterion.BOATING, 2131362071)
                existingHolder.updateFilter(FilterCriterion.WINDSURFING, 2131362083)
                existingHolder.updateFilter(FilterCriterion.KITESURFING, 2131362074)
                existingHolder.updateFilter(FilterCriterion.SURFING, 2131362078)
                existingHolder.updateFilter(FilterCriterion.PARAGLIDING, 2131362076)
                existingHolder.updateFilter(FilterCriterion.FISHING, 2131362072)
                existingHolder.updateFilter(FilterCriterion.WAVE_FORECAST, 2131362080)
                existingHolder.updateFilter(FilterCriterion.TIDE_FORECAST, 2131362079)
            }
            sheetHolder = mainActivityForSheet.componentSwitcher
        } else {
            sheetHolder = null
        }
        bottomPanel = sheetHolder

        // link header and contents
        val currentPanel = searchPanel
        // The search bar's focus consumer and default search term listener are set to handlers
        // bound to this fragment on each resume, replacing any set by an earlier instance.
        if (currentPanel != null) {
            currentPanel.searchBarFocusConsumer = SearchFocusListener(this)
        }
        if (currentPanel != null) {
            currentPanel.defaultSearchTermListener = androidx.appcompat.widget.PickedSpotSearchTerm(this, 8)
        }
    }

    /**
     * Runs once the map is usable. It applies the view context, chooses the initial selection,
     * moves the camera, then subscribes all map and control streams into stopDisposables.
     */
    override fun onMapReady() {
        val rootView = view
        if (rootView != null) {
            val mapContext = MapContext(rootView)
            val fragment = mapFragment
            if (fragment != null) {
                // The map context takes the device's default time zone at the moment the map
                // becomes ready.
                val zone = TimeZone.getDefault()
                fragment.applyMapContext(mapContext, zone)
            }
            InsetsUtils.applySystemInsets(rootView, requireActivity() as BaseActivity)
        }

        // The selection is resolved only on first launch. A deep link is tried first, then the
        // "mapSelection" argument.
        var selection: MapSelection? = null
        if (firstLaunch) {
            firstLaunch = false
            val args = arguments
            if (args != null) {
                // look for a VIEW intent carrying a map link
                var intent: Intent? = null
                // Takes the first argument value of any key that reads as an Intent. Other keys
                // are skipped.
                for (key in args.keySet()) {
                    intent = BundleCompat.getParcelable(args, key, Intent::class.java)
                    if (intent != null) break
                }
                if (intent != null && intent.action == "android.intent.action.VIEW") {
                    val data = intent.data
                    if (data != null) {
                        val host = data.host
                        // Only VIEW intents whose host has this suffix and whose path is exactly
                        // "/maps/" are parsed. Their URI fragment carries the map values.
                        if (host != null && host.endsWith("forecast.example") && data.path == "/maps/") {
                            val fragment = data.fragment
                            if (fragment != null) {
                                // link fragment: zoom/latitude/longitude[/options...]
                                val parts = fragment.split('/')
                                if (parts.size >= 3) {
                                    val zoomLevel = parts[0].toIntOrNull()
                                    val latitude = parts[1].toDoubleOrNull()
                                    val longitude = parts[2].toDoubleOrNull()
                                    var forecastModel: ForecastModel? = null
                                    var overlayParameterType: OverlayParameterType? = null
                                    var markerOverlay: MarkerOverlay? = null
                                    var reportMarkerType: ReportMarkerType? = null
                                    var horizon: Long? = null
                                    // Option segments are matched case-insensitively, and a later
                                    // keyword overrides an earlier one: "gfs/sfc" ends as SFC.
                                    // "report" sets both the report overlay and the WIND report
                                    // type. Any other segment is tried as a timestamp until one
                                    // parses.
                                    for (segment in parts.subList(3, parts.size)) {
                                        when (segment.lowercase(Locale.US)) {
                                            "report" -> {
                                                markerOverlay = MarkerOverlay.REPORTS
                                                reportMarkerType = ReportMarkerType.WIND
                                            }
                                            "gfs" -> forecastModel = ForecastModel.GFS
                                            "sfc" -> forecastModel = ForecastModel.SFC
                                            "rain" -> overlayParameterType = OverlayParameterType.RAIN
                                            "temp" -> overlayParameterType = OverlayParameterType.TEMPERATURE
                                            "wind" -> overlayParameterType = OverlayParameterType.WIND
                                            "gusts" -> overlayParameterType = OverlayParameterType.GUSTS
                                            else -> if (horizon == null) {
                                                // other segments may be a timestamp, with or without seconds
                                                horizon = try {
                                                    // Both patterns read UTC with a literal trailing Z.
                                                    // A timestamp with seconds fails the first pattern
                                                    // at the colon where Z is expected, throws, and is
                                                    // retried with the seconds pattern. Text that
                                                    // matches neither leaves horizon null.
                                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
                                                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                                        .parse(segment)?.time
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (horizon == null) {
                                                    try {
                                                        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                                                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                                            .parse(segment)
                                                        if (date != null) {
                                                            horizon = date.time
                                                        }
                                                    } catch (e: Exception) {
                                                        // not a timestamp
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // All three numbers must parse. With "x/1/2" the zoom is null,
                                    // every parsed option is dropped, and the argument selection
                                    // is tried instead.
                                    if (zoomLevel != null && latitude != null && longitude != null) {
                                        selection = MapSelection(
                                            position = Position(latitude, longitude),
                                            forecastModel = forecastModel,
                                            overlayParameterType = overlayParameterType,
                                            markerOverlay = markerOverlay,
                                            reportMarkerType = reportMarkerType,
                                            horizon = horizon,
                                            zoomLevel = zoomLevel,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                if (selection == null) {
                    // The class loader is set so a parcelled MapSelection can be unmarshalled from
                    // the bundle. The type check throws UnsupportedOperationException if
                    // MapSelection is neither Parcelable nor Serializable.
                    args.classLoader = FragmentNorteVioArgs::class.java.classLoader
                    val argumentSelection: MapSelection? = if (args.containsKey("mapSelection")) {
                        if (!Parcelable::class.java.isAssignableFrom(MapSelection::class.java) &&
                            !Serializable::class.java.isAssignableFrom(MapSelection::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                MapSelection::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        args.get("mapSelection") as MapSelection?
                    } else {
                        null
                    }
                    // The argument value, possibly null, is routed through FragmentNorteVioArgs
                    // and read back as the selection.
                    selection = FragmentNorteVioArgs(argumentSelection).mapSelection
                }
            }
        }

        if (selection != null) {
            // Only the non-null fields of the selection are applied, and the rest of mapState
            // keeps its current values. The forecast model is converted to the map's model type
            // first.
            val mapState = store.mapState
            val overlayParameterType = selection.overlayParameterType
            if (overlayParameterType != null) {
                mapState.overlayParameter.set(overlayParameterType)
            }
            val markerOverlay = selection.markerOverlay
            if (markerOverlay != null) {
                mapState.markerOverlay.set(markerOverlay)
            }
            val reportMarkerType = selection.reportMarkerType
            if (reportMarkerType != null) {
                mapState.reportMarkerType.set(reportMarkerType)
            }
            val forecastModel = selection.forecastModel
            if (forecastModel != null) {
                mapState.setForecastModel(ModelConversions.toMapForecastModel(forecastModel))
            }
            val spot = selection.spot
            // The spot picker is set only for a spot with a position, so a spot without one falls
            // back to the selection's own position below.
            if (spot != null && spot.position != null) {
                mapState.picker.set(PickerState.spotPicker(MapMarker(spot)))
            }
            val horizon = selection.horizon
            if (horizon != null) {
                mapState.setHorizon(horizon.toLong())
            }
            // openSearch opens the shared search panel. Nothing happens when searchPanel is null.
            if (selection.openSearch) {
                searchPanel?.openSearch(true)
            }
        }

        // A spot's position takes precedence over the link's position. A selection without a zoom
        // level moves at zoom 8 through moveCamera's default.
        val position: Position? = selection?.spot?.position ?: selection?.position
        if (position != null) {
            val zoomLevel = selection?.zoomLevel
            moveCamera(position, zoomLevel?.toFloat(), false)
        } else {
            val sharedPreferences = (preferences as AppPreferences).preferences
            // The stored coordinates default to positive infinity. Only values under 1000 count as
            // stored, so before the first onPause both are infinite and the camera centers on the
            // locale's country, or on a fixed position when the country is not in the table.
            val lat = sharedPreferences.getFloat("preference_key_map_position_lat", Float.POSITIVE_INFINITY)
            val lng = sharedPreferences.getFloat("preference_key_map_position_lng", Float.POSITIVE_INFINITY)
            val storedPosition: Position = if (lat < 1000.0f && lng < 1000.0f) {
                Position(lat.toDouble(), lng.toDouble())
            } else {
                // no stored position: center on the country of the current locale
                val countryCode = CountryTable.countryCode(Locale.getDefault())
                val center = CountryTable.countryCenters.firstOrNull { it.second == countryCode }
                if (center != null) center.first else Position(51.00079345703125, 10.37109375)
            }
            // Zoom defaults to 3 when missing, and a stored NaN is also replaced by 3. Every
            // camera move here is instant.
            val zoom = (preferences as AppPreferences).preferences.getFloat("preference_key_map_zoom", 3.0f)
            moveCamera(storedPosition, if (!zoom.isNaN()) zoom else 3.0f, false)
        }

        val presenter = mapPresenter
        // Every subscription below goes into the base fragment's stopDisposables.
        val disposables = stopDisposables
        // The popup is bound to map and search state only when both it and mapFragment exist, with
        // a presenter callback bound to this fragment.
        if (presenter != null) {
            val fragment = mapFragment
            if (fragment != null) {
                val activity = requireActivity() as BaseActivity
                val callback = PresenterCallback(this, 0)
                MapContext(
                    presenter,
                    activity,
                    store.mapState,
                    store.searchState,
                    authorizationService,
                    fragment,
                    null,
                    callback
                ).bind(disposables)
            }
        }

        val fragment = mapFragment
        val onComplete = Functions.EMPTY_ACTION
        val onError = Functions.ON_ERROR_MISSING
        val sheetVisible = this.sheetVisible
        // All map-state streams need the child map. Without it only the click, sheet and parameter
        // bindings further down run.
        if (fragment != null) {
            val cameraObserver = LambdaObserver(NorteVioConsumer(this, 3), onError, onComplete, Functions.emptyConsumer())
            fragment.cameraMoveStarted.subscribe(cameraObserver)

            val modelObserver = LambdaObserver(MapViewConsumer(this, 3), onError, onComplete, Functions.emptyConsumer())
            // The focused position and the selected model emit together only after each has a
            // value. Any change of either produces a new pair.
            Observable.combineLatest(
                store.mapState.focusedPosition.observable,
                store.mapState.selectedModel.observable.hide(),
                NorteVioCombiners.COMBINE_TARGET_MODEL
            ).subscribe(modelObserver)

            val layerObserver = LambdaObserver(MapSubscriber(this, 3), onError, onComplete, Functions.emptyConsumer())
            // The five layer inputs are combined, mapped and filtered, then loaded through
            // switchMap. A new combination disposes the previous load, so only the latest
            // request's result reaches the observer.
            Observable.combineLatest(
                store.mapState.timeline.observable,
                store.mapState.overlayParameter.observable,
                store.mapState.selectedHorizon.observable,
                fragment.layerState,
                store.mapState.forecastTime.observable,
                NorteVioCombiners.COMBINE_LAYERS
            )
                .map(NorteVioCombiners.MAP_LAYERS)
                .filter(NorteVioCombiners.FILTER_LAYERS)
                .switchMap(MapLayerLoader(fragment, this))
                .subscribe(layerObserver)

            val parameterObserver = LambdaObserver(NorteVioConsumer(this, 1), onError, onComplete, Functions.emptyConsumer())
            Observable.combineLatest(
                store.mapState.overlayParameter.observable,
                store.mapState.selectedModel.observable,
                NorteVioCombiners.COMBINE_PARAMETER_MODEL
            ).subscribe(parameterObserver)

            val optionsObserver = LambdaObserver(MapViewConsumer(this, 1), onError, onComplete, Functions.emptyConsumer())
            // Sheet visibility and display options must stay unchanged for 500 ms before one value
            // passes. debounce emits on a background scheduler, so observeOn moves delivery back
            // to the main thread before views are touched.
            Observable.combineLatest(
                sheetVisible.hide(),
                store.mapState.displayOptions.observable,
                NorteVioCombiners.COMBINE_SHEET_OPTIONS
            )
                .map(NorteVioCombiners.MAP_SHEET_OPTIONS)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optionsObserver)

            val overlayObserver = LambdaObserver(MapSubscriber(this, 1), onError, onComplete, Functions.emptyConsumer())
            // Marker overlay changes come straight from the map fragment, with no combining.
            fragment.markerOverlaysChanged.subscribe(overlayObserver)

            val legendObserver = LambdaObserver(NorteVioConsumer(this, 2), onError, onComplete, Functions.emptyConsumer())
            // The legend state re-emits with every change of the map's visible region.
            Observable.combineLatest(
                store.mapState.legendState.observable,
                fragment.visibleRegion,
                NorteVioCombiners.COMBINE_LEGEND
            ).subscribe(legendObserver)

            val alertObserver = LambdaObserver(MapViewConsumer(this, 2), onError, onComplete, Functions.emptyConsumer())
            store.mapState.alertState.observable.subscribe(alertObserver)

            // The PRO and PLUS authorization streams join overlay parameter, pro overlay and sheet
            // visibility. throttleLatest passes the first value at once, then at most the latest
            // one per 5 ms, and observeOn returns to the main thread.
            val proFeatures = (authorizationService as DefaultPaymentAuthorizationService)
                .observeAuthorization(AppFeature.PRO_FEATURES, true)
            val plus = (authorizationService as DefaultPaymentAuthorizationService)
                .observeAuthorization(AppFeature.PLUS, true)
            val proObserver = LambdaObserver(MapSubscriber(this, 2), onError, onComplete, Functions.emptyConsumer())
            Observable.combineLatest(
                store.mapState.overlayParameter.observable,
                store.mapState.proOverlay.observable,
                this.sheetVisible,
                proFeatures,
                plus,
                NorteVioCombiners.COMBINE_PRO_STATE
            )
                .throttleLatest(5L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(proObserver)

            // All nine map-stream observers are collected here so they are disposed together with
            // stopDisposables.
            disposables.addAll(
                cameraObserver,
                modelObserver,
                layerObserver,
                parameterObserver,
                optionsObserver,
                overlayObserver,
                legendObserver,
                alertObserver,
                proObserver
            )
        }

        // map buttons
        val clickFragment = mapFragment
        // RxBinding's clicks() installs the view's click listener while subscribed, so each button
        // can have only one such subscription at a time.
        if (clickFragment != null) {
            val mapViews = views
            if (mapViews != null) {
                val optionsClickObserver = LambdaObserver(MapSubscriber(this, 4), onError, onComplete, Functions.emptyConsumer())
                mapViews.mapOptionsButton.clicks().subscribe(optionsClickObserver)

                val pickerClickObserver = LambdaObserver(
                    NorteVioConsumer(this, 7),
                    onError,
                    onComplete,
                    Functions.emptyConsumer()
                )
                mapViews.pickerButton.clicks().subscribe(pickerClickObserver)

                val fullScreenClickObserver = LambdaObserver(NorteVioConsumer(this, 5), onError, onComplete, Functions.emptyConsumer())
                mapViews.fullScreenButton.clicks().subscribe(fullScreenClickObserver)

                val shareClickObserver = LambdaObserver(MapViewConsumer(this, 5), onError, onComplete, Functions.emptyConsumer())
                mapViews.shareButton.clicks().subscribe(shareClickObserver)

                val hintClickObserver = LambdaObserver(MapSubscriber(this, 5), onError, onComplete, Functions.emptyConsumer())
                mapViews.legendHint.clicks().subscribe(hintClickObserver)

                val infoClickObserver = LambdaObserver(NorteVioConsumer(this, 6), onError, onComplete, Functions.emptyConsumer())
                mapViews.infoButton.clicks().subscribe(infoClickObserver)

                disposables.addAll(
                    optionsClickObserver,
                    pickerClickObserver,
                    fullScreenClickObserver,
                    shareClickObserver,
                    hintClickObserver,
                    infoClickObserver
                )
            }
        }

        // The search sheet state is observed whether or not the map or views exist.
        val sheetStateObserver = LambdaObserver(NorteVioConsumer(this, 4), onError, onComplete, Functions.emptyConsumer())
        store.searchState.sheetState.observable.subscribe(sheetStateObserver)
        disposables.add(sheetStateObserver)

        val locationViews = views
        if (locationViews != null) {
            val locationClickObserver = LambdaObserver(MapViewConsumer(this, 4), onError, onComplete, Functions.emptyConsumer())
            locationViews.myLocationButton.clicks().subscribe(locationClickObserver)
            disposables.add(locationClickObserver)
        }

        // Sheet visibility is mapped before it reaches its observer, and this observer is added
        // like the others.
        val sheetVisibility = sheetVisible.map(NorteVioCombiners.MAP_SHEET_VISIBLE)
        val sheetVisibilityObserver = LambdaObserver(MapSubscriber(this, 0), onError, onComplete, Functions.emptyConsumer())
        // A NullPointerException from subscribe is rethrown unchanged. Any other Throwable is
        // wrapped in a NullPointerException before it is thrown.
        try {
            sheetVisibility.subscribe(sheetVisibilityObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        disposables.addAll(sheetVisibilityObserver)

        val activity = mainActivity()
        // The overlay-banner and full-screen streams are wired only when the host is the main
        // activity.
        if (activity != null) {
            // this main activity has no overlay banner: no shown state to follow
            val overlayShown = Observable.empty<Boolean>()
            val sheetAndOverlay = Observable.combineLatest(
                sheetVisible,
                overlayShown,
                NorteVioCombiners.COMBINE_SHEET_BANNER
            )
            val overlayObserver = LambdaObserver(NorteVioConsumer(this, 0), onError, onComplete, Functions.emptyConsumer())
            sheetAndOverlay.hide()
                .map(NorteVioCombiners.MAP_SHEET_BANNER)
                .subscribe(overlayObserver)
            disposables.add(overlayObserver)

            // Full-screen changes and sheet visibility are combined, so the observer sees both
            // values on a change of either.
            val sheetAndFullScreen = Observable.combineLatest(
                sheetVisible,
                viewState.observable,
                NorteVioCombiners.COMBINE_SHEET_FULLSCREEN
            )
            val fullScreenObserver = LambdaObserver(MapViewConsumer(this, 0), onError, onComplete, Functions.emptyConsumer())
            sheetAndFullScreen.hide()
                .map(NorteVioCombiners.MAP_SHEET_FULLSCREEN)
                .subscribe(fullScreenObserver)
            disposables.add(fullScreenObserver)
        }

        // The parameter selector binds the five overlay parameter buttons to store.mapState, with
        // the analytics and authorization services, and adds its subscriptions to the same
        // disposables.
        val parameterViews = views
        if (parameterViews != null) {
            ParameterSelector(
                parameterViews.parameterScroll,
                parameterViews.windButton,
                parameterViews.gustsButton,
                parameterViews.rainButton,
                parameterViews.temperatureButton,
                parameterViews.pressureButton,
                store.mapState,
                analyticsTracker,
                authorizationService,
                requireContext(),
                this
            ).bind(disposables)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Legend refreshes follow preference changes while the view lives (onDestroyView
        // unregisters; onDestroy's unregister has no effect then).
        val prefsContext = requireContext()
        // The preference listener is registered even on a Play services error, so
        // onSharedPreferenceChanged runs with null views and does nothing.
        prefsContext.getSharedPreferences(PreferenceNames.defaultName(prefsContext), 0)
            .registerOnSharedPreferenceChangeListener(this)
        if (errorCode == 0) {
            // The views, the spot popup and the child map are built only when Play services are
            // available.
            val mapViews = NorteVioViews(view)
            views = mapViews
            val activity = requireActivity() as BaseActivity
            val context = view.context
            val infoboxView = view.findViewById<View>(2131362520)
            val presenter = SpotPopup(
                activity,
                context,
                infoboxView,
                spotService,
                analyticsTracker,
                view.findViewById(2131362352),
                true,
                false
            )
            mapPresenter = presenter
            // The popup gets its unit formatter right away, before any onResume replaces it.
            presenter.unitFormatterHolder = UnitFormatterHolder(requireContext(), preferences)

            // reuse the map fragment if it was restored
            val existing = childFragmentManager.findFragmentById(R.id.map) as? MapFragment
            val fragment = existing ?: MapFragment()
            fragment.listener = this
            fragment.mapState = store.mapState
            fragment.mapScope = MapScope.GLOBAL_MAP
            mapFragment = fragment
            // Only a newly created map needs a transaction that adds it into the R.id.map
            // container.
            if (existing == null) {
                val transaction = FragmentTransactionRecord(childFragmentManager)
                transaction.addFragment(R.id.map, fragment, null)
                transaction.commitTransaction(true, true)
                return
            }
        }
    }

    /**
     * Selecting a spot marker sets a spot picker for it, then shows that marker in the popup.
     */
    override fun onSpotMarkerPickedFrom(marker: MapMarker) {
        store.mapState.picker.set(PickerState.spotPicker(marker))
        mapPresenter?.showMarker(marker)
    }

    /**
     * While the random picker is active, each camera stop moves the picker to the new camera
     * target. Other picker types are left alone.
     */
    override fun onCameraIdle() {
        val fragment = mapFragment
        if (fragment != null) {
            val camera = fragment.currentCameraPosition()
            if (camera != null) {
                val target = camera.target
                if (target != null && store.mapState.picker.value.pickerType == PickerType.RANDOM_PICKER) {
                    store.mapState.picker.set(PickerState.randomPicker(target))
                }
            }
        }
    }

    override fun onMarkerDeselected(marker: MapMarker) {
        // Deselecting a marker only fades the legend hint. The picker state is left alone.
        fadeOutLegend()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Any key change triggers a refresh, and the key itself is not checked. The legend's
        // formatter hears the change too, maybe after this: it reads the units first.
        views?.mapLegend?.weatherDataFormatter?.loadUnits()
        views?.mapLegend?.rebuildLegend()
    }

    /**
     * Toggles the position picker. From NO_PICKER it sets a random picker at the camera target and
     * logs "map_picker", even when no camera position is available. Any other picker type, random
     * or spot, is disabled. The back callback is then re-evaluated, since the picker changes what
     * back should do.
     */
    override fun groundOverlayClicked(position: LatLng) {
        val fragment = mapFragment ?: return
        // toggle the position picker at the camera target
        if (store.mapState.picker.value.pickerType == PickerType.NO_PICKER) {
            val camera = fragment.currentCameraPosition()
            if (camera != null) {
                store.mapState.picker.set(PickerState.randomPicker(camera.target))
            }
            analyticsTracker.logEvent("map_picker")
        } else {
            store.mapState.picker.set(PickerState.disabled)
        }
        updateBackCallback()
    }

    override fun onMapLoaded() {}

    companion object {

        /**
         * Hides the map controls and enters full screen, or shows them again.
         */
        @JvmStatic
        fun setFullScreen(map: FragmentNorteVio, fullScreen: Boolean, animated: Boolean) {
            var duration = 200L
            if (fullScreen) {
                val mapViews = map.views
                if (mapViews != null && map.isAdded) {
                    val legend: View = mapViews.mapLegend
                    // The legend hides by taking a top margin equal to minus its height: a legend
                    // 120 px tall ends at margin -120. The animation is skipped when the margin
                    // already has that value.
                    val hiddenMargin = legend.height * -1
                    if (animated) {
                        if (legend.layoutParams is ViewGroup.MarginLayoutParams) {
                            val topMargin = (legend.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                            if (hiddenMargin != topMargin) {
                                val animation: Animation = MarginAnimation(legend, topMargin, hiddenMargin, 2)
                                animation.interpolator = AccelerateInterpolator()
                                animation.duration = 200L
                                legend.startAnimation(animation)
                            }
                        }
                    } else {
                        // Without animation the legend's layout params are cast to
                        // RelativeLayout.LayoutParams, so the legend must sit in a RelativeLayout.
                        val params = legend.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = hiddenMargin
                        legend.layoutParams = params
                    }
                    val parameterScroll: View = mapViews.parameterScroll
                    val locationButton: View = mapViews.myLocationButton
                    val optionsButton: View = mapViews.mapOptionsButton
                    // Each control slides left by its own width, so a 48 px button moves to -48.
                    // Without animation the controls are set to GONE at once.
                    if (animated) {
                        ViewSlider.slideTo(optionsButton, optionsButton.width * -1, 200L, AnimationVisibilityListener(mapViews, 0))
                        ViewSlider.slideTo(locationButton, locationButton.width * -1, 200L, AnimationVisibilityListener(mapViews, 1))
                        ViewSlider.slideTo(parameterScroll, parameterScroll.width * -1, 200L, AnimationVisibilityListener(mapViews, 2))
                    } else {
                        optionsButton.visibility = View.GONE
                        locationButton.visibility = View.GONE
                        parameterScroll.visibility = View.GONE
                    }
                    val callbacks = map.callbacks
                    if (callbacks != null) {
                        val onStart = NorteVioAction(map, 1)
                        val onEnd = NorteVioAction(map, 2)
                        // The bottom bar is hidden only if it is not already hidden, over 300 ms
                        // when animated and 0 otherwise, with start and end actions bound to this
                        // fragment.
                        val main = callbacks as ActivityMain
                        if (!main.bottomBarHidden) {
                            main.bottomBarHidden = true
                            main.animateBottomBar(true, if (animated) 300 else 0, 0, onStart, onEnd)
                        }
                    }
                    map.fadeOutLegend()
                    // Image level 1 switches the full-screen button's drawable to its full-screen
                    // state. The popup layout is then updated for the new screen size.
                    mapViews.fullScreenButton.setImageLevel(1)
                    map.mapPresenter?.updateLayout(map.requireActivity() as BaseActivity)
                }
            } else {
                val activity = map.mainActivity()
                if (activity != null) {
                    val mapViews = map.views
                    if (mapViews != null) {
                        val fragment = map.mapFragment
                        if (fragment != null && map.isAdded) {
                            val callbacks = map.callbacks
                            if (callbacks != null) {
                                // Leaving full screen shows the bottom bar again, but only if it
                                // was hidden. The map padding update runs at the start and a map
                                // fragment action at the end.
                                val onStart = MapPaddingUpdate(fragment, animated)
                                val onEnd = MapFragmentAction(fragment, 1)
                                val main = callbacks as ActivityMain
                                if (main.bottomBarHidden) {
                                    main.bottomBarHidden = false
                                    main.animateBottomBar(false, if (animated) 300 else 0, 0, onStart, onEnd)
                                }
                            }
                            map.fadeOutLegend()
                            val presenter = map.mapPresenter
                            // The popup's controls are restored only while the popup is showing.
                            if (presenter != null && presenter.isShowing()) {
                                mapViews.restoreControls(animated, activity)
                            }
                            // The 200 ms duration drops to 0 without animation, so the legend and
                            // controls below snap into place.
                            if (!animated) {
                                duration = 0L
                            }
                            // the legend slides back down from the top margin full screen gave it
                            val legend: View = mapViews.mapLegend
                            // The legend animates from its current top margin back to 0, undoing
                            // the negative margin set on entering full screen.
                            legend.startAnimation(MarginAnimation(legend, (legend.layoutParams as ViewGroup.MarginLayoutParams).topMargin, 0, 2).also { it.duration = duration })
                            val optionsButton: View = mapViews.mapOptionsButton
                            // The buttons slide back to offsets read from dimension resources, and
                            // the parameter scroll slides back to 0.
                            ViewSlider.slideTo(
                                optionsButton,
                                optionsButton.context.resources.getDimension(2131165778).toInt(),
                                duration,
                                AnimationVisibilityListener(mapViews, 3)
                            )
                            val locationButton: View = mapViews.myLocationButton
                            ViewSlider.slideTo(
                                locationButton,
                                locationButton.context.resources.getDimension(2131165782).toInt(),
                                duration,
                                AnimationVisibilityListener(mapViews, 4)
                            )
                            val scrollListener = AnimationVisibilityListener(mapViews, 5)
                            ViewSlider.slideTo(mapViews.parameterScroll, 0, duration, scrollListener)
                            // Image level 0 restores the button's normal drawable, and the popup
                            // layout is updated again.
                            mapViews.fullScreenButton.setImageLevel(0)
                            map.mapPresenter?.updateLayout(map.requireActivity() as BaseActivity)
                        }
                    }
                }
            }
            // Runs in every case, even when the preconditions above failed, so the back callback
            // always matches the current view state.
            map.updateBackCallback()
        }
    }
}
