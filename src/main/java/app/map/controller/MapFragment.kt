/*
 * Creates its own MapView and forwards the fragment's lifecycle to it. Once the GoogleMap is
 * ready, each camera rest publishes the visible box, moves the map state's focus and reloads both
 * the forecast data tile at the focus and the markers. Markers come from the server's map
 * templates, fetched once and then kept. Spots and reports are loaded by map tile, each tile
 * cached in an LRU by type and tile, and webcams by bounding box; the result is then matched
 * against the markers already on the map. The forecast layer is a tile overlay fed by a
 * ForecastTileProvider and swapped by showLayer.
 */
package app.map.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galtevia.api.ContentType
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.ApiResult
import com.galtevia.data.MapMarker
import com.galtevia.data.MapTemplateResultV3
import com.galtevia.data.BoundingBox
import com.galtevia.data.Position
import com.galtevia.map.marker.MapMarkerController
import com.galtevia.search.SearchFilter
import unnamed.MercatorUtils
import com.galtevia.data.WebcamInfo
import com.galtevia.data.WebcamMarkerInfo
import com.galtevia.forecast.MapContext
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.map.data.MapScope
import com.galtevia.map.overlay.OverlayHolder
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.galtevia.data.maps.IDataTile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import uistate.ViewStateHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import maps.MapEventListener
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import unnamed.ApiClient
import unnamed.ResponseConverter
import unnamed.SnapshotMapUtils
import unnamed.WeatherJsonParser
import java.util.Locale
import java.util.TimeZone

/**
 * The wind map's map view: holds the map, moves its camera, places the spot, report and webcam
 * markers of the box in view (from the server's map templates), draws the forecast layer as a
 * tile overlay, and tells its [listener] of the map's events.
 */
class MapFragment : Fragment() {
    /**
     * Told when the map is ready and loaded, when the camera comes to rest, of map clicks and of
     * picked spot markers; while null, these events are not passed on.
     */
    var listener: MapEventListener? = null
    /**
     * Read for the focus, the marker overlay, the report marker type and the time steps; without
     * it the overlay counts as NONE and the focus and time steps are skipped.
     */
    @JvmField var mapState: MapState? = null
    @JvmField var mapScope: MapScope? = null
    var map: GoogleMap? = null
    var mapContext: MapContext? = null

    /** The camera starts to move (the map's reason: gesture or code). */
    val cameraMoveStarted: PublishSubject<Int> = PublishSubject.create()

    /** True once the map is ready to draw layers. */
    val layerState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The marker layer after its markers were placed anew. */
    val markerOverlaysChanged: PublishSubject<MarkerOverlay> = PublishSubject.create()

    /** The box in view, after each camera move. */
    val visibleRegion: BehaviorSubject<LatLngBounds> = BehaviorSubject.create()

    /** The forecast times around the shown one (model steps before and after) whose overlay tiles load next. */
    @JvmField val refreshSubject: PublishSubject<List<Long>> = PublishSubject.create()

    /** The times (millis) the camera came to rest, for views that follow the map (a spot map's legend). */
    @JvmField val eventStream: Observable<Long> = visibleRegion.map { System.currentTimeMillis() }

    /**
     * The data tile of the forecast layer at the map's focus (an empty Optional without a layer or
     * off the model's data), for reading the forecast there; loaded again when the layer or the focus
     * changes.
     */
    @JvmField val styleState = ViewStateHolder<com.galtevia.data.Optional<IDataTile>>(com.galtevia.data.Optional())
    /**
     * Holds the one running data-tile load; setting a new one disposes the previous, so an older
     * focus's late result cannot overwrite styleState.
     */
    private val styleLoad = SerialDisposable()

    /** The forecast layer on the map. */
    var layer: OverlayHolder<ForecastTileProvider>? = null

    /** Markers on the map by marker id. */
    val markers = LinkedHashMap<String, Marker>()

    /**
     * The subscriptions to the map state and the search filters made in onMapReady; cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the one running marker load; a newer camera rest disposes the older load, so only the
     * latest box is placed.
     */
    private val markerLoad = SerialDisposable()
    /**
     * The templates from the first successful load, reused by every later marker load instead of
     * calling the templates API again.
     */
    private var templates: MapTemplateResultV3? = null
    /**
     * Set in onCreateView, before the map can be ready, so the map-dependent loads that use it
     * find it set.
     */
    private lateinit var apiClient: ApiClient
    private var mapView: MapView? = null

