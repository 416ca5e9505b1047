/*
 * Builds the marker helpers for a map fragment and ties them to the fragment's lifecycle. The init
 * block reads every service from the application's component, creates a CacheEntry for marker
 * bitmaps and a w3_2 for webcam markers, and then registers this object as a lifecycle observer.
 * After that, only lifecycle callbacks act here. onPause empties the four SerialResources and
 * disables the bitmap controller, onResume re-enables it, and onDestroy cancels the timer.
 */
package com.galtevia.map.marker

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.w3_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.WebcamMarkerInfo
import com.galtevia.service.FavoriteService
import com.galtevia.service.MapTileLoader
import com.galtevia.service.SpotService
import com.galtevia.service.WebcamNearbyLoader
import app.dispatch4.MultiActionHandler
import app.dispatch4.WorkSupport
import galtevia.dispatch.TaggedHandler
import imaging.ImageLoader
import app.map.controller.MapFragment
import app.map.controller.MapState
import app.network.NetworkMonitor
import preferences.UnitPreferences
import reactive.CloseableResource
import reactive.SerialResource
import sheet.SheetViewModel
import streams.ValueSubject
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Timer

/**
 * application and fragment are plain constructor parameters, not properties. The component is read
 * from application and the observer is added to fragment inside init, and neither is kept
 * afterwards.
 */
class MapMarkerController(
        private val sheetViewModel: SheetViewModel,
        private val mapState: MapState,
        application: GalteviaApplication,
        fragment: MapFragment,
        private val multiActionHandler: MultiActionHandler,
        private val referenceView: View,
        private val overlayParameterView: View) : DefaultLifecycleObserver {

    // Services
    private val webcamsService: WebcamNearbyLoader
    private val reportService: MapTileLoader
    private val stationService: MapTileLoader
    private val observationService: MapTileLoader
    private val preferencesService: SpotService
    private val cacheManager: NetworkMonitor
    private val userService: FavoriteService

    // Subsubmanagers
    private val markerBitmapController: CacheEntry
    private val webcamMarkerController: w3_2
    /**
     * Public and nullable. It starts as null, and this class never assigns it, so it stays null
     * until outside code sets it.
     */
    var overlayController: MarkerTimerTask? = null

    // Pending requests, cancelled on pause
    private val requestA = SerialResource()
    /**
     * All four holders are cleared together in onPause and are not refilled on resume.
     */
    private val requestB = SerialResource()
    private val requestC = SerialResource()
    private val requestD = SerialResource()

    // Reactive streams
    private val markerLayer = WorkSupport(MapMarkers())
    /**
     * Both subjects start from TilesTrigger defaults: an empty resolution set and clear = false.
     */
    private val tilesOverlayA = ValueSubject(TilesTrigger())
    private val tilesOverlayB = ValueSubject(TilesTrigger())

    /**
     * Creating a Timer starts its background thread immediately. onDestroy cancels it so that
     * thread can end.
     */
    private val refreshTimer = Timer()

    init {

        // Get required services from the application component
        val component = application.component
                ?: throw IllegalStateException("Could not initialize MapMarkerController")

        // Each provider's result is cast with as, so the service type comes from the cast, not
        // from the provider's name. A provider returning any other type throws ClassCastException
        // and construction fails.
        webcamsService = component.forecastProvider.get() as WebcamNearbyLoader
        reportService = component.labelProvider.get() as MapTileLoader
        stationService = component.reportLabelProvider.get() as MapTileLoader
        observationService = component.spotLabelProvider.get() as MapTileLoader
        preferencesService = component.loggerProvider.get() as SpotService
        val unitPreferences = component.contextProvider.get() as UnitPreferences
        cacheManager = component.sharedPrefsProvider.get() as NetworkMonitor
        userService = component.sessionProvider.get() as FavoriteService

        // Cast the same way as the services above. It only feeds the TaggedHandler built next.
        val markerBitmapFactory = component.sentryOptionsProvider.get()
                   as MarkerBitmapFactory

        // Create markerBitmapController
        markerBitmapController = CacheEntry(
                TaggedHandler(markerBitmapFactory, 12),
                InputFocusHelper(overlayParameterView))

        // The handler reaches CacheEntry through this property rather than its constructor, so it
        // is set just after creation.
        markerBitmapController.multiActionHandler = multiActionHandler

        // Create webcamController
        val webcamController = w3_2()
        webcamController.a_3 = webcamsService
        webcamController.b = mapState
        webcamController.c = MapMarkerCallback(this, 0)
        webcamController.d = ImageLoader.getInstance()
        webcamController.e = CloseableResource()
        // The synchronized wrapper locks single calls on an insertion-ordered map. PicassoTarget
        // writes into this map from its load callbacks, but iterating over it still needs manual
        // locking.
        webcamController.f = Collections.synchronizedMap(LinkedHashMap<String, WebcamMarkerInfo>())
        // Insertion-ordered but not synchronized, unlike the map above.
        webcamController.u = LinkedHashSet<String>()
        // The webcam controller is fully set up before the lifecycle observer is added, so no
        // callback can see it half-built.
        webcamMarkerController = webcamController

        // Observe lifecycle
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Cancel pending requests and disable markers when UI not in foreground.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Passing null to each SerialResource's set drops what it holds. This is the cancel step
        // the comment above describes.
        requestA.set(null)
        requestB.set(null)
        requestC.set(null)
        requestD.set(null)
           // Markers are switched off only after every pending request has been dropped.
           markerBitmapController.enabled = false
    }

    /**
     * Enable markers when UI in foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
           // Only the bitmap controller is re-enabled. The requests dropped in onPause are not
           // restarted here.
           markerBitmapController.enabled = true
    }

    /**
     * Stop the refresh timer thread when the UI is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // A cancelled Timer cannot schedule tasks again, so this controller is not reusable after
        // destroy.
        refreshTimer.cancel()
    }

    /**
     * Internal data classes for reactive streams.
     */
    private data class TilesTrigger(val resolutions: Set<Int> = setOf(), val clear: Boolean = false)
    /**
     * Every list and set defaults to empty, webcamsOn to false and the nullable fields to null, so
     * markerLayer starts with no markers.
     */
    private data class MapMarkers(
            val stations: List<MapMarker> = listOf(),
            val spots: List<MapMarker> = listOf(),
            val favorites: List<MapMarker> = listOf(),
            val favoritesOverview: MapMarker? = null,
            val search: List<MapMarker> = listOf(),
            val webcamsOn: Boolean = false,
            val bitmaps: List<Bitmap> = listOf(),
            val reducedBitmaps: List<Bitmap> = listOf(),
            val forecastHandles: List<ReducedMarker> = listOf(),
            val reducedFavoriteHandles: Set<String> = setOf(),
            val infoWindowSpotId: String? = null)
}
