/*
 * Drives map markers for a map fragment. The constructor pulls services from the application
 * component, builds a MarkerManager over the given GoogleMap and marker container, sets up a
 * webcams loader on the IO scheduler, and then observes the fragment's lifecycle. getMarkers
 * returns the manager's visible markers. Pausing clears all four disposable groups and disables
 * the manager, resuming enables it, and destroying cancels the timer.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.map.controller.MapFragment;

import com.google.android.gms.maps.GoogleMap;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.forecast.map.MapMarkerListener;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.map.marker.MarkerManager;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Timer;

public final class MapPresenter implements MarkerProvider, DefaultLifecycleObserver {

    public MapMarkerListener markerListener;
    public final GoogleMap request;
    public final MarkerManager markerManager;
    public final MapHost host;
    public final CompositeDisposable secondDisposables;
    public final CompositeDisposable fourthDisposables;
    public final CompositeDisposable thirdDisposables;
    /**
     * Starts with empty lists and sets, null in its two nullable slots and the flag false.
     */
    public final MapMarkerDisplay markersState;
    // The same state under the names other decompiled files give it.
    public final MapMarkerDisplay markers;
    public final MapMarkerDisplay markerDisplay;
    public final MapMarkerDisplay tilesTriggerState;
    public final MapMarkerDisplay secondTilesTriggerState;
    public final CompositeDisposable firstDisposables;
    public final View mapView;
    public final Timer timer;
    public final Repository repository;
    public final WebcamsLoader webcamsLoader;
    public final View markerContainer;
    public final WebcamsService webcamsService;
    public final MapOverlayViewModel mapState;
    public final SpotCacheRepository spotCache;

    public final ComponentProvider firstProvider;

    public final ComponentProvider secondProvider;

    public final ComponentProvider thirdProvider;
    public final NetworkMonitor networkMonitor;

    @Override
    public final Collection getMarkers() {
        return this.markerManager.getVisibleMarkers();
    }

    @Override
    public final void onPause(final LifecycleOwner lifecycleOwner) {
        // getClass() here only forces a NullPointerException for a null owner.
        lifecycleOwner.getClass();
        // clear() disposes the subscriptions held so far but leaves each group usable, so
        // subscriptions added after a later resume are tracked again.
        this.firstDisposables.clear();
        this.secondDisposables.clear();
        this.thirdDisposables.clear();
        this.fourthDisposables.clear();
        // The manager stays disabled from here until onResume sets enabled back to true.
        this.markerManager.enabled = false;
    }

    @Override
    public final void onResume(final LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        this.markerManager.enabled = true;
    }

    @Override
    public final void onDestroy(final LifecycleOwner lifecycleOwner) {
        // A cancelled Timer accepts no further tasks, so the timer cannot be used after destroy.
        this.timer.cancel();
    }

    public MapPresenter(final MapHost host, final MapOverlayViewModel mapState, final GalteviaApplication galteviaApplication, final MapFragment mapFragment, final GoogleMap request, final View mapView, final View markerContainer) {
        this.host = host;
        this.mapState = mapState;
        this.request = request;
        this.mapView = mapView;
        this.markerContainer = markerContainer;
        this.firstDisposables = new CompositeDisposable();
        this.secondDisposables = new CompositeDisposable();
        this.thirdDisposables = new CompositeDisposable();
        this.fourthDisposables = new CompositeDisposable();
        this.markersState = new MapMarkerDisplay(new MapMarkerController.MapMarkers(kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, null, kotlin.collections.EmptyList.INSTANCE, false, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptySet.INSTANCE, null));
        this.markers = this.markersState;
        this.markerDisplay = this.markersState;
        // Two separate trigger states, each starting with no tiles and false.
        this.tilesTriggerState = new MapMarkerDisplay(new MapMarkerController.TilesTrigger(kotlin.collections.EmptySet.INSTANCE, false));
        this.secondTilesTriggerState = new MapMarkerDisplay(new MapMarkerController.TilesTrigger(kotlin.collections.EmptySet.INSTANCE, false));
        this.timer = new Timer();
        // Construction cannot go on without the application component; a missing one is reported
        // as an illegal state.
        final AppComponent component = galteviaApplication.component;
        if (component == null) {
            ErrorReporter.illegalState("Could not initialize MapMarkerController");
            throw null;
        }
        this.webcamsService = component.webcamsServiceProvider.get();
        this.firstProvider = component.firstProvider.get();
        this.secondProvider = component.secondProvider.get();
        this.thirdProvider = component.thirdProvider.get();
        this.spotCache = component.spotCache.get();
        component.preferencesProvider.get();
        this.networkMonitor = component.networkMonitor.get();
        this.repository = component.repository.get();
        // The bitmap factory must be non-null. It backs the delegate handed to MarkerManager
        // together with a wrapper around the marker container view.
        final MapMarkerBitmapDescriptorFactory bitmapFactory = component.markerBitmapFactory.get();
        if (bitmapFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapMarkerBitmapDescriptorFactory");
            throw null;
        }
        MultiTypeDelegate delegate = new  MultiTypeDelegate(bitmapFactory, (byte) 21);
        ViewWrapper viewSource = new ViewWrapper(markerContainer, (byte) 0);
        this.markerManager = new MarkerManager(delegate, viewSource);
        // The map reaches the manager by direct field assignment after construction.
        this.markerManager.googleMap = request;
        WebcamsService service = this.webcamsService;
        if (service == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webcamsService");
            throw null;
        }
        // The callback is built around this presenter.
        WebcamCallback callback = new WebcamCallback(this, (byte) 5);
        mapState.getClass();
        // The loader is filled in field by field: the service, the view model, the callback, the
        // IO scheduler, its own disposable group, a cache whose calls each synchronize on the map,
        // and an empty pending set.
        WebcamsLoader loader = new WebcamsLoader(0);
        loader.service = service;
        loader.mapState = mapState;
        loader.callback = callback;
        loader.scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        loader.subscriptions = new CompositeDisposable();
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap<Object, Object>());
        synchronizedMap.getClass();
        loader.cache = synchronizedMap;
        loader.pending = new LinkedHashSet<>();
        this.webcamsLoader = loader;
        // This comes last because addObserver can call onResume at once when the fragment is
        // already resumed, and onResume needs markerManager to be set.
        mapFragment.getLifecycle().addObserver(this);
    }
}
