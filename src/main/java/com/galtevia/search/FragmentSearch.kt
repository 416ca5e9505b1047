/*
 * Drives a map-based spot search screen. It builds its view binding by hand, hosts a Google map in
 * a child fragment, and wires RxJava subjects so that visibility, map readiness, camera idle and
 * the loaded spot list together trigger bounding-box searches whose results become map markers.
 * Typed text is debounced and, from three characters on, sent to autocomplete, and the results
 * show in an overlay list that hides the map buttons and closes the callout carousel. Device
 * location flows from a settings check through last-known and current location requests into
 * locationSubject, which updates the view model, the map and the location button icon.
 * Subscriptions tied to the view go into viewDisposables, while the in-flight box search lives in
 * disposables, which is cleared on pause, on hide and whenever the camera starts to move.
 */
package com.galtevia.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.util.LruCache
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.studioeleven.galtevia.R
import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.api.exception.GalteviaUnexpectedErrorException
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastPage
import com.galtevia.data.Optional
import com.galtevia.data.Position
import com.galtevia.data.Spot
import com.galtevia.data.ZoomBoundingBox
import com.galtevia.forecast.map.MapMarkerListener
import com.galtevia.forecast.map.MarkerIconCache
import databinding.FragmentSearchBinding
import directions.ActionSearchToSpot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import mapextensions.boundingBox2
import mapping.DeviceLocationClient
import mapping.MapInfoWindowAdapter
import mapping.UserLocationHelper
import searchui.FavoriteHolder
import searchui.SearchItemDecoration
import search.callbacks.SearchMarkerHelper
import searchui.SearchResultAdapter
import search.callbacks.SpotListAdapter
import ui.ProgressIndicator
import ui.UiUtils
import widgets.CarouselSnapHelper
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import java.util.concurrent.TimeUnit

/**
 * Implements OnMapReadyCallback so that the child SupportMapFragment hands it the map, and takes
 * permission results for the location button's request.
 */