    /** Markers of the map tiles loaded, by type and tile. */
    private val tileMarkers = android.util.LruCache<String, List<MapMarker>>(256)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        apiClient = GalteviaApplication.appComponent(requireContext()).apiClient.get()
        val view = MapView(inflater.context)
        // The MapView gets onCreate with the saved state before getMapAsync; its other lifecycle
        // calls are forwarded in onResume, onPause, onLowMemory and onDestroyView.
        view.onCreate(savedInstanceState)
        mapView = view
        // Until this callback runs, map stays null and every method that needs it returns early.
        view.getMapAsync { onMapReady(it) }
        return view
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraMoveStartedListener { cameraMoveStarted.onNext(it) }
        // The focus is stored before loadStyleState reads it, and the listener is told last, after
        // both loads have started.
        googleMap.setOnCameraIdleListener {
            visibleRegion.onNext(googleMap.projection.visibleRegion.latLngBounds)
            val target = googleMap.cameraPosition.target
            mapState?.focusedPosition?.set(com.galtevia.data.Position(target.latitude, target.longitude))
            loadStyleState()
            loadMarkers()
            listener?.onCameraIdle()
        }
        // Returning false from the handler leaves the map's default click behaviour in place.
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        googleMap.setOnMapClickListener { listener?.groundOverlayClicked(it) }
        val state = mapState
        if (state != null) {
            // skip(1) drops the first emission, so only later changes of the overlay reload the
            // markers; camera rests load them anyway.
            disposables.add(state.markerOverlay.observable.skip(1).subscribe { loadMarkers() })
        }
        // the search filters mark the spots they leave out
        val searchState = GalteviaApplication.appComponent(requireContext()).storeProvider.get().searchState
        // The search filters take part in loadMarkers, where spots they leave out are still placed
        // but drawn faded, so a filter change reloads the markers.
        disposables.add(searchState.filters.observable.skip(1).subscribe { loadMarkers() })
        if (state != null) {
        }
        listener?.onMapReady()
        // Signals that layers can be drawn only after the listener has heard onMapReady.
        layerState.onNext(true)
        listener?.onMapLoaded()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
        disposables.clear()
        // Setting null disposes the running load without starting another; styleLoad is handled
        // the same way below.
        markerLoad.set(null)
        styleLoad.set(null)
        markers.clear()
        layer = null
        map = null
        // Falls back to false so views waiting on layerState wait again until the next onMapReady.
        layerState.onNext(false)
    }

    fun updateCamera(update: CameraUpdate, animated: Boolean) {
        // Before the map is ready, the update is dropped rather than queued.
        val googleMap = map ?: return
        if (animated) googleMap.animateCamera(update) else googleMap.moveCamera(update)
    }

    fun currentCameraPosition(): CameraPosition? = map?.cameraPosition

    /** A map page's time step buttons: one step of the selected model forward or back from the time shown. */
    fun bindTimeSteps(forward: View?, backward: View?) {
        forward?.setOnClickListener { stepTime(true) }
        backward?.setOnClickListener { stepTime(false) }
    }

    /**
     * Steps from the selected horizon when it is above 0, else from the forecast time. For
     * example, with no horizon selected yet (0), the model's next horizon after the forecast time
     * becomes the selected one. Nothing happens without a map state or a selected model.
     */
    private fun stepTime(forward: Boolean) {
        val state = mapState ?: return
        val model = state.selectedModelData() ?: return
        val from = state.selectedHorizon.value.takeIf { it > 0L } ?: state.forecastTime.value
        state.setHorizon(if (forward) model.getNextHorizon(from) else model.getPreviousHorizon(from))
    }

    fun applyMapContext(context: MapContext, zone: TimeZone) {
        mapContext = context
        context.timeZone = zone
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map?.setPadding(left, top, right, bottom)
    }

    /** Draws [request]'s forecast layer in place of the one shown; null takes the layer off. */
    fun showLayer(request: LayerRequest?) {
        // Before the map is ready, the request is dropped and not kept for later.
        val googleMap = map ?: return
        val current = layer
        // LayerRequest is a data class, so an equal model, parameter and horizon keep the current
        // overlay and its loaded tiles.
        if (current != null && current.tileProvider.request == request) return
        // The old overlay is removed before the new one is added, so at most one forecast layer is
        // on the map.
        current?.tileOverlay?.remove()
        layer = null
        if (request == null) {
            loadStyleState()
            return
        }
        val provider = ForecastTileProvider(request, apiClient)
        // The layer is drawn 30% transparent, and zIndex -1 puts it below tile overlays at the
        // default z-index of 0.
        val overlay = googleMap.addTileOverlay(TileOverlayOptions().tileProvider(provider).transparency(0.3f).zIndex(-1f))
        layer = OverlayHolder(overlay, provider)
        // Reloads the data tile at the focus for the new layer.
        loadStyleState()
    }

    private fun loadStyleState() {
        val provider = layer?.tileProvider
        val focus = mapState?.focusedPosition?.value
        // Without a layer or a focus, the running load is cancelled and the state becomes empty at
        // once.
        if (provider == null || focus == null) {
            styleLoad.set(null)
            styleState.set(com.galtevia.data.Optional())
            return
        }
        // dataTileAt loads over the network, hence the io scheduler. An error is only logged and
        // leaves styleState as it was.
        styleLoad.set(Single.fromCallable { com.galtevia.data.Optional(provider.dataTileAt(focus.latitude, focus.longitude)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ styleState.set(it) }, { Timber.w(it, "forecast data tile") }))
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        // Markers without a MapMarker tag are left to the map's default handling.
        val mapMarker = marker.tag as? MapMarker ?: return false
        val webcam = mapMarker.webcamMarkerInfo
        if (webcam != null) {
            // a webcam shows its detail sheet, once
            val manager = requireActivity().supportFragmentManager
            // The tag lookup keeps a second tap from opening another sheet while one is showing.
            if (manager.findFragmentByTag("WEBCAMTAG") == null) {
                val sheet = unnamed.WebcamDetailFragment()
                sheet.arguments = Bundle().apply { putParcelable("webcam-detail-fragment/webcam-info", webcam.webcamInfo) }
                sheet.show(manager, "WEBCAMTAG")
            }
            return true
        }
        // A cluster returns false, so the map's default handling shows its title.
        if (mapMarker.tags.contains("type.cluster")) {
            // clusters show their title
            return false
        }
        // Returning true consumes the click, so the listener alone decides what picking a spot
        // does.
        listener?.onSpotMarkerPickedFrom(mapMarker)
        return true
    }

    /**
     * Loads the markers of the box in view: the spots, and the marker layer chosen. Spots and
     * reports come by map tile (the tiles covering the box at the camera's zoom, at most the
     * template's deepest), each tile kept once loaded; webcams by the box itself.
     */
    fun loadMarkers() {
        val googleMap = map ?: return
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        // The zoom is truncated toward zero: 12.7 gives tiles at zoom 12.
        val zoom = googleMap.cameraPosition.zoom.toInt()
        val state = mapState
        val overlay = state?.markerOverlay?.value ?: MarkerOverlay.NONE
        val component = GalteviaApplication.appComponent(requireContext())
        val favorites = component.favoriteServiceProvider.get()
        // The templates API is called only while no templates are kept; its result must be an
        // ApiResult whose data is a MapTemplateResultV3, or the cast fails.
        val templatesSingle: Single<MapTemplateResultV3> = templates?.let { Single.just(it) }
            ?: (component.templatesApiProvider.get().templates as Single<*>).map { (it as ApiResult<*>).data as MapTemplateResultV3 }
        val box = BoundingBox(Position(bounds.southwest.latitude, bounds.southwest.longitude),
            Position(bounds.northeast.latitude, bounds.northeast.longitude))
        // Replacing the previous load here disposes it, so quick camera moves end with only the
        // latest box placed.
        markerLoad.set(templatesSingle
            .doOnSuccess { templates = it }
            .flatMap { result ->
                val spots = loadTiles(result, ContentType.SPOTS, box, zoom)
                // Reports load only under the REPORTS overlay and webcams only under WEBCAMS; the
                // other loads stand in as empty lists.
                val reports = if (overlay == MarkerOverlay.REPORTS) loadTiles(result, ContentType.REPORTS, box, zoom) else Single.just(emptyList())
                val webcams = if (overlay == MarkerOverlay.WEBCAMS) loadBox(result, ContentType.WEBCAMS, bounds, zoom) else Single.just(emptyList())
                // zip waits for all three loads; if any fails, the whole load fails, the error is
                // logged and the markers on the map stay as they were.
                Single.zip(spots, reports, webcams) { s, r, w ->
                    val favoriteIds = favorites.getAll().toSet()
                    // Spots the current search filters leave out are not dropped but replaced by
                    // their toFiltered() form, so they are still placed.
                    val kept = SearchFilter(component.storeProvider.get().searchState.filters.value)
                        .filterSpotList(s.map { it.spot }).map { it.spotId }.toSet()
                    MapMarkerController.MapMarkers(
                        emptyList(), s.map { if (it.id in kept) it else it.toFiltered() }, r, state?.reportMarkerType?.value,
                        s.filter { it.id in favoriteIds }, overlay == MarkerOverlay.FAVORITES,
                        emptyList(), emptyList(), w, emptySet(), null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ placeMarkers(it, overlay) }, { Timber.e(it, "map markers") }))
    }

    /** The markers of [type] in the map tiles covering [box], each tile from the cache once loaded. */
    private fun loadTiles(templates: MapTemplateResultV3, type: ContentType, box: BoundingBox, zoom: Int): Single<List<MapMarker>> {
        val template = templates.templates[type] ?: return Single.just(emptyList())
        // The zoom is clamped to the template's range: at camera zoom 17 with a maxZoom of 14, the
        // tiles covering the box are read at 14.
        val trigger = MapMarkerController.TilesTrigger(MercatorUtils.tilesFor(box, zoom.coerceIn(0, template.maxZoom)), true)
        // concatMapSingle loads the tiles one after another, in order, not in parallel.
        return Observable.fromIterable(trigger.tileNumbers)
            .concatMapSingle { tile ->
                val key = type.name + "/" + tile.zoom + "/" + tile.x + "/" + tile.y
                val cached = tileMarkers.get(key)
                // An empty list is cached like any other, so a tile without markers is not
                // requested again while it stays in the cache.
                if (cached != null || !trigger.allowNetworkRequest) return@concatMapSingle Single.just(cached ?: emptyList())
                val url = template.tilesURLTemplate.replace("{z}", tile.zoom.toString())
                    .replace("{x}", tile.x.toString()).replace("{y}", tile.y.toString())
                // Only a successful answer is cached; a failing tile fails the whole marker load.
                parseMarkers(type, url).doOnSuccess { tileMarkers.put(key, it) }
            }
            .reduce(ArrayList<MapMarker>()) { all, list -> all.addAll(list); all }
            .map { it as List<MapMarker> }
    }

    /** The markers of [type] in the box in view. */
    private fun loadBox(templates: MapTemplateResultV3, type: ContentType, bounds: LatLngBounds, zoom: Int): Single<List<MapMarker>> {
        val template = templates.templates[type] ?: return Single.just(emptyList())
        // Locale.US keeps a decimal point, and %f writes six decimals: 47.5 becomes "47.500000".
        val url = template.boundingBoxURLTemplate
            .replace("{ne}", String.format(Locale.US, "%f,%f", bounds.northeast.latitude, bounds.northeast.longitude))
            .replace("{sw}", String.format(Locale.US, "%f,%f", bounds.southwest.latitude, bounds.southwest.longitude))
            .replace("{z}", zoom.coerceAtMost(template.maxZoom).toString())
        return parseMarkers(type, url)
    }

    /**
     * Data that is not a list becomes an empty list rather than an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseMarkers(type: ContentType, url: String): Single<List<MapMarker>> =
        MarkerParser(type).parse(apiClient.get(url, Schedulers.io()))
            .map { (it as ApiResult<*>).data as? List<MapMarker> ?: emptyList() }

    /**
     * Puts the [layers] on the map (spots, then reports, favorites and webcams over
     * them): markers no longer in view go, new ones come, kept ones stay.
     */
    private fun placeMarkers(layers: MapMarkerController.MapMarkers, overlay: MarkerOverlay) {
        // The loaded markers come in the order spots, reports, webcams; with a repeated id, the
        // later marker wins in byId but keeps the first one's position.
        val loaded = layers.spots + layers.reports + layers.webcams
        // Favorites are marked only when the favorites overlay is on.
        val favorites = if (layers.favoritesEnabled) layers.favorites.map { it.id }.toSet() else emptySet()
        val googleMap = map ?: return
        val byId = LinkedHashMap<String, MapMarker>()
        for (marker in loaded) byId[marker.id] = marker
        // Markers whose ids are no longer loaded are taken off the map; the iterator allows
        // removing entries while walking the map.
        val iterator = markers.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!byId.containsKey(entry.key)) {
                entry.value.remove()
                iterator.remove()
            }
        }
        for ((id, mapMarker) in byId) {
            val existing = markers[id]
            // A marker stays only if its tag equals the new MapMarker and both its favorite colour
            // and its faded state still match; icon and alpha are not updated in place, so any
            // other change removes and re-adds it.
            if (existing != null && existing.tag == mapMarker && (existing.hue() == BitmapDescriptorFactory.HUE_YELLOW) == (id in favorites)
                && (existing.alpha < 1f) == mapMarker.isFilteredOut) {
                existing.tag = mapMarker
                continue
            }
            existing?.remove()
            // The first matching case sets the colour, so a favorite stays yellow even when it is
            // a webcam, a cluster or has a report.
            val hue = when {
                id in favorites -> BitmapDescriptorFactory.HUE_YELLOW
                mapMarker.webcamMarkerInfo != null -> BitmapDescriptorFactory.HUE_VIOLET
                mapMarker.tags.contains("type.cluster") -> BitmapDescriptorFactory.HUE_ORANGE
                mapMarker.weatherData != null || mapMarker.tags.contains("meteo.has_report") -> BitmapDescriptorFactory.HUE_GREEN
                else -> BitmapDescriptorFactory.HUE_AZURE
            }
            // A count is appended to the name: "Lake" with num 12 gives "Lake (12)".
            val title = if (mapMarker.num != null) mapMarker.name + " (" + mapMarker.num + ")" else mapMarker.name
            val marker = googleMap.addMarker(MarkerOptions().position(mapMarker.position.let {
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
            }).title(title).icon(BitmapDescriptorFactory.defaultMarker(hue)).alpha(if (mapMarker.isFilteredOut) 0.4f else 1f))
            marker.tag = mapMarker
            markers[id] = marker
        }
        // Sent only after placement, so subscribers see the markers of this overlay already on the
        // map.
        markerOverlaysChanged.onNext(overlay)
    }

    /** The markers of one template type's box answer. */
    private class MarkerParser(private val type: ContentType) : ResponseConverter() {
        /**
         * Webcams come as a top-level JSON array; reports as an object with "reports" and
         * "clusters" arrays; every other type as an object with a "spots" array. A missing key
         * makes getJSONArray throw a JSONException.
         */
        override fun parse(response: String, apiTimeData: com.galtevia.data.ApiTimeData): Any {
            val markers = ArrayList<MapMarker>()
            when (type) {
                ContentType.WEBCAMS -> {
                    val webcams = JSONArray(response)
                    for (i in 0 until webcams.length()) {
                        markers.add(MapMarker(WebcamMarkerInfo(WebcamInfo.fromJson(webcams.getJSONObject(i)), false, null)))
                    }
                }
                ContentType.REPORTS -> {
                    val json = JSONObject(response)
                    val reports = json.getJSONArray("reports")
                    for (i in 0 until reports.length()) {
                        // a report spot with its latest measurement
                        val report = reports.getJSONObject(i)
                        val marker = MapMarker(SnapshotMapUtils.parseSpot(report, apiTimeData))
                        // The "cc" object is optional; without it, the marker has no weather data.
                        report.optJSONObject("cc")?.let { marker.weatherData = WeatherJsonParser.parseCurrentWeather(it) }
                        markers.add(marker)
                    }
                    val clusters = json.getJSONArray("clusters")
                    for (i in 0 until clusters.length()) {
                        val c = clusters.getJSONObject(i)
                        // The "type.cluster" tag is what onMarkerClick and placeMarkers test to
                        // treat this marker as a cluster.
                        markers.add(MapMarker(c.getString("id"), c.getString("name"), "", null, c.getInt("count"),
                            com.galtevia.data.Position(c.getDouble("lat"), c.getDouble("lon")), null,
                            setOf("type.cluster"), false, null, null, false))
                    }
                }
                else -> {
                    val spots = JSONObject(response).getJSONArray("spots")
                    for (i in 0 until spots.length()) {
                        markers.add(MapMarker(SnapshotMapUtils.parseSpot(spots.getJSONObject(i), apiTimeData)))
                    }
                }
            }
            return markers
        }
    }
}