class FragmentSearch : BaseFragment(), OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Whether the fragment is shown. It starts false, is set true on resume when not hidden, and
     * mirrors onHiddenChanged after that; a false-to-true change re-enables searching and
     * recentres on the stored user location once the map is ready.
     */
    private val visibleSubject = BehaviorSubject.createDefault(false)
    /**
     * Gate for bounding-box searches: false while the camera moves, and true when it goes idle,
     * when the fragment becomes visible, or when the map and list are ready with no text search
     * active. A true value with a loaded list starts searchInBounds, and each false clears the
     * in-flight search.
     */
    private val searchEnabledSubject = BehaviorSubject.createDefault(false)
    /**
     * Turns true once onMapReady has stored the map; the streams that touch the map, or that open
     * the initial callout, wait for it.
     */
    private val mapReadySubject = BehaviorSubject.createDefault(false)
    /**
     * Set true each time spotService().observeSpots() emits, which is subscribed only after the
     * map is ready; each true value triggers a box search with the current filter.
     */
    private val listLoadedSubject = BehaviorSubject.createDefault(false)
    /**
     * Draws the user's location on a given map, both when a new location arrives and when the map
     * becomes ready with a location already stored.
     */
    private val userLocationHelper = UserLocationHelper()
    /**
     * Result of the last location settings check: an empty Optional until a check answers, then
     * whether settings allow location. It picks the location button icon and, when true with
     * permission held, starts a last-location request.
     */
    private val locationSettingsSubject: BehaviorSubject<Optional<Boolean>> =
        BehaviorSubject.createDefault(Optional<Boolean>(null))
    /**
     * Carries each non-null location from the last-known and current location requests; as a
     * PublishSubject it does not replay values emitted before a subscriber exists.
     */
    private val locationSubject = PublishSubject.create<Location>()
    /**
     * Holds only the in-flight bounding-box search. It is cleared before each new box search, on
     * pause, on hide and when searching is disabled, so a stale result cannot replace newer
     * markers.
     */
    private val disposables = CompositeDisposable()
    /**
     * Spot passed in the fragment arguments, or an empty Optional. It replays to the view's
     * stream, so the callout opens once the map is ready even if the map comes later than this
     * value.
     */
    private val initialSpotSubject = BehaviorSubject.create<Optional<Spot>>()

    private lateinit var fusedLocationClient: DeviceLocationClient
    /**
     * Token for the pending current-location request; it is cancelled before a new request is made
     * and on resume, so at most one such request is pending.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null

    /**
     * Seeds initialSpotSubject before any view exists, takes the activity-scoped SearchViewModel
     * and checks Play services once. That status decides how the location client is built and is
     * passed to every result adapter update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The spot, possibly null, is read through FavoriteHolder from the arguments bundle
            // and wrapped as is.
            initialSpotSubject.onNext(Optional(FavoriteHolder.get(requireArguments()).spot))
        } else {
            initialSpotSubject.onNext(Optional(null))
        }
        // Scoped to the activity, so the query, results, filter and visibility flags outlive this
        // fragment's view and are the same instance for anything else that asks the activity for
        // it.
        searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        playServicesStatus =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        searchMarkerHelper = SearchMarkerHelper(spotService(), requireContext())
        // The location client is told whether Play services are usable; only
        // ConnectionResult.SUCCESS counts as usable.
        fusedLocationClient = DeviceLocationClient(requireContext(), playServicesStatus == ConnectionResult.SUCCESS)
    }

    private lateinit var binding: FragmentSearchBinding

    /**
     * Inflates the layout and binds each required view by hand. When a lookup returns null, the
     * labelled run exits early and the code after it throws a NullPointerException naming the
     * resource that was being looked up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Looks up every bound view; a missing one fails with its resource name.
        var missingId = R.id.button_map_hybrid
        run findViews@{
            val buttonMapHybrid =
                view.findViewById<View>(R.id.button_map_hybrid) as ImageButton? ?: return@findViews
            missingId = R.id.button_map_normal
            val buttonMapNormal =
                view.findViewById<View>(R.id.button_map_normal) as ImageButton? ?: return@findViews
            missingId = R.id.button_search_map_location
            val buttonSearchMapLocation =
                view.findViewById<View>(R.id.button_search_map_location) as ImageButton?
                    ?: return@findViews
            missingId = R.id.edittext_search
            val edittextSearch =
                view.findViewById<View>(R.id.edittext_search) as EditText? ?: return@findViews
            missingId = R.id.fragment_search_map
            val fragmentSearchMap =
                view.findViewById<View>(R.id.fragment_search_map) as FrameLayout? ?: return@findViews
            missingId = R.id.imagebutton_search_clear
            val imagebuttonSearchClear =
                view.findViewById<View>(R.id.imagebutton_search_clear) as ImageButton?
                    ?: return@findViews
            missingId = R.id.imageview_search_back
            val imageviewSearchBack =
                view.findViewById<View>(R.id.imageview_search_back) as ImageView? ?: return@findViews
            missingId = R.id.imageview_search_filter
            val imageviewSearchFilter =
                view.findViewById<View>(R.id.imageview_search_filter) as ImageView? ?: return@findViews
            missingId = R.id.layout_button_search_filter
            val layoutButtonSearchFilter =
                view.findViewById<View>(R.id.layout_button_search_filter) as ConstraintLayout?
                    ?: return@findViews
            missingId = R.id.layout_search_bar
            val layoutSearchBar =
                view.findViewById<View>(R.id.layout_search_bar) as LinearLayout? ?: return@findViews
            missingId = R.id.layout_search_boundingbox_error
            val boundingBoxError =
                view.findViewById<View>(R.id.layout_search_boundingbox_error) as View?
                    ?: return@findViews
            // The empty-state views inside the error layout are only checked for presence, under
            // their own ID tracker, because they are looked up in boundingBoxError rather than in
            // the root; none of them goes into the binding.
            var missingErrorId = R.id.button_empty_state_retry
            run findErrorViews@{
                boundingBoxError.findViewById<View>(R.id.button_empty_state_retry) as Button?
                    ?: return@findErrorViews
                missingErrorId = R.id.imageview_empty_state
                boundingBoxError.findViewById<View>(R.id.imageview_empty_state) as ImageView?
                    ?: return@findErrorViews
                missingErrorId = R.id.textview_empty_state_header
                boundingBoxError.findViewById<View>(R.id.textview_empty_state_header) as TextView?
                    ?: return@findErrorViews
                missingErrorId = R.id.textview_empty_state_info
                boundingBoxError.findViewById<View>(R.id.textview_empty_state_info) as TextView?
                    ?: return@findErrorViews
                // This cast, like the one on searchProgress below, only asserts the view type; a
                // view of another type throws ClassCastException here.
                boundingBoxError as ConstraintLayout
                // Lookups from here on still exit through the outer label, so a miss among them
                // reports missingId, not missingErrorId.
                missingId = R.id.layout_search_callout_carousel
                val layoutSearchCalloutCarousel =
                    view.findViewById<View>(R.id.layout_search_callout_carousel) as LinearLayout?
                        ?: return@findViews
                missingId = R.id.layout_search_list_background
                val layoutSearchListBackground =
                    view.findViewById<View>(R.id.layout_search_list_background) as FrameLayout?
                        ?: return@findViews
                missingId = R.id.layout_search_map_buttons
                val layoutSearchMapButtons =
                    view.findViewById<View>(R.id.layout_search_map_buttons) as RelativeLayout?
                        ?: return@findViews
                missingId = R.id.recyclerview_search_callout_carousel
                val recyclerviewSearchCalloutCarousel =
                    view.findViewById<View>(R.id.recyclerview_search_callout_carousel) as RecyclerView?
                        ?: return@findViews
                missingId = R.id.recyclerview_search_list
                val recyclerviewSearchList =
                    view.findViewById<View>(R.id.recyclerview_search_list) as RecyclerView?
                        ?: return@findViews
                missingId = R.id.search_progress
                val searchProgress =
                    view.findViewById<View>(R.id.search_progress) as View? ?: return@findViews
                searchProgress as FrameLayout
                missingId = R.id.textview_badge
                val textviewBadge =
                    view.findViewById<View>(R.id.textview_badge) as TextView? ?: return@findViews
                missingId = R.id.textview_search_filter
                // Only checked for presence; this view is not passed to the binding.
                view.findViewById<View>(R.id.textview_search_filter) as TextView?
                    ?: return@findViews
                missingId = R.id.textview_search_map_initializing
                val textviewSearchMapInitializing =
                    view.findViewById<View>(R.id.textview_search_map_initializing) as TextView?
                        ?: return@findViews
                // The inflated root must be a RelativeLayout.
                val root = view as RelativeLayout
                binding = FragmentSearchBinding(
                    root,
                    buttonMapHybrid, buttonMapNormal, buttonSearchMapLocation, edittextSearch, fragmentSearchMap,
                    imagebuttonSearchClear, imageviewSearchBack, imageviewSearchFilter, layoutButtonSearchFilter,
                    layoutSearchBar, layoutSearchCalloutCarousel, layoutSearchListBackground,
                    layoutSearchMapButtons, recyclerviewSearchCalloutCarousel, recyclerviewSearchList,
                    textviewBadge, textviewSearchMapInitializing
                )
                // Normal exit; the code after both runs is reached only when a lookup returned
                // null.
                return root
            }
            // Reached only from a miss among the four empty-state views.
            val resourceName = boundingBoxError.resources.getResourceName(missingErrorId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Spot shown in the callout. It is set when showSpotCallout finds the spot in the carousel or
     * when a carousel scroll settles, and it is cleared by hideCalloutAndMarker.
     */
    private var selectedSpot: Spot? = null

    private var playServicesStatus: Int = 0

    /**
     * Null until onMapReady. Map calls in this class go through a null check, so camera and
     * padding changes made before then do nothing.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Owns the spot markers and the selected marker; it gets the map in onMapReady and its marker
     * sets from searchInBounds.
     */
    private lateinit var searchMarkerHelper: SearchMarkerHelper

    /**
     * Asks whether device location settings are usable and publishes the answer into
     * locationSettingsSubject. With request false, as on resume and on unhide, it only refreshes
     * that state, and the subscriber may then start a last-location request. With request true,
     * from the location button, unusable settings show a snackbar whose action asks for the
     * current location, usable settings go to the last known location, and a failed check falls
     * back to a current-location request.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationSettings(request: Boolean) {
        val builder = LocationSettingsRequest.Builder()
        // Skipped entirely when the fragment has no context.
        context?.let {
            val locationSettingsResponse = fusedLocationClient.checkLocationSettings(builder.build())
            locationSettingsResponse.addOnSuccessListener { usable ->
                locationSettingsSubject.onNext(
                    Optional(usable)
                )
                if (request && !usable) {
                    mainActivity()?.showSnackbar(
                        getString(R.string.error_no_location),
                        getString(R.string.generic_settings),
                        0
                    ) {
                        requestCurrentLocation()
                    }
                }
                if (request && usable) {
                    requestLastLocation()
                }
            }
            locationSettingsResponse.addOnFailureListener {
                if (request) {
                    requestCurrentLocation()
                }
            }
        }
    }

    private lateinit var searchResultAdapter: SearchResultAdapter

    private lateinit var progressIndicator: ProgressIndicator

    private lateinit var searchCalloutListAdapter: SpotListAdapter

    /**
     * Saves the camera target and zoom to the preferences store before the view, and the map
     * fragment with it, is torn down; nothing is saved if the map never became ready.
     */
    override fun onDestroyView() {
        googleMap?.cameraPosition?.let {
            preferencesStore().setLastMapPosition(Position(it.target.latitude, it.target.longitude))
            preferencesStore().setLastMapZoom(it.zoom)
        }
        super.onDestroyView()
    }

    /**
     * Asks for a new location at balanced power accuracy, first cancelling any earlier pending
     * request through its token. A null result or a failure leaves locationSubject untouched, so
     * the previous location and icon stay as they were.
     */
    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        cancellationTokenSource?.cancel()
        cancellationTokenSource = CancellationTokenSource()
        val request = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .build()
        // The non-null assertion holds because the token source was assigned just above.
        val task = fusedLocationClient.getCurrentLocation(request, cancellationTokenSource!!.token)
        task.addOnSuccessListener { location: Location? ->
            // The location may be null.
            if (location != null) {
                locationSubject.onNext(location)
            }
        }
        task.addOnFailureListener {
            // ignore
        }
    }

    /**
     * Emptying the field also feeds textChanges: the clear button hides at once and, after the 300
     * ms debounce, searchSpots runs with an empty query and resets the list to the default
     * results.
     */
    fun clearSearchText() {
        binding.edittextSearch.setText("")
        binding.edittextSearch.clearFocus()
    }

    /**
     * Publishes the cached location first, if there is one, then follows with a current-location
     * request on both success and failure, so a newer location can replace the cached one.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        val task = fusedLocationClient.lastLocation
        task.addOnSuccessListener { location: Location? ->
            // The last known location may be null.
            if (location != null) {
                locationSubject.onNext(location)
            }
            requestCurrentLocation()
        }
        task.addOnFailureListener {
            requestCurrentLocation()
        }
    }

    private lateinit var searchViewModel: SearchViewModel

    /**
     * Handles the fragment being toggled shown or hidden rather than paused. Hiding drops the
     * in-flight box search and disables the back callback, so back presses pass to other handlers.
     * Showing restores the back callback state, the search bar's top margin and its insets
     * listener, and the location button, and quietly rechecks location settings.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A false-to-true change here also re-enables searching and may recentre the camera
        // through the streams set up in onViewCreated.
        visibleSubject.onNext(!hidden)
        if (hidden) {
            disposables.clear()
            backPressedCallback?.isEnabled = false
        }
        if (!hidden) {
            updateBackCallback()
            updateSearchBarMargin()
            view?.let {
                // Recomputes the margin on every window insets change and passes the insets on
                // unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                    updateSearchBarMargin()
                    insets
                }
            }
            updateMapButtonsVisibility()
            requestLocationSettings(false)
        }
    }

    /**
     * Clears the selection on both sides, the fragment's and the marker helper's, and hides the
     * carousel. The padding and back-callback refresh run even when the carousel was already gone.
     */
    private fun hideCalloutAndMarker() {
        selectedSpot = null
        if (binding.layoutSearchCalloutCarousel.visibility == View.VISIBLE) {
            binding.layoutSearchCalloutCarousel.visibility = View.GONE
            updateMapButtonsVisibility()
        }
        searchMarkerHelper.setSelectedSpot(null)
        updateMapPadding()
        updateBackCallback()
    }

    /**
     * Fades or snaps the result list and its background out, then refreshes the back callback and
     * the location button once the list is invisible; it does nothing when the list is not
     * VISIBLE. The list ends INVISIBLE rather than GONE, which the VISIBLE checks elsewhere read
     * as hidden.
     */
    private fun hideSearchList(animated: Boolean) {
        if (binding.recyclerviewSearchList.visibility == View.VISIBLE) {
            val view = binding.recyclerviewSearchList
            val background: View = binding.layoutSearchListBackground
            val afterAnimation = Runnable {
                updateBackCallback()
                updateMapButtonsVisibility()
            }

            // With animation, the list turns INVISIBLE only in the end action, so afterAnimation
            // runs there; run earlier, its checks would still see VISIBLE and leave the back
            // callback on.
            if (animated && view.visibility == View.VISIBLE) {
                view
                    .animate()
                    .alpha(0f)
                    .setDuration(100L)
                    .withEndAction {
                        view.visibility = View.INVISIBLE
                        afterAnimation.run()
                    }
                    .start()
                background
                    .animate()
                    .alpha(0f)
                    .setDuration(100L)
                    .start()
            } else {
                view.visibility = View.INVISIBLE
                background.alpha = 0f
                view.alpha = 0f
                afterAnimation.run()
            }
            // Back icon level 0 here pairs with level 1 set in showSearchList.
            binding.imageviewSearchBack.setImageLevel(0)
            // During an animated fade this runs while the list still reads VISIBLE, so the
            // location button stays hidden until afterAnimation runs the same check again.
            updateMapButtonsVisibility()
            binding.layoutSearchMapButtons.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the soft keyboard for whichever view holds focus in the activity, then clears focus
     * from the search field even when no view had focus.
     */
    private fun hideKeyboard(activity: FragmentActivity?) {
        val currentFocusView = activity?.currentFocus
        currentFocusView?.let { view ->
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        binding.edittextSearch.clearFocus()
    }

    /**
     * Returns true if coarse or fine location is granted, false if neither is, and null when
     * detached; callers compare with == true, so null counts as no permission.
     */
    private fun hasLocationPermission(): Boolean? {
        context?.let {
            return ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
        return null
    }

    /**
     * Created on each resume and removed on pause; updateBackCallback keeps its enabled flag in
     * line with the list and callout visibility.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Stops the in-flight box search and stores the list and callout visibility and the marker
     * helper's selected spot in the view model, where onResume reads them back. The back callback
     * is removed because onResume registers a new one each time.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
        searchViewModel.isSearchListVisible = binding.recyclerviewSearchList.visibility == View.VISIBLE
        searchViewModel.isCalloutVisible = binding.layoutSearchCalloutCarousel.visibility == View.VISIBLE
        searchViewModel.selectedSpot = searchMarkerHelper.selectedSpot
        backPressedCallback?.remove()
        // Hands null to the activity in place of the colour applied in onResume.
        mainActivity()?.applyStatusBarColor(null)
    }

    /**
     * Shown when a box search returns no data and hidden when it returns some.
     */
    private lateinit var boundingBoxErrorView: View

    /**
     * Zero padding for every side, used when the callout is hidden and on tablets.
     */
    private val unsetValue = 0

    /**
     * Animates over 200 ms to a search result position and keeps the current zoom when none is
     * given; padding is set first so the target lands at the centre of the padded area.
     */
    private fun animateCameraToPosition(position: Position, zoom: Float?) {
        updateMapPadding()
        val latLng = LatLng(position.latitude, position.longitude)
        if (zoom != null) {
            val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            googleMap?.animateCamera(update, 200, null)
        } else {
            val update = CameraUpdateFactory.newLatLng(latLng)
            googleMap?.animateCamera(update, 200, null)
        }
    }

    /**
     * Moves the camera at once with moveCamera, without animation; it is used to recentre on the
     * stored user location when the screen becomes visible.
     */
    private fun animateCameraTo(latLng: LatLng, zoom: Float?) {
        updateMapPadding()
        if (zoom != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /**
     * Shows the my-location button only when neither the result list nor the callout carousel is
     * VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun updateMapButtonsVisibility() {
        val isVersionFeedHidden = binding.recyclerviewSearchList.visibility != View.VISIBLE
        val isCalloutHidden = binding.layoutSearchCalloutCarousel.visibility != View.VISIBLE
        binding.buttonSearchMapLocation.visibility =
            if (isVersionFeedHidden && isCalloutHidden) View.VISIBLE else View.GONE
    }

    /**
     * On phones with the callout showing, pads the map 196 on the left and 50 on top, each scaled
     * by UiUtils.density, which moves the camera's centre point right and down. For example, at a
     * density of 2.0 the padding is 392 left and 100 top. Tablets, and phones with the callout
     * hidden, reset all padding to zero.
     */
    private fun updateMapPadding() {
        if (!UiUtils.isTablet(requireContext())) {
            val callout: View = binding.layoutSearchCalloutCarousel
            if (callout.visibility == View.VISIBLE) {
                val left = (196 * UiUtils.density).toInt()
                googleMap?.let { map ->
                    val top = (50 * UiUtils.density).toInt()
                    map.setPadding(left, top, 0, 0)
                }
                return
            }
        }
        googleMap?.let { map ->
            map.setPadding(unsetValue, unsetValue, unsetValue, unsetValue)
        }
    }

    /**
     * When shown, colours the status bar, hooks the insets listener again, marks the fragment
     * visible, reloads the spot list to refill the result adapter from the stored search result,
     * replays the list and callout visibility saved in onPause, and registers a new back callback.
     * Any pending current-location request is cancelled afterwards, whether the fragment is hidden
     * or not.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            mainActivity()?.applyStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black_transparent))
            updateSearchBarMargin()
            view?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                    updateSearchBarMargin()
                    insets
                }
            }
            visibleSubject.onNext(true)
            // A failed load becomes an empty success, so the adapter is still filled, with an
            // empty spot list, rather than left untouched.
            val observer = spotListService().loadSpots()
                .onErrorReturnItem(ApiResult.success(ApiTimeData(), emptyList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val searchResult = searchViewModel.searchResult
                    // A non-empty list of filter criteria marks the results as filtered for the
                    // adapter.
                    val isNotificationList =
                        searchViewModel.searchFilter.value?.searchFilterCriteria?.isNotEmpty() ?: false
                    if (searchResult != null) {
                        searchResultAdapter.setResults(
                            searchResult,
                            result.data ?: emptyList(),
                            playServicesStatus == ConnectionResult.SUCCESS,
                            isNotificationList
                        )
                    } else {
                        // Without a stored search, the adapter is given an empty autocomplete
                        // result alongside the loaded spot list.
                        searchResultAdapter.setResults(
                            AutoCompleteSearchResult(emptyList(), emptyList(), emptyList(), ApiTimeData(), ""),
                            result.data ?: emptyList(),
                            playServicesStatus == ConnectionResult.SUCCESS,
                            isNotificationList
                        )
                    }
                }
            resumeDisposables.add(observer)
            // A null flag leaves that part of the screen as it is.
            searchViewModel.isSearchListVisible?.let { show ->
                if (show) {
                    showSearchList(false)
                } else {
                    hideSearchList(false)
                }
            }
            searchViewModel.isCalloutVisible?.let { show ->
                if (show) {
                    // Reopening the callout needs the stored spot; without one, the carousel stays
                    // as it was.
                    searchViewModel.selectedSpot?.let { showSpotCallout(it) }
                } else {
                    hideCalloutAndMarker()
                }
            }
            // Starts disabled, and updateBackCallback turns it on only while the callout or the
            // list is visible. Back closes the callout first; only when no callout shows does it
            // clear the text and fade the list out.
            val callback = object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    if (binding.layoutSearchCalloutCarousel.visibility == View.VISIBLE) {
                        hideCalloutAndMarker()
                        return
                    }
                    if (binding.recyclerviewSearchList.visibility == View.VISIBLE) {
                        clearSearchText()
                        hideSearchList(true)
                    }
                }
            }
            backPressedCallback = callback
            (requireMainActivity() as ComponentActivity).onBackPressedDispatcher.addCallback(this, callback)
            updateBackCallback()
            updateMapButtonsVisibility()
            requestLocationSettings(false)
        }
        cancellationTokenSource?.cancel()
        cancellationTokenSource = null
    }

    /**
     * Sets the search bar's top margin to the searchbar_top_margin dimension plus the status bar
     * inset the activity reports, truncated to whole pixels; for example, 16.5 plus 24 gives 40.
     * It runs again on every insets change and whenever the fragment is shown.
     */
    private fun updateSearchBarMargin() {
        mainActivity()?.let {
            val marginTop = it.getStatusBarInset(binding.layoutSearchBar)
            val params = binding.layoutSearchBar.layoutParams as RelativeLayout.LayoutParams
            context?.resources?.let { resources ->
                params.topMargin =
                    (resources.getDimension(R.dimen.searchbar_top_margin) + marginTop).toInt()
                binding.layoutSearchBar.layoutParams = params
            }
        }
    }

    /**
     * Walks the whole view tree and makes a touch on any view other than an EditText close the
     * keyboard. Returning false passes each touch on to the view's normal handling. Skipping
     * EditTexts also keeps the search field's own touch listener from onViewCreated in place, and
     * views added to the tree later get no listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListenerRecursively(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            val viewGroup = view
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                setTouchListenerRecursively(child)
            }
        }
    }

    /**
     * Fills the carousel with the current search's spots when there are any, scrolls to the given
     * spot and records it as selected; with no search spots, the carousel holds just that spot. It
     * then shows the carousel and refreshes the padding, the location button and the back
     * callback.
     */
    internal fun showSpotCallout(spot: Spot) {
        val searchResult = searchViewModel.searchResult
        // The test spots?.isEmpty() != true also lets a null spots list through; the let below
        // then skips setSpots and the adapter keeps the spots it held.
        if (searchResult != null && searchResult.spots?.isEmpty() != true) {
            searchViewModel.searchResult?.spots?.let {
                searchCalloutListAdapter.setSpots(it)
            }
            val index = searchCalloutListAdapter.spots.indexOf(spot)
            // A spot missing from the carousel list is neither selected nor scrolled to, but the
            // carousel still opens.
            if (index != -1) {
                selectedSpot = spot
                binding.recyclerviewSearchCalloutCarousel.scrollToPosition(index)
            }
        } else {
            searchCalloutListAdapter.setSpots(listOf(spot))
        }
        binding.layoutSearchCalloutCarousel.visibility = View.VISIBLE
        updateMapPadding()
        updateMapButtonsVisibility()
        updateBackCallback()
    }

    /**
     * Closes any callout first, then fades or snaps the result list and its background in, and
     * hides the my-location and map buttons. When the list is already visible, only the background
     * is made opaque again.
     */
    private fun showSearchList(animated: Boolean) {
        hideCalloutAndMarker()
        val view = binding.recyclerviewSearchList
        val background: View = binding.layoutSearchListBackground
        val afterAnimation = Runnable {
            updateBackCallback()
            updateMapButtonsVisibility()
        }
        if (view.visibility == View.VISIBLE) {
            background.alpha = 1f
        } else if (animated) {
            view.animate()
                .alpha(1f)
                .setDuration(100L)
                .withStartAction {
                    view.visibility = View.VISIBLE
                    afterAnimation.run()
                }
                .start()
            background.animate().alpha(1f).setDuration(100L).start()
        } else {
            view.visibility = View.VISIBLE
            view.alpha = 1f
            background.alpha = 1f
            afterAnimation.run()
        }
        binding.imageviewSearchBack.setImageLevel(1)
        binding.buttonSearchMapLocation.visibility = View.GONE
        binding.layoutSearchMapButtons.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With permission, the button runs the full settings check; without it, it asks for both
        // location permissions under request code 1103, which onRequestPermissionsResult matches.
        binding.buttonSearchMapLocation.setOnClickListener {
            if (hasLocationPermission() == true) {
                requestLocationSettings(true)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    1103
                )
            }
        }
        progressIndicator =
            ProgressIndicator(view.findViewById<View>(R.id.search_progress), arrayOf<View>())
        binding.recyclerviewSearchList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewSearchList.setHasFixedSize(true)
        val isTablet = UiUtils.isTablet(requireContext())
        // Tablets scroll the callout carousel sideways and phones scroll it vertically.
        val orientation = if (isTablet) {
            RecyclerView.HORIZONTAL
        } else {
            RecyclerView.VERTICAL
        }
        binding.recyclerviewSearchCalloutCarousel.layoutManager =
            LinearLayoutManager(context, orientation, false)
        binding.recyclerviewSearchCalloutCarousel.setHasFixedSize(true)
        if (!isTablet) {
            // Deferred with post so it runs after the view is attached and laid out.
            view.post {
                updateMapPadding()
            }
        }
        searchResultAdapter = SearchResultAdapter(
            requireContext(),
            requireMainActivity(),
            spotService()
        )
        binding.recyclerviewSearchList.addItemDecoration(
            SearchItemDecoration(
                requireContext(),
                requireContext().resources.getColor(R.color.background_divider_light)
            )
        )
        binding.recyclerviewSearchList.adapter = searchResultAdapter
        // Tapping a carousel item opens that spot's forecast.
        searchCalloutListAdapter = SpotListAdapter(spotService(), remoteConfigService) { spot ->
            navigateToSpotForecast(spot)
        }
        binding.recyclerviewSearchCalloutCarousel.adapter = searchCalloutListAdapter
        CarouselSnapHelper().attachToRecyclerView(binding.recyclerviewSearchCalloutCarousel)
        // When a carousel scroll settles, the first fully visible item becomes the selected spot
        // and its marker is highlighted; with no fully visible item the position is -1, and
        // getOrNull turns that into an early return.
        binding.recyclerviewSearchCalloutCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val spot = searchCalloutListAdapter.spots.getOrNull(position) ?: return
                    selectedSpot = spot
                    searchMarkerHelper.setSelectedSpot(spot)
                }
            }
        })
        binding.imageviewSearchBack.setOnClickListener {
            clearSearchText()
            hideSearchList(true)
        }
        binding.imagebuttonSearchClear.setOnClickListener {
            binding.edittextSearch.setText("")
        }
        // The textChanges streams subscribed below start with the field's current text, so a
        // restored query is searched again after the debounce.
        binding.edittextSearch.setText(searchViewModel.query)
        // Lifting a finger on the search field opens the result list; returning false keeps the
        // field's normal focus and cursor handling.
        binding.edittextSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showSearchList(true)
            }
            false
        }
        boundingBoxErrorView = view.findViewById(R.id.layout_search_boundingbox_error)
        // The map lives in a fragment of its own inside fragment_search_map and reports to onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.fragment_search_map) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                // commitNow adds the new map fragment synchronously, before getMapAsync is called
                // on it.
                childFragmentManager.beginTransaction().replace(R.id.fragment_search_map, it).commitNow()
            }
        mapFragment.getMapAsync(this)

        // Each change from hidden to shown re-enables searching; the initial false is dropped by
        // the filter.
        viewDisposables.add(
            visibleSubject.distinctUntilChanged()
                .filter { it }
                .subscribe { searchEnabledSubject.onNext(true) }
        )
        // On a change to visible with the map already ready, the camera jumps to the stored user
        // location, if there is one. A map that becomes ready later does not trigger this, because
        // only visibility changes drive the stream.
        viewDisposables.add(
            visibleSubject.distinctUntilChanged()
                .withLatestFrom(mapReadySubject) { visible, mapReady -> visible && mapReady }
                .filter { it }
                .subscribe {
                    searchViewModel.userLocation?.let { location ->
                        animateCameraTo(LatLng(location.latitude, location.longitude), null)
                    }
                }
        )
        // A false value, which comes from the start of a camera move, cancels the in-flight box
        // search.
        viewDisposables.add(
            searchEnabledSubject.subscribe { enabled ->
                if (!enabled) {
                    disposables.clear()
                }
            }
        )
        // Any enabling event, or a change in list loading or text search state while enabled, runs
        // a box search with the current filter, provided the list is loaded and no text search is
        // active. Only true enabled values pass, so the Boolean handed on is true, and
        // withLatestFrom drops events until searchFilter has a value.
        viewDisposables.add(
            Observable.combineLatest(
                searchEnabledSubject.filter { it },
                listLoadedSubject,
                searchViewModel.textSearchActive
            ) { enabled, listLoaded, textSearchActive -> Triple(enabled, listLoaded, textSearchActive) }
                .filter { it.second && !it.third }
                .map { it.first }
                .withLatestFrom(searchViewModel.searchFilter) { moved, filter -> Pair(moved, filter) }
                .subscribe { (moved, filter) -> searchInBounds(view, filter, moved) }
        )
        // Once the map is ready, the list has loaded and text search is off, searching is enabled,
        // which in turn drives the stream above.
        viewDisposables.add(
            Observable.combineLatest(
                mapReadySubject,
                listLoadedSubject,
                searchViewModel.textSearchActive
            ) { mapReady, listLoaded, textSearchActive -> Triple(mapReady, listLoaded, textSearchActive) }
                .filter { it.first && it.second && !it.third }
                .subscribe { searchEnabledSubject.onNext(true) }
        )
        // skip(1) passes over the filter value already present at subscription; later changes run
        // a box search without moving the camera.
        viewDisposables.add(
            searchViewModel.searchFilter.skip(1)
                .distinctUntilChanged()
                .subscribe { filter -> searchInBounds(view, filter, false) }
        )
        // Opens the callout for the spot from the arguments once the map is ready; an empty
        // Optional does nothing.
        viewDisposables.add(
            Observable.combineLatest(
                mapReadySubject.filter { it },
                initialSpotSubject
            ) { _, spot -> spot }
                .subscribe { optional ->
                    optional.value?.let { spot -> showSpotCallout(spot) }
                }
        )
        // Shows the clear button only while the field holds text.
        viewDisposables.add(
            binding.edittextSearch.textChanges().subscribe { text ->
                binding.imagebuttonSearchClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            }
        )
        // Typing is debounced by 300 ms, so only the text present after a 300 ms pause is
        // searched, paired with the filter at that moment. debounce emits on a computation thread,
        // hence the switch back to the main thread.
        viewDisposables.add(
            binding.edittextSearch.textChanges()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(searchViewModel.searchFilter) { text, filter -> Pair(text.toString(), filter) }
                .subscribe { (query, filter) -> searchSpots(query, filter) }
        )
        // Each true from listLoadedSubject runs the box search again with the current filter.
        viewDisposables.add(
            listLoadedSubject.filter { it }
                .withLatestFrom(searchViewModel.searchFilter) { _, filter -> filter }
                .subscribe { filter -> searchInBounds(view, filter, false) }
        )
        // A new filter also runs the text search again on whatever is in the field, so the result
        // list reflects it.
        viewDisposables.add(
            searchViewModel.searchFilter.skip(1).subscribe { filter ->
                searchSpots(binding.edittextSearch.text.toString(), filter)
            }
        )
        // Hides the keyboard and opens the filter dialog as a child of this fragment.
        viewDisposables.add(
            binding.layoutButtonSearchFilter.clicks().subscribe {
                hideKeyboard(activity)
                // The filter dialog keeps a back-stack entry of its own, which its close button pops.
                FragmentSearchFilter().show(childFragmentManager.beginTransaction().addToBackStack(null), "FragmentSearchFilter")
            }
        )
        // The map type buttons only write the choice to the view model; the stream further down
        // reflects it on the buttons.
        viewDisposables.add(
            binding.buttonMapNormal.clicks().subscribe {
                searchViewModel.isHybridMap.onNext(false)
            }
        )
        viewDisposables.add(
            binding.buttonMapHybrid.clicks().subscribe {
                searchViewModel.isHybridMap.onNext(true)
            }
        )
        // Updates the two buttons' selected state from isHybridMap once the map is ready, ignoring
        // repeats of the same choice.
        viewDisposables.add(
            Observable.combineLatest(
                searchViewModel.isHybridMap.distinctUntilChanged(),
                mapReadySubject
            ) { hybrid, mapReady -> Pair(hybrid, mapReady) }
                .filter { it.second }
                .subscribe { (hybrid, _) ->
                    binding.buttonMapHybrid.isSelected = hybrid
                    binding.buttonMapNormal.isSelected = !hybrid
                }
        )
        // The icon follows every settings result, including the initial empty Optional, which
        // gives level 2.
        viewDisposables.add(
            locationSettingsSubject.subscribe { updateLocationIcon(it) }
        )
        // When settings turn out usable and permission is held, a last-location request starts;
        // this is how a quiet check from onResume or onHiddenChanged leads to a location update.
        viewDisposables.add(
            locationSettingsSubject.subscribe { settings ->
                if (settings.value == true && hasLocationPermission() == true) {
                    requestLastLocation()
                }
            }
        )
        // Each new location is stored in the view model, drawn on the map if it is ready, and
        // refreshes the icon with the latest settings result.
        viewDisposables.add(
            locationSubject.withLatestFrom(locationSettingsSubject) { location, settings -> Pair(location, settings) }
                .subscribe { (location, settings) ->
                    searchViewModel.userLocation = location
                    googleMap?.let { userLocationHelper.showUserLocation(location, it) }
                    updateLocationIcon(settings)
                }
        )
        // The badge shows the number of active filter criteria, so two criteria show "2", and no
        // criteria hide the badge.
        viewDisposables.add(
            searchViewModel.searchFilter.subscribe { filter ->
                val count = filter.searchFilterCriteria.size
                binding.textviewBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.textviewBadge.text = count.toString()
            }
        )
        viewDisposables.add(
            searchResultAdapter.spotClicks.subscribe { spot -> navigateToSpotForecast(spot) }
        )
        // A location result closes the list and animates the camera there, keeping the current
        // zoom.
        viewDisposables.add(
            searchResultAdapter.locationClicks.subscribe { position ->
                hideKeyboard(activity)
                hideSearchList(true)
                animateCameraToPosition(position, null)
            }
        )
        // Showing a spot on the map closes the list and opens that spot's callout.
        viewDisposables.add(
            searchResultAdapter.showOnMapClicks.subscribe { spot ->
                hideKeyboard(activity)
                hideSearchList(true)
                showSpotCallout(spot)
            }
        )
        // Clearing from the list empties the field, which runs the empty-query path of searchSpots
        // after the debounce.
        viewDisposables.add(
            searchResultAdapter.clearClicks.subscribe { clearSearchText() }
        )
        viewDisposables.add(
            searchResultAdapter.scrollEvents.subscribe { hideKeyboard(activity) }
        )
        // Added last so the listeners cover every view set up above; the search field keeps its
        // own listener.
        setTouchListenerRecursively(view)
    }

    /**
     * Hides the keyboard, logs an analytics event and navigates to the spot screen on its forecast
     * page through the nav controller that owns this view. With no view nothing navigates, but the
     * event is still logged.
     */
    internal fun navigateToSpotForecast(spot: Spot) {
        hideKeyboard(activity)
        analyticsService().logEvent("search_spot_forecast")
        val directions = ActionSearchToSpot()
        directions.setSpotId(spot.spotId)
        directions.setForecastPage(ForecastPage.FORECAST)
        view?.let {
            Navigation.findNavController(it)
                .navigate(directions)
        }
    }

    /**
     * Back handling is on only while the callout or the list is VISIBLE, so at other times back
     * presses go to the next handler. Before onResume creates the callback, this does nothing.
     */
    private fun updateBackCallback() {
        val enabled = binding.layoutSearchCalloutCarousel.visibility == View.VISIBLE ||
                binding.recyclerviewSearchList.visibility == View.VISIBLE
        backPressedCallback?.isEnabled = enabled
    }

    /**
     * Hands the map to the marker helper and marks it ready, which releases the streams waiting on
     * mapReadySubject. It then wires map events: a map tap closes the callout, camera movement
     * hides the keyboard and pauses searching, and camera idle re-enables searching, so each pan
     * or zoom ends in a new box search. It subscribes to the spot service only now, so
     * listLoadedSubject cannot turn true before the map exists.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        searchMarkerHelper.googleMap = googleMap
        // Emitted after googleMap is stored, so subscribers that run right away already find the
        // map.
        mapReadySubject.onNext(true)
        binding.textviewSearchMapInitializing.visibility = View.GONE
        mapSettings().isMapInitialized = true
        googleMap.setOnMarkerClickListener(MapMarkerListener(this))
        googleMap.setOnInfoWindowClickListener(MapMarkerListener(this))
        googleMap.setOnMapClickListener { hideCalloutAndMarker() }
        googleMap.setOnCameraMoveListener { hideKeyboard(activity) }
        googleMap.setOnCameraIdleListener {
            searchEnabledSubject.onNext(true)
        }
        googleMap.setOnCameraMoveStartedListener {
            searchEnabledSubject.onNext(false)
        }
        googleMap.setInfoWindowAdapter(MapInfoWindowAdapter(requireActivity()))
        viewDisposables.add(
            spotService().observeSpots().subscribe {
                listLoadedSubject.onNext(true)
            }
        )
        // Draws a location that was already stored in the view model without waiting for a new
        // one.
        searchViewModel.userLocation?.let {
            userLocationHelper.showUserLocation(it, googleMap)
        }
    }

    /**
     * Empties the marker icon cache and replaces its pool with a new LruCache holding up to 12
     * entries.
     */
    override fun onDestroy() {
        super.onDestroy()
        MarkerIconCache.icons.clear()
        MarkerIconCache.iconPool = LruCache(12)
    }

    /**
     * For request code 1103 from the location button, any granted permission, coarse or fine,
     * starts a last-location request. A denial, or an empty result such as a dismissed dialog,
     * does nothing, and other codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1103 -> {
                if (grantResults.isNotEmpty() && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    requestLastLocation()
                }
            }
        }
    }

    /**
     * Searches the visible map area for spots. It skips while text search is active or before the
     * map exists, cancels the previous box search, builds a box from the map's corners and
     * whole-number zoom, and on return toggles the error view and hands the filtered spots to the
     * marker helper.
     */
    private fun searchInBounds(view: View, filter: SearchFilter, moveCamera: Boolean) {
        if (searchViewModel.textSearchActive.value != true) {
            val map = googleMap
            if (map != null) {
                disposables.clear()
                val bounds = map.boundingBox2(view)
                // There is no box while the map view has no size yet.
                if (bounds != null) {
                    // The zoom is cut to an Int, so 12.7 becomes 12.
                    val boundingBox = ZoomBoundingBox(bounds.sw, bounds.ne, map.cameraPosition.zoom.toInt())
                    // The result is observed on the main thread, where views and markers may be
                    // changed.
                    val observer = searchService.searchBoundingBox(boundingBox)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            boundingBoxErrorView.visibility =
                                if (result.data == null) View.VISIBLE else View.GONE
                            // The spots in the box that pass the filter become the map's markers.
                            result.data?.let { searchMarkerHelper.showSpots(filter.filterSpotList(it.spots)) }
                        }
                    disposables.add(observer)
                }
            }
        }
    }

    /**
     * Picks the location button's image level: 0 when a user location is known and both settings
     * and permission allow location, 1 when they allow it but no location is known yet, and 2
     * otherwise. For example, with permission and usable settings but no location yet, the level
     * is 1.
     */
    private fun updateLocationIcon(optional: Optional<Boolean>) {
        if (searchViewModel.userLocation != null) {
            if (hasLocationPermission() == true && optional.value == true) {
                binding.buttonSearchMapLocation.setImageLevel(0)
                return
            }
        }
        if (optional.value == true && hasLocationPermission() == true) {
            binding.buttonSearchMapLocation.setImageLevel(1)
        } else {
            binding.buttonSearchMapLocation.setImageLevel(2)
        }
    }

    /**
     * The running text search or default-list load; it is disposed at the start of each
     * searchSpots call, so an older query's answer cannot arrive after a newer one.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Runs a text search from three characters on, and otherwise resets the list to the default.
     * With a query like "sur" it stores the query, shows progress and combines the spot list with
     * autocomplete results; the filtered result is saved in the view model and shown, which opens
     * the list. Shorter text such as "su" hides progress, clears the stored result and fills the
     * adapter with an empty autocomplete result and the loaded spot list. The stored query changes
     * only for queries of three or more characters.
     */
    private fun searchSpots(query: String, searchFilter: SearchFilter) {
        searchDisposable?.dispose()
        if (query.length >= 3) {
            progressIndicator.show(100)
            searchViewModel.query = query
            val spotList = spotListService().loadSpots()
                .onErrorReturnItem(ApiResult.error(GalteviaUnexpectedErrorException(null, null)))
                .toObservable()
            val observer = Observable.combineLatest(spotList, searchService.autoComplete(query)) { spots, result ->
                Pair(spots, result)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { query.isNotBlank() }
                .subscribe(
                    { (spots, result) ->
                        progressIndicator.hide()
                        // A null autocomplete body leaves searchResult null, which clears the
                        // stored result and leaves the list as it was.
                        val searchResult = result.data?.let { searchFilter.filterSpots(it) }
                        searchViewModel.searchResult = searchResult
                        if (searchResult != null) {
                            searchResultAdapter.setResults(
                                searchResult,
                                spots.data ?: emptyList(),
                                playServicesStatus == ConnectionResult.SUCCESS,
                                searchFilter.searchFilterCriteria.isNotEmpty()
                            )
                            showSearchList(true)
                        }
                    },
                    { progressIndicator.hide() },
                    { progressIndicator.hide() }
                )
            // Kept in viewDisposables so it ends with the view, and in searchDisposable so the
            // next call can end it first.
            viewDisposables.add(observer)
            searchDisposable = observer
        } else {
            progressIndicator.hide()
            val observer = spotListService().loadSpots()
                .onErrorReturnItem(ApiResult.error(GalteviaUnexpectedErrorException(null, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    searchViewModel.searchResult = null
                    searchResultAdapter.setResults(
                        AutoCompleteSearchResult(emptyList(), emptyList(), emptyList(), ApiTimeData(), ""),
                        result.data ?: emptyList(),
                        playServicesStatus == ConnectionResult.SUCCESS,
                        searchFilter.searchFilterCriteria.isNotEmpty()
                    )
                }
            searchDisposables.add(observer)
            // Tracked here so the next call disposes this load before starting its own.
            searchDisposable = observer
        }
        // Runs at once, before either request answers.
        updateBackCallback()
    }
}
