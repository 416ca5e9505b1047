/*
 * Runs a map screen that binds a map view, a tile loader, a presenter and an overlay updater to
 * the observable state held in mapState. onCreate builds the tile loader and a data client.
 * onViewCreated finds the views and passes the fragment to the map view, and once the map arrives
 * in c it registers map callbacks, builds the presenter and updater, and subscribes the map
 * streams into the inherited subscriptions container. bindMapControls wires the horizon and time
 * controls to the same state. Lifecycle callbacks forward to the map view and switch
 * mapState.visibility, which many subscribed streams are filtered or combined on, and
 * onDestroyView releases the map-bound objects.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.horizoncontrol.HorizonControl;
import com.galtevia.map.overlay.OverlayParameterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class WindMapFragment extends BaseFragment implements d03 {
    /**
     * Shared state that nearly every method reads. This class never assigns it. Any reader,
     * including onResume, onPause and onHiddenChanged, throws an
     * UninitializedPropertyAccessException naming mapState while it is still null.
     */
    public MapOverlayViewModel mapState;
    /**
     * Read only in c, where it is compared with MapScope.GLOBAL_MAP to decide whether the
     * presenter gets the application analytics tracker. A null value throws there.
     */
    public MapScope mapScope;
    /**
     * Only cancelled in onPause, and only when non-null. No method in this class assigns it.
     */
    public CancellationTokenSource cancellationTokenSource;
    /**
     * Built in c only when mapView is non-null, and checked for null before its streams are
     * subscribed. onDestroyView clears its marker layer but keeps the reference itself.
     */
    public MapPresenter mapPresenter;
    /**
     * Built in c next to the presenter and reset to null in onDestroyView. The overlay update
     * stream in c is only subscribed when this is set.
     */
    public MapOverlayUpdater mapOverlayUpdater;
    /**
     * Registered in onCreate. checkLocationPermission uses it to request fine and coarse location
     * in one call.
     */
    public y5 permissionLauncher;
    public MapEventListener mapEventListener;
    /**
     * Found in onViewCreated and reset to null in onDestroyView. Each lifecycle forwarder checks
     * it for null before calling into it.
     */
    public MapView mapView;
    /**
     * Assigned only after all six callback registrations in c succeed. Until then, sendTileOverlay
     * and updateCameraPosition do nothing, and onDestroyView skips the map release.
     */
    public ne2 map;
    /**
     * Holds the four-argument instance that c builds from the map. onDestroyView closes its
     * subject as a MapMarkerLayer. The other MapMenuButtons fields use the same class as a
     * single-value holder with value, subject and set.
     */
    public MapMenuButtons mapMenuButtons;
    /**
     * Created in onCreate only when a MapActivity is present. While null, the tile selection
     * streams in bindMapControls and every tile stream in c are never subscribed.
     */
    public TileLoader tileLoader;
    public OverlayParameterView overlayParameterView;
    public HorizonControl horizonControl;
    /**
     * Built in onViewCreated and handed to the tile loader in c. If a tile loader exists and this
     * is still null, c throws.
     */
    public SectionVisibilityHelper progressIndicator;
    public View dataLoadingErrorView;
    public qw1 dataClient;
    /**
     * Subscribed in c through n() into MapUpdateObserver with tag 2, regardless of whether a tile
     * loader exists.
     */
    public final nf3 mapEvents = new nf3();
    /**
     * Holds only the two tile selection observers from bindMapControls, separate from the
     * inherited subscriptions. The e() calls in bindMapControls and onDestroyView therefore act on
     * them and not on the map streams.
     */
    public final i80 controlSubscriptions = new i80((byte) 0);
    /**
     * Subscribed in c into MapLayerObserver with tag 0.
     */
    public final StateObservable mapViewState = new StateObservable(new MapViewState());
    /**
     * Subscribed in c into MapStateObserver with tag 1, but only inside the block that requires a
     * tile loader.
     */
    public final nf3 markerEvents = new nf3();
    /**
     * Starts FALSE, and onDestroy sets it back to FALSE. c uses it as a source of the presenter
     * visibility, marker state and overlay update streams.
     */
    public final StateObservable mapLoaded = new StateObservable(Boolean.FALSE);
    /**
     * Each mutable field and its plain-named twin are the same final object, so a set on the
     * mutable one reaches subscribers of the other. The moving state starts with both constructor
     * arguments null.
     */
    public final MapMenuButtons mutableMovingState = new MapMenuButtons(new MapMovingState(null, null));
    public final MapMenuButtons movingState = mutableMovingState;
    /**
     * Starts as an empty Optional, meaning no spot is selected.
     */
    public final MapMenuButtons mutableSelectedSpot = new MapMenuButtons(new Optional(null));
    public final MapMenuButtons selectedSpot = mutableSelectedSpot;
    public final StateObservable mutableSelectedMarker = new StateObservable(null);
    public final StateObservable selectedMarker = mutableSelectedMarker;
    public final StateObservable mutableMapClick = new StateObservable(null);
    public final StateObservable mapClick = mutableMapClick;
    /**
     * Starts FALSE. c subscribes TileStateObserver with tag 2 to it.
     */
    public final StateObservable mutableMyLocationEnabled = new StateObservable(Boolean.FALSE);
    public final StateObservable myLocationEnabled = mutableMyLocationEnabled;

    /**
     * Starts a one-off read through a newly built qw1 client and routes the result to
     * LocationSuccessHandler or LocationFailureHandler. Both handlers receive isLocationUpdate,
     * which is true when called from checkLocationPermission and false on resume or unhide.
     * Without a context, for example when detached, nothing is read.
     */
    public final void loadData(boolean isLocationUpdate) {
        Context context = getContext();
        if (context != null) {
            // Forces class initialization before the client is built
            int ignored = db2.a;
            bg api = qw1.g;
            uk1 options = uk1.c;
            tf settings = uf.j;
            // A new client is built on every call with tag 7. The dataClient field built in
            // onCreate is not used here.
            vk1 client = new qw1(context, api, settings, options, (byte) 7);
            ArrayList list = new ArrayList<>();
            // The request carries an empty list and two false flags.
            eb2 request = new eb2(list, false, false);
            td4 builder = ud4.builder();
            builder.a = new iq3(request, (byte) 17);
            builder.d = '\u097a';
            // doRead returns the task that both listeners below attach to.
            Task task = client.doRead(builder.a());
            LocationSuccessHandler successHandler = new LocationSuccessHandler(this, isLocationUpdate);
            // Success is wrapped in SuccessListenerAdapter with tag 27. Both listeners sit on the
            // same task, so for each completed read either the success path or the failure path
            // runs.
            task.addOnSuccessListener(new SuccessListenerAdapter(successHandler, (byte) 27))
                    .addOnFailureListener(new LocationFailureHandler(this, isLocationUpdate));
        }
    }

    /**
     * Subscribes the horizon control, the time buttons and the labels to mapState, renders state
     * changes back into controls, and formats times in timeZone. Every observer is stored in
     * either controlSubscriptions or the inherited subscriptions. Throws
     * UninitializedPropertyAccessException when mapState is not set.
     */
    public final void bindMapControls(MapControls controls, TimeZone timeZone) {
        // Throws NullPointerException for null controls before anything is wired.
        controls.getClass();
        // The horizon control is also kept in the field, and its selected and preselected streams
        // are subscribed further down.
        HorizonControl control = this.horizonControl = (HorizonControl) controls.horizonControl;

        Context activity = getActivity();
        Object systemService = activity != null ? activity.getSystemService(Context.ACTIVITY_SERVICE) : null;
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // Example: a device that is not low-RAM with memory class 128 gives true. Memory class 64,
        // a low-RAM device, or no activity or ActivityManager all give false. The value is only
        // passed to the preselection handler.
        boolean highMemory = manager != null && !manager.isLowRamDevice() && manager.getMemoryClass() >= 96;

        i80 controlSubscriptions = this.controlSubscriptions;
        // Called before the two tile observers are added with d(). onDestroyView makes the same
        // call on this container.
        controlSubscriptions.e();

        TileLoader tileLoader = this.tileLoader;
        // Every observer in this method uses this empty completion action and ON_ERROR_MISSING as
        // its error consumer.
        io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        // Without a tile loader, the selection and basemap streams are not subscribed, and nothing
        // is added to controlSubscriptions.
        if (tileLoader != null) {
            // Selection events from controls and the loader's loading state, each passed through
            // n(), are merged by TILE_SELECTION_COMBINER, passed through o() with CameraObserver
            // tag 0, and delivered to HorizonObserver tag 0.
            ww2 selection = ww2.b(((nf3) controls.selectionEvents).n(), tileLoader.loadingState.n(),
                    VisibilityFunctions.TILE_SELECTION_COMBINER).o(new CameraObserver(this, (byte) 0));
            HorizonObserver selectionConsumer = new HorizonObserver(this, (byte) 0);
            x12 selectionObserver = new x12(selectionConsumer, onError, onComplete);
            selection.v(selectionObserver);

            MapOverlayViewModel state = this.mapState;
            if (state == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            // The controls follow both fragment visibility and the basemap layer updates from the
            // layer rules. BASEMAP_COMBINER merges them, and ResultConsumer with tag 24 receives
            // the result.
            ww2 basemap = ww2.b((cy2) state.visibility.subject,
                    ((iy2) getAppComponent().layerRules.getBasemapLayers().updates).n(), SelectionFunctions.BASEMAP_COMBINER);
            ResultConsumer basemapConsumer = new ResultConsumer(controls, (byte) 24);
            x12 basemapObserver = new x12(basemapConsumer, onError, onComplete);
            basemap.v(basemapObserver);

            controlSubscriptions.d(selectionObserver, basemapObserver);
        }

        // Checked again outside the tile block, because that block is skipped without a tile
        // loader. A null mapState throws here in that case.
        MapOverlayViewModel state = this.mapState;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        AnalyticsTracker tracker = getAnalyticsTracker();
        NetworkMonitor networkMonitor = getServices().getNetworkMonitor();
        i80 subscriptions = this.subscriptions;
        // Null check on the inherited container; the fifteen control observers are added to it at
        // the end.
        subscriptions.getClass();

        // The forecast time feeds four subscriptions in this method: the time label, the time
        // selection renderer, the horizon state and the controls state.
        cy2 forecastTime = (cy2) state.forecastTime.subject;
        ww2 distinctTime = forecastTime.n();
        // Tag 1 formats the forecast time. The instance with tag 0 further down formats horizon
        // values.
        TimeLabelUpdater timeLabelUpdater = new TimeLabelUpdater(controls, timeZone, (byte) 1);
        x12 timeObserver = new x12(timeLabelUpdater, onError, onComplete);
        distinctTime.v(timeObserver);

        // Every button follows the same steps: wrap an action in x12, check the observer with
        // v25.d, give the observer its listener through c(), then install the listener. When v25.d
        // returns false, the button gets no listener, but its observer is still added to
        // subscriptions.
        View iconButton = (ImageButton) controls.iconButton;
        iconButton.getClass();
        ControlClickAction clickAction = new ControlClickAction(controls, tracker, state, (byte) 26);
        x12 iconClickObserver = new x12(clickAction, onError, onComplete);
        try {
            if (v25.d(iconClickObserver)) {
                ps4 listener = new ps4(iconButton, iconClickObserver);
                iconClickObserver.c(listener);
                iconButton.setOnClickListener(listener);
            }
        } catch (NullPointerException ex) {
            // NullPointerException is rethrown unchanged, and any other Throwable is wrapped by
            // nt0.e. Because the method declares no checked exceptions, callers only ever see
            // unchecked ones.
            throw ex;
        } catch (Throwable ex) {
            throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }

        View stepBackButton = (Button) controls.stepBackButton;
        stepBackButton.getClass();
        // ControlButtonAction is chosen by its byte tag: 1 for the step-back click, 2 for the
        // step-forward long press, and 0 for the horizon selection stream below.
        ControlButtonAction backAction = new ControlButtonAction(state, controls, (byte) 1);
        x12 backClickObserver = new x12(backAction, onError, onComplete);
        try {
            if (v25.d(backClickObserver)) {
                ps4 listener = new ps4(stepBackButton, backClickObserver);
                backClickObserver.c(listener);
                stepBackButton.setOnClickListener(listener);
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }

        // A long press on step back goes to HorizonSelectionAction built with state first. The
        // horizon-selected stream below uses the constructor with controls first.
        HorizonSelectionAction backLongAction = new HorizonSelectionAction(state, controls);
        x12 backLongClickObserver = new x12(backLongAction, onError, onComplete);
        boolean onMainThread;
        try {
            // Here the v25.d check sits outside the listener's try block, and its result is kept
            // in onMainThread. The long-click listener is installed only when it is true.
            onMainThread = v25.d(backLongClickObserver);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }
        // Both long-click listeners share the t8.a filter, passed to tt4 along with the button and
        // the observer.
        t8 longClickFilter = t8.a;
        if (onMainThread) {
            try {
                tt4 longClickListener = new tt4(stepBackButton, longClickFilter, backLongClickObserver);
                backLongClickObserver.c(longClickListener);
                stepBackButton.setOnLongClickListener(longClickListener);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
            }
        }

        View stepForwardButton = (Button) controls.stepForwardButton;
        stepForwardButton.getClass();
        // A step-forward click goes to StepButtonAction with tag 16, and its long press goes to
        // ControlButtonAction with tag 2.
        StepButtonAction forwardAction = new StepButtonAction(state, controls, (byte) 16);
        x12 forwardClickObserver = new x12(forwardAction, onError, onComplete);
        try {
            if (v25.d(forwardClickObserver)) {
                ps4 listener = new ps4(stepForwardButton, forwardClickObserver);
                forwardClickObserver.c(listener);
                stepForwardButton.setOnClickListener(listener);
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }

        ControlButtonAction forwardLongAction = new ControlButtonAction(state, controls, (byte) 2);
        x12 forwardLongClickObserver = new x12(forwardLongAction, onError, onComplete);
        try {
            if (v25.d(forwardLongClickObserver)) {
                tt4 longClickListener = new tt4(stepForwardButton, longClickFilter, forwardLongClickObserver);
                forwardLongClickObserver.c(longClickListener);
                stepForwardButton.setOnLongClickListener(longClickListener);
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw nt0.e(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }

        // Changes to the tile parameter are rendered into the controls by OverlaySelectionRenderer
        // with tag 4.
        ww2 tileParameter = (cy2) state.tileParameter.subject;
        OverlaySelectionRenderer overlaySelectionRenderer = new OverlaySelectionRenderer(controls, (byte) 4);
        tileParameter.getClass();
        x12 tileParameterObserver = new x12(overlaySelectionRenderer, onError, onComplete);
        tileParameter.v(tileParameterObserver);

        TimeSelectionRenderer timeSelectionRenderer = new TimeSelectionRenderer(controls, (byte) 28);
        x12 forecastTimeObserver = new x12(timeSelectionRenderer, onError, onComplete);
        // The raw forecast time subject is subscribed here without n(). The time label above uses
        // the n() form of the same subject.
        forecastTime.v(forecastTimeObserver);

        MapMenuButtons horizon = state.horizon;
        cy2 horizonSource = (cy2) horizon.subject;
        ww2 horizonStream = (cy2) horizon.subject;
        MapMenuButtons overlayType = state.overlayType;
        // Horizon rendering combines the forecast time, the horizon subject, and the overlay type
        // mapped by OVERLAY_SUPPORT_MAPPER and passed through n(). HORIZON_COMBINER merges them
        // for HorizonRenderer with tag 1.
        ww2 horizonState = ww2.f(forecastTime, horizonSource,
                ((cy2) overlayType.subject).t(OverlayTypeFunctions.OVERLAY_SUPPORT_MAPPER).n(), HorizonFunctions.HORIZON_COMBINER);
        HorizonRenderer horizonRenderer = new HorizonRenderer(controls, (byte) 1);
        x12 horizonObserver = new x12(horizonRenderer, onError, onComplete);
        horizonState.v(horizonObserver);

        // The overlay type is mapped by OVERLAY_TYPE_MAPPER, passed through n(), and rendered by
        // OverlayTypeRenderer with tag 2.
        ww2 overlayTypes = ((cy2) overlayType.subject).t(HorizonFilters.OVERLAY_TYPE_MAPPER).n();
        OverlayTypeRenderer overlayTypeRenderer = new OverlayTypeRenderer(controls, (byte) 2);
        x12 overlayTypeObserver = new x12(overlayTypeRenderer, onError, onComplete);
        overlayTypes.v(overlayTypeObserver);

        // Horizon values that pass HORIZON_FILTER update the label through TimeLabelUpdater with
        // tag 0.
        ww2 horizonChanges = horizonStream.o(OverlayTypeFunctions.HORIZON_FILTER).n();
        TimeLabelUpdater horizonLabelUpdater = new TimeLabelUpdater(controls, timeZone, (byte) 0);
        x12 horizonLabelObserver = new x12(horizonLabelUpdater, onError, onComplete);
        horizonChanges.v(horizonLabelObserver);

        // Horizon values that pass HORIZON_SELECTION_FILTER trigger ControlButtonAction with tag
        // 0.
        ww2 horizonSelection = horizonStream.o(TimeFilters.HORIZON_SELECTION_FILTER);
        ControlButtonAction horizonAction = new ControlButtonAction(state, controls, (byte) 0);
        x12 horizonSelectionObserver = new x12(horizonAction, onError, onComplete);
        horizonSelection.v(horizonSelectionObserver);

        // Selections made on the horizon control itself flow back into mapState through
        // HorizonSelectionAction.
        ww2 horizonSelectedObservable = control.getHorizonSelectedObservable();
        HorizonSelectionAction selectedAction = new HorizonSelectionAction(controls, state);
        horizonSelectedObservable.getClass();
        x12 horizonSelectedObserver = new x12(selectedAction, onError, onComplete);
        horizonSelectedObservable.v(horizonSelectedObserver);

        // Preselections pass n() and then PRESELECTION_FILTER before reaching the handler.
        ww2 preselected = control.getHorizonPreselectedObservable().n().o(PreselectionFilters.PRESELECTION_FILTER);
        // The handler's five inputs are assigned one by one before its observer is built and
        // subscribed, so every field is set before the first value arrives.
        HorizonPreselectionHandler preselectionHandler = new HorizonPreselectionHandler();
        preselectionHandler.controls = controls;
        preselectionHandler.timeZone = timeZone;
        preselectionHandler.mapState = state;
        preselectionHandler.highMemory = highMemory;
        preselectionHandler.networkMonitor = networkMonitor;
        x12 preselectedObserver = new x12(preselectionHandler, onError, onComplete);
        preselected.v(preselectedObserver);

        // Controls state combines six sources. Its result goes through io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() and
        // CONTROLS_READY_FILTER before being rendered.
        ww2 controlsState = ww2.h(forecastTime, (cy2) state.visibility.subject, (cy2) state.mapType.subject,
                (cy2) state.pressureLayer.subject, (cy2) state.modelData.subject, (cy2) horizon.subject,
                HorizonFunctions.CONTROLS_STATE_COMBINER).l(1L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .o(HorizonFilters.CONTROLS_READY_FILTER);
        // ControlsStateRenderer with tag 2 renders the combined six-source state into the
        // controls.
        ControlsStateRenderer controlsStateRenderer = new ControlsStateRenderer(controls, (byte) 2);
        x12 controlsStateObserver = new x12(controlsStateRenderer, onError, onComplete);
        controlsState.v(controlsStateObserver);

        // Fifteen observers join the inherited subscriptions rather than controlSubscriptions, so
        // the e() calls on controlSubscriptions never reach them. The step-back long-click
        // observer is added even when its listener was not installed.
        subscriptions.d(timeObserver, iconClickObserver, backClickObserver, backLongClickObserver, forwardClickObserver,
                forwardLongClickObserver, tileParameterObserver, forecastTimeObserver, horizonObserver, overlayTypeObserver,
                horizonLabelObserver, horizonSelectionObserver, horizonSelectedObserver, preselectedObserver,
                controlsStateObserver);
    }

    /**
     * Requests tiles covering the view and every current marker for one overlay parameter at one
     * time step. Results go to norteVioSetting. The request is tied to
     * requestScope.disposables.
     */
    public final void addTileData(NorteVioModelData norteVioModelData, long datePosition, OverlayParameterType overlayParameterType, int offsetHours, TaggedHolder3 taggedHolder3, OverlayParameterType norteVioSetting) {
        View view = getView();
        // Returns without a request when there is no view or datePosition is 0. A missing
        // parameter for the overlay's key, or a null bounding box from getBoundingBox, ends the
        // call the same way.
        if (view != null && datePosition != 0L) {
            BoundingBox box = NorteVioFunctions.getBoundingBox(taggedHolder3, view);
            NorteVioModelData.Parameter parameter = norteVioModelData.getParameter(overlayParameterType.getKey());
            if (parameter != null && box != null) {
                // Example: a view box plus two markers gives three boxes. Each marker adds a
                // zero-size box at its own position, so its location is covered even when it lies
                // outside the view box.
                ArrayList list = kj5.w(new BoundingBox[]{box});
                MapOverlayViewModel state = this.mapState;
                if (state == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                    throw null;
                }
                // state.markers.value is iterated as MapMarker entries. A null mapState throws
                // before this point.
                for (MapMarker marker : (Iterable<MapMarker>) state.markers.value) {
                    list.add(new BoundingBox(marker.getPosition(), marker.getPosition()));
                }

                i80 disposables = requestScope.disposables;
                qr0 tileService = dataTileService;
                // Throws UninitializedPropertyAccessException while the inherited dataTileService
                // is not set.
                if (tileService == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataTileService");
                    throw null;
                }

                TileRepositoryHolder tileRepo = (TileRepositoryHolder) tileService.get();
                // datePosition is converted to an index by the same model data that supplied the
                // parameter, and the index is passed to loadTiles together with offsetHours.
                int timeIndex = norteVioModelData.getTimeIndex(datePosition);
                y14 tiles = ((TileRepository) tileRepo).loadTiles(norteVioModelData, list, offsetHours, timeIndex, parameter);
                ResultConsumer consumer = new ResultConsumer(norteVioSetting, (byte) 26);
                // The consumer is ResultConsumer with tag 26, built around norteVioSetting. Errors
                // go to ON_ERROR_MISSING.
                sc0 observer = new sc0(consumer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, (byte) 0);
                tiles.c(observer);
                disposables.c(observer);
            }
        }
    }

    /**
     * Pushes mapUpdateInfo to the map. On the web path, its b field is written into a parcel
     * together with the value 300 and a null binder, and passed to J0 with 7. Otherwise, H is
     * called on the map with the update. While map is null, nothing happens on either path.
     */
    public final void sendTileOverlay(ml6 mapUpdateInfo, boolean isWeb) {
        ne2 googleMap = this.map;
        if (isWeb) {
            if (googleMap != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    r45 delegate = (z18) googleMap.b;
                    iq1 update = (iq1) mapUpdateInfo.b;
                    Parcel parcel = delegate.o0();
                    mp6.d(parcel, update);
                    parcel.writeInt(300);
                    parcel.writeStrongBinder(null);
                    delegate.J0(parcel, 7);
                } catch (RemoteException re) {
                    // A RemoteException is passed to t25.o, and the update is dropped.
                    t25.o(re);
                }
            }
        } else if (googleMap != null) {
            googleMap.H(mapUpdateInfo);
        }
    }

    /**
     * Starts a location read when either location permission is already granted. Otherwise, it
     * requests both permissions or shows a snackbar, depending on yh0.M and a stored counter.
     * Nothing happens when the permission is not granted and there is no MapActivity.
     */
    public final void checkLocationPermission() {
        Context context = getContext();
        // Either permission is enough. When yh0.i returns 0 for coarse or fine access, loadData
        // runs with isLocationUpdate true and the method returns.
        if (context != null && (yh0.i(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                || yh0.i(context, "android.permission.ACCESS_FINE_LOCATION") == 0)) {
            loadData(true);
            return;
        }

        MapActivity mapActivity = getMapActivity();
        if (mapActivity != null) {
            // This branch runs when yh0.M is false for both permissions. When it is true for
            // either one, the snackbar at the end is shown instead.
            if (!yh0.M(mapActivity, "android.permission.ACCESS_FINE_LOCATION")
                    && !yh0.M(mapActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                y5 launcher = this.permissionLauncher;
                if (launcher != null) {
                    // Both permissions go in one request. With no launcher, no request is made,
                    // but the counter logic below still runs.
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"}, null);
                }

                // Example: on the first pass the counter is 0, so only the request is launched and
                // the counter is then set to 1. Every later pass reads 1, so the snackbar with the
                // settings action also appears.
                if (((AppPreferences) mapActivity.getPreferences()).getCount("KEY_LOCATION_DENY_CALLED") > 0) {
                    String string = getString(R.string.error_location_access_denied_android);
                    string.getClass();
                    String string2 = getString(R.string.generic_settings);
                    string2.getClass();
                    OpenSettingsAction action = new OpenSettingsAction(this, mapActivity, (byte) 13);
                    // The snackbar is posted with runOnUiThread, so this method's caller thread
                    // does not matter for showing it.
                    mapActivity.runOnUiThread(new SnackbarTask(mapActivity, string, 0, string2, action));
                }

                ((AppPreferences) mapActivity.getPreferences()).setCount(1, "KEY_LOCATION_DENY_CALLED");
                return;
            }

            String string = getString(R.string.permission_allow_location_access_label_android);
            string.getClass();
            String string2 = getString(android.R.string.ok);
            string2.getClass();
            RequestPermissionAction action = new RequestPermissionAction(this, (byte) 1);
            // This snackbar uses duration argument -2 and an OK label. Its action is
            // RequestPermissionAction with tag 1.
            mapActivity.runOnUiThread(new SnackbarTask(mapActivity, string, -2, string2, action));
        }
    }

    /**
     * Copies the map's current camera into the moving state. The web path keeps the rest of the
     * current state through withTarget. The other path builds a new state with the camera position
     * as both constructor arguments and discards the current one. Nothing changes while map or its
     * camera position is null.
     */
    public final void updateCameraPosition(boolean isWeb) {
        ne2 googleMap = this.map;
        if (googleMap != null) {
            CameraPosition cameraPosition = googleMap.A();
            if (cameraPosition != null) {
                MapMenuButtons movingStateHolder = this.mutableMovingState;
                MapMovingState current = (MapMovingState) movingStateHolder.value;
                MapMovingState copy;
                if (isWeb) {
                    copy = current.withTarget(cameraPosition);
                } else {
                    current.getClass();
                    copy = new MapMovingState(cameraPosition, cameraPosition);
                }

                // Set on mutableMovingState, the same object as movingState. The camera overlay,
                // marker state, moving state and overlay update streams subscribed in c all
                // receive it.
                movingStateHolder.set(copy);
            }
        }
    }

    @Override
    public final void c(ne2 googleMap) {
        // Each registration writes one t69 listener into a parcel from o0 and passes it to J0 with
        // a fixed number. Each listener gets its own byte tag: 0, 5, 1, 2, 3 and 4 in turn.
        r45 delegate = (z18) googleMap.b;
        // Register this fragment for the map's event callbacks
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 0);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 42);
        } catch (RemoteException e) {
            // Any RemoteException is passed to t25.o and ends c. map then stays null, and none of
            // the setup or subscriptions below happen.
            t25.o(e);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 5);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 28);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 1);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 96);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 2);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 97);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 3);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 98);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            t69 listener = new t69(googleMap, this, (byte) 4);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, listener);
            delegate.J0(parcel, 99);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }

        // Stored only after all six registrations succeed. The tile loader is given the same map
        // and the current view.
        this.map = googleMap;
        TileLoader tileLoader = this.tileLoader;
        if (tileLoader != null) {
            View view = getView();
            tileLoader.map = googleMap;
            tileLoader.view = view;
        }

        // Requires progressIndicator from onViewCreated. Throws if a tile loader exists and it is
        // still null.
        TileLoader loader = this.tileLoader;
        if (loader != null) {
            SectionVisibilityHelper indicator = this.progressIndicator;
            if (indicator == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressIndicator");
                throw null;
            }
            loader.progressIndicator = indicator;
        }

        Context context = requireContext();
        context.getClass();
        FormatterSettings formatterSettings = getFormatterSettings();
        MapSettings mapSettings = getMapSettings();
        // Replaces any previous instance. onDestroyView closes the subject of the one stored here.
        this.mapMenuButtons = new MapMenuButtons(context, formatterSettings, mapSettings, googleMap);

        MapView view = this.mapView;
        // The presenter and updater are only built when mapView is non-null. Otherwise, the
        // presenter and updater subscriptions further down are skipped by their null checks.
        if (view != null) {
            view.addOnLayoutChangeListener(new MapLayoutListener(googleMap, (byte) 2));
            MapScope scope = this.mapScope;
            if (scope == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapScope");
                throw null;
            }
            // Only the GLOBAL_MAP scope gives the presenter an analytics tracker. With null, the
            // presenter streams below fall back to a fixed CLOSED state.
            AnalyticsTracker2 tracker = scope == MapScope.GLOBAL_MAP ? getAppComponent().analyticsTracker : null;
            MapOverlayViewModel state = this.mapState;
            if (state == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            GalteviaApplication application = getGalteviaApplication();
            OverlayParameterView parameterView = this.overlayParameterView;
            if (parameterView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("overlayParameterView");
                throw null;
            }
            this.mapPresenter = new MapPresenter(tracker, state, application, this, googleMap, view, parameterView);

            MapOverlayViewModel updaterState = this.mapState;
            if (updaterState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            OverlayParameterView updaterParameterView = this.overlayParameterView;
            if (updaterParameterView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("overlayParameterView");
                throw null;
            }
            MapPresenter presenter = this.mapPresenter;
            presenter.getClass();
            qr0 tileService = dataTileService;
            if (tileService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataTileService");
                throw null;
            }
            Object repository = tileService.get();
            repository.getClass();
            // The same tile repository instance is used for the overlay updater and, in onCreate,
            // for the tile loader.
            TileRepositoryHolder tileRepo = (TileRepositoryHolder) repository;
            LayerRules layerRules = getAppComponent().layerRules;
            // The updater is built from the same mapState, parameter view and presenter that were
            // just created, plus the layer rules.
            this.mapOverlayUpdater = new MapOverlayUpdater(updaterState, updaterParameterView, presenter, tileRepo, layerRules);
        }

        // MapLoadedAction is registered through g95 and J0 with 30. A RemoteException here also
        // ends c before any stream is subscribed.
        MapLoadedAction loadedAction = new MapLoadedAction(this, googleMap, (byte) 26);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            g95 callback = new g95(googleMap, loadedAction);
            Parcel parcel = delegate.o0();
            mp6.d(parcel, callback);
            delegate.J0(parcel, 30);
        } catch (RemoteException e) {
            t25.o(e);
            return;
        }

        i80 subscriptions = this.subscriptions;
        // Called once before any map stream is added. bindMapControls adds its control observers
        // to this same container.
        subscriptions.e();

        // The view state subject feeds MapLayerObserver with tag 0, and the spot filter below
        // feeds MapStateObserver with tag 0.
        MapLayerObserver viewStateConsumer = new MapLayerObserver(this, (byte) 0);
        ww2 viewState = this.mapViewState;
        viewState.getClass();
        io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        x12 viewStateObserver = new x12(viewStateConsumer, onError, onComplete);
        viewState.v(viewStateObserver);
        subscriptions.c(viewStateObserver);

        MapOverlayViewModel state = this.mapState;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        ww2 spotFilter = (cy2) state.spotFilter.subject;
        MapStateObserver spotFilterConsumer = new MapStateObserver(this, (byte) 0);
        spotFilter.getClass();
        x12 spotFilterObserver = new x12(spotFilterConsumer, onError, onComplete);
        spotFilter.v(spotFilterObserver);
        subscriptions.c(spotFilterObserver);

        // Map events and camera targets pass through n() before their consumers. The location flag
        // is subscribed directly.
        ww2 events = this.mapEvents.n();
        MapUpdateObserver eventsConsumer = new MapUpdateObserver(this, (byte) 2);
        x12 eventsObserver = new x12(eventsConsumer, onError, onComplete);
        events.v(eventsObserver);

        MapOverlayViewModel cameraState = this.mapState;
        if (cameraState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        ww2 cameraTargets = ((cy2) cameraState.cameraTarget.subject).n();
        ForecastObserver cameraTargetConsumer = new ForecastObserver(this, (byte) 2);
        x12 cameraTargetObserver = new x12(cameraTargetConsumer, onError, onComplete);
        cameraTargets.v(cameraTargetObserver);

        TileStateObserver locationConsumer = new TileStateObserver(this, (byte) 2);
        ww2 locationEnabled = this.mutableMyLocationEnabled;
        locationEnabled.getClass();
        x12 locationObserver = new x12(locationConsumer, onError, onComplete);
        locationEnabled.v(locationObserver);
        subscriptions.d(eventsObserver, cameraTargetObserver, locationObserver);

        MapOverlayViewModel markerState = this.mapState;
        if (markerState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Changes to the selected marker go to OverlayStateObserver with tag 2.
        ww2 selectedMarkers = (cy2) markerState.selectedMarker.subject;
        OverlayStateObserver selectedMarkerConsumer = new OverlayStateObserver(this, (byte) 2);
        selectedMarkers.getClass();
        x12 selectedMarkerObserver = new x12(selectedMarkerConsumer, onError, onComplete);
        selectedMarkers.v(selectedMarkerObserver);

        MapOverlayViewModel visibleState = this.mapState;
        if (visibleState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // The visibility subject feeds three subscriptions, each through its own filter:
        // VISIBLE_FILTER to MapStateObserver tag 2, VISIBILITY_CHANGE_FILTER to CameraObserver tag
        // 2, and VISIBILITY_FILTER to HorizonObserver tag 2.
        ww2 visible = ((cy2) visibleState.visibility.subject).o(CameraFunctions.VISIBLE_FILTER);
        MapStateObserver visibleConsumer = new MapStateObserver(this, (byte) 2);
        x12 visibleObserver = new x12(visibleConsumer, onError, onComplete);
        visible.v(visibleObserver);

        MapOverlayViewModel changeState = this.mapState;
        if (changeState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        ww2 visibilityChanges = ((cy2) changeState.visibility.subject).o(OverlayFunctions.VISIBILITY_CHANGE_FILTER);
        CameraObserver visibilityChangeConsumer = new CameraObserver(this, (byte) 2);
        x12 visibilityChangeObserver = new x12(visibilityChangeConsumer, onError, onComplete);
        visibilityChanges.v(visibilityChangeObserver);

        MapOverlayViewModel progressState = this.mapState;
        if (progressState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        ww2 progressVisibility = ((cy2) progressState.visibility.subject).o(VisibilityFunctions.VISIBILITY_FILTER);
        HorizonObserver progressConsumer = new HorizonObserver(this, (byte) 2);
        x12 progressObserver = new x12(progressConsumer, onError, onComplete);
        progressVisibility.v(progressObserver);
        subscriptions.d(selectedMarkerObserver, visibleObserver, visibilityChangeObserver, progressObserver);

        // Overlay and basemap layer updates from the layer rules, each passed through n(), are
        // merged by LAYERS_COMBINER and delivered on the Android main thread to MapLayerObserver
        // tag 1.
        ww2 layers = ww2.b(((iy2) getAppComponent().layerRules.getOverlayLayers().updates).n(),
                ((iy2) getAppComponent().layerRules.getBasemapLayers().updates).n(), LayerFunctions.LAYERS_COMBINER).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        MapLayerObserver layersConsumer = new MapLayerObserver(this, (byte) 1);
        x12 layersObserver = new x12(layersConsumer, onError, onComplete);
        layers.v(layersObserver);
        subscriptions.c(layersObserver);

        // The marker layer state stream is subscribed and added to subscriptions.
        MapPresenter presenter = this.mapPresenter;
        if (presenter != null) {
            ww2 markerLayerStates = ((cy2) presenter.markerLayer.state.subject).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            MapUpdateObserver markerLayerConsumer = new MapUpdateObserver(this, (byte) 1);
            x12 markerLayerObserver = new x12(markerLayerConsumer, onError, onComplete);
            markerLayerStates.v(markerLayerObserver);
            subscriptions.c(markerLayerObserver);
        }

        // Tile streams need the tile loader. Without it, none of the eight observers in this block
        // is subscribed, including the markerEvents observer.
        TileLoader tileLoaderForUpdates = this.tileLoader;
        MapMenuButtons movingStateHolder = this.movingState;
        if (tileLoaderForUpdates != null) {
            // tileUpdates feeds five subscriptions: directly into HorizonObserver tag 1 and
            // TileStateObserver tag 1, through l(800L) into the parameter stream, and into the
            // camera overlay and overlay update combinations.
            ww2 tileUpdates = tileLoaderForUpdates.tileUpdates;
            MapOverlayViewModel settingsState = this.mapState;
            if (settingsState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            // Map type, overlay type, pressure layer, forecast model and spot filter are merged by
            // MAP_SETTINGS_COMBINER, passed through n(), and sent to CameraObserver tag 1.
            ww2 mapSettingsStream = ww2.g((cy2) settingsState.mapType.subject, (cy2) settingsState.overlayType.subject,
                    (cy2) settingsState.pressureLayer.subject, (cy2) settingsState.forecastModel.subject,
                    (cy2) settingsState.spotFilter.subject, CameraFunctions.MAP_SETTINGS_COMBINER).n();
            CameraObserver mapSettingsConsumer = new CameraObserver(this, (byte) 1);
            x12 mapSettingsObserver = new x12(mapSettingsConsumer, onError, onComplete);
            mapSettingsStream.v(mapSettingsObserver);

            HorizonObserver tileUpdateConsumer = new HorizonObserver(this, (byte) 1);
            x12 tileUpdateObserver = new x12(tileUpdateConsumer, onError, onComplete);
            tileUpdates.v(tileUpdateObserver);

            ww2 tileErrors = tileLoaderForUpdates.tileErrors;
            // Tile errors go to ResultConsumer with tag 25, which is built around this fragment.
            ResultConsumer tileErrorConsumer = new ResultConsumer(this, (byte) 25);
            x12 tileErrorObserver = new x12(tileErrorConsumer, onError, onComplete);
            tileErrors.v(tileErrorObserver);

            MapOverlayViewModel readyState = this.mapState;
            if (readyState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            cy2 forecastTime = (cy2) readyState.forecastTime.subject;
            cy2 visibility = (cy2) readyState.visibility.subject;
            cy2 mapType = (cy2) readyState.mapType.subject;
            cy2 overlayType = (cy2) readyState.overlayType.subject;
            cy2 pressureLayer = (cy2) readyState.pressureLayer.subject;
            cy2 modelData = (cy2) readyState.modelData.subject;
            cy2 horizon = (cy2) readyState.horizon.subject;
            // Each source other than forecastTime gets an explicit null check, whose message names
            // its position in the array below.
            Objects.requireNonNull(visibility, "source2 is null");
            Objects.requireNonNull(mapType, "source3 is null");
            Objects.requireNonNull(overlayType, "source4 is null");
            Objects.requireNonNull(pressureLayer, "source5 is null");
            Objects.requireNonNull(modelData, "source6 is null");
            Objects.requireNonNull(horizon, "source7 is null");
            // The seven state subjects are merged into an array by MapStateArrayCombiner with tag
            // 3. The result passes l(1L), moves to the Android main thread, and must pass
            // MAP_READY_FILTER before reaching TileRequestAction, which holds both the loader and
            // this fragment.
            ww2 readyStream = ww2.i(new ww2[]{forecastTime, visibility, mapType, overlayType, pressureLayer, modelData, horizon},
                    new MapStateArrayCombiner((byte) 3), c71.a).l(1L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).o(OverlayFunctions.MAP_READY_FILTER);
            TileRequestAction tileRequestAction = new TileRequestAction(tileLoaderForUpdates, this, (byte) 28);
            x12 readyObserver = new x12(tileRequestAction, onError, onComplete);
            readyStream.v(readyObserver);

            MapOverlayViewModel parameterState = this.mapState;
            if (parameterState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            // The tile parameter and the tile updates passed through l(800L) are merged by
            // TILE_UPDATE_COMBINER, filtered by TILE_UPDATE_FILTER, and handled on the main thread
            // by ForecastObserver tag 1.
            ww2 parameterUpdates = ww2.b((cy2) parameterState.tileParameter.subject, tileUpdates.l(800L),
                    VisibilityFunctions.TILE_UPDATE_COMBINER).o(SelectionFunctions.TILE_UPDATE_FILTER).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            ForecastObserver parameterConsumer = new ForecastObserver(this, (byte) 1);
            x12 parameterObserver = new x12(parameterConsumer, onError, onComplete);
            parameterUpdates.v(parameterObserver);

            TileStateObserver tileStateConsumer = new TileStateObserver(this, (byte) 1);
            x12 tileStateObserver = new x12(tileStateConsumer, onError, onComplete);
            tileUpdates.v(tileStateObserver);

            MapOverlayViewModel overlayState = this.mapState;
            if (overlayState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                throw null;
            }
            // Visibility, moving state, overlay type and tile updates are merged by
            // CAMERA_OVERLAY_COMBINER for OverlayStateObserver tag 1, so camera moves from
            // updateCameraPosition reach the overlay here.
            ww2 cameraOverlay = ww2.a((cy2) overlayState.visibility.subject, (cy2) movingStateHolder.subject,
                    (cy2) overlayState.overlayType.subject, tileUpdates, LayerFunctions.CAMERA_OVERLAY_COMBINER);
            OverlayStateObserver cameraOverlayConsumer = new OverlayStateObserver(this, (byte) 1);
            x12 cameraOverlayObserver = new x12(cameraOverlayConsumer, onError, onComplete);
            cameraOverlay.v(cameraOverlayObserver);

            MapStateObserver markerEventConsumer = new MapStateObserver(this, (byte) 1);
            ww2 markerEventStream = this.markerEvents;
            markerEventStream.getClass();
            x12 markerEventObserver = new x12(markerEventConsumer, onError, onComplete);
            markerEventStream.v(markerEventObserver);

            subscriptions.d(mapSettingsObserver, tileUpdateObserver, tileErrorObserver, readyObserver, parameterObserver,
                    tileStateObserver, cameraOverlayObserver, markerEventObserver);
        }

        MapOverlayViewModel overlayTypeState = this.mapState;
        if (overlayTypeState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // The overlay type, overlay visibility, map type and pressure streams share one shape: a
        // setting merged with a filtered visibility, passed through l(300L), then moved to the
        // main thread. Only the overlay visibility stream below is wired by hand.
        ww2 overlayTypeStream = ww2.b((cy2) overlayTypeState.overlayType.subject,
                ((cy2) overlayTypeState.visibility.subject).o(OverlayFunctions.OVERLAY_TYPE_VISIBILITY_FILTER),
                VisibilityFunctions.OVERLAY_TYPE_COMBINER).l(300L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        ForecastObserver overlayTypeConsumer = new ForecastObserver(this, (byte) 0);
        x12 overlayTypeObserver = new x12(overlayTypeConsumer, onError, onComplete);
        overlayTypeStream.v(overlayTypeObserver);

        MapOverlayViewModel overlayVisibilityState = this.mapState;
        if (overlayVisibilityState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Unlike its neighbours, this stream is subscribed through explicitly built wrapper
        // observers, with the main-thread scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() passed in by hand.
        ww2 overlayVisibility = ww2.b((cy2) overlayVisibilityState.overlayType.subject,
                ((cy2) overlayVisibilityState.visibility.subject).o(SelectionFunctions.OVERLAY_VISIBILITY_FILTER),
                LayerFunctions.OVERLAY_VISIBILITY_COMBINER).l(300L);
        // The same main-thread scheduler that the u() calls receive elsewhere is given here
        // directly to li2.
        io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        TileStateObserver overlayVisibilityConsumer = new TileStateObserver(this, (byte) 0);
        // dx2 wraps the consumer, li2 wraps dx2 together with the scheduler, and rx2 around li2 is
        // what gets subscribed. The outer dx2 is what goes into subscriptions.
        dx2 overlayVisibilityObserver = new dx2(overlayVisibilityConsumer, (byte) 1);
        try {
            li2 observeOnObserver = new li2(overlayVisibilityObserver, mainThread, (byte) 0);
            try {
                overlayVisibility.v(new rx2(observeOnObserver));
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                // A failure other than a NullPointerException inside the subscribe is first passed
                // to rp9.H, then rethrown as a NullPointerException that carries it as its cause.
                rp9.H(ex);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(ex);
                throw npe;
            }
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // The outer catch does the same wrapping through nt0.d for failures thrown while
            // building li2.
            throw nt0.d(ex, "subscribeActual failed", ex);
        }

        MapOverlayViewModel mapTypeState = this.mapState;
        if (mapTypeState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Map type changes go to OverlayStateObserver tag 0, and pressure layer changes go to
        // MapUpdateObserver tag 0.
        ww2 mapTypeStream = ww2.b((cy2) mapTypeState.mapType.subject,
                ((cy2) mapTypeState.visibility.subject).o(CameraFunctions.MAP_TYPE_VISIBILITY_FILTER),
                OverlayFunctions.MAP_TYPE_COMBINER).l(300L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        OverlayStateObserver mapTypeConsumer = new OverlayStateObserver(this, (byte) 0);
        x12 mapTypeObserver = new x12(mapTypeConsumer, onError, onComplete);
        mapTypeStream.v(mapTypeObserver);

        MapOverlayViewModel pressureState = this.mapState;
        if (pressureState == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        ww2 pressureStream = ww2.b((cy2) pressureState.pressureLayer.subject,
                ((cy2) pressureState.visibility.subject).o(LayerFunctions.PRESSURE_VISIBILITY_FILTER),
                CameraFunctions.PRESSURE_COMBINER).l(300L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        MapUpdateObserver pressureConsumer = new MapUpdateObserver(this, (byte) 0);
        x12 pressureObserver = new x12(pressureConsumer, onError, onComplete);
        pressureStream.v(pressureObserver);
        // The overlay visibility entry is the dx2 wrapper, not an x12 like its neighbours.
        subscriptions.d(overlayTypeObserver, overlayVisibilityObserver, mapTypeObserver, pressureObserver);

        MapPresenter mapPresenter = this.mapPresenter;
        StateObservable mapLoaded = this.mapLoaded;
        // Every presenter stream takes its sources from the presenter's own mapState and from its
        // fields. The whole block is skipped when c built no presenter because mapView was null.
        if (mapPresenter != null) {
            ww2 visibleSpots = mapPresenter.visibleSpots;
            MapOverlayViewModel presenterState = mapPresenter.mapState;
            mapLoaded.getClass();
            movingStateHolder.getClass();
            AnalyticsTracker2 tracker = mapPresenter.analyticsTracker;
            MapMenuButtons trackerStateHolder;
            // Without a tracker, which is the case for any scope other than GLOBAL_MAP, a new
            // holder fixed at ForecastState.CLOSED feeds the marker and label streams.
            if (tracker != null) {
                trackerStateHolder = tracker.state;
            } else {
                trackerStateHolder = new MapMenuButtons(ForecastState.CLOSED);
            }
            cy2 trackerStates = (cy2) trackerStateHolder.subject;
            MapMenuButtons markers = presenterState.markers;
            MapMenuButtons bounds = presenterState.mapBounds;
            MapMenuButtons visibilityHolder = presenterState.visibility;

            // Every change to the marker list goes directly to MarkerUpdateAction with tag 0.
            ww2 markerUpdates = (cy2) markers.subject;
            MarkerUpdateAction markerUpdateAction = new MarkerUpdateAction(mapPresenter, (byte) 0);
            markerUpdates.getClass();
            x12 markerUpdateObserver = new x12(markerUpdateAction, onError, onComplete);
            markerUpdates.v(markerUpdateObserver);

            Repository favoriteService = mapPresenter.favoriteService;
            if (favoriteService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favoriteService");
                throw null;
            }
            // Throws while favoriteService is not set. Otherwise, favorite changes and favorite
            // ids are merged by FAVORITES_COMBINER and handled on the main thread.
            ww2 favorites = ww2.b(favoriteService.observeChanges(), (cy2) presenterState.favoriteIds.subject,
                    OverlayFunctions.FAVORITES_COMBINER).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            ResultConsumer favoritesConsumer = new ResultConsumer(mapPresenter, (byte) 27);
            x12 favoritesObserver = new x12(favoritesConsumer, onError, onComplete);
            favorites.v(favoritesObserver);

            ww2 visibilitySource = (cy2) visibilityHolder.subject;
            // mapLoaded, visibility and label mode are merged by PRESENTER_VISIBILITY_COMBINER and
            // filtered by PRESENTER_FILTER before PresenterFilter receives them.
            ww2 presenterVisibility = ww2.f(mapLoaded, visibilitySource, (cy2) presenterState.labelMode.subject,
                    VisibilityFunctions.PRESENTER_VISIBILITY_COMBINER).o(SelectionFunctions.PRESENTER_FILTER);
            PresenterFilter presenterFilter = new PresenterFilter(mapPresenter);
            x12 presenterVisibilityObserver = new x12(presenterFilter, onError, onComplete);
            presenterVisibility.v(presenterVisibilityObserver);

            cy2 movingStates = (cy2) movingStateHolder.subject;
            cy2 boundsSource = (cy2) bounds.subject;
            // Five sources, including mapLoaded and the tracker state, are merged by
            // MARKER_COMBINER, filtered by MARKER_FILTER, passed through l(10L), and handled on
            // the main thread by PresenterStateAction tag 1.
            ww2 markerState2 = ww2.g(mapLoaded, visibilitySource, movingStates, boundsSource, trackerStates,
                    LayerFunctions.MARKER_COMBINER).o(CameraFunctions.MARKER_FILTER).l(10L).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            PresenterStateAction markerStateAction = new PresenterStateAction(mapPresenter, (byte) 1);
            x12 markerStateObserver = new x12(markerStateAction, onError, onComplete);
            markerState2.v(markerStateObserver);
            subscriptions.d(markerUpdateObserver, favoritesObserver, presenterVisibilityObserver, markerStateObserver);

            // Moving states are mapped through the presenter on scheduler ct3.b. The results are
            // then handed to io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() before PresenterStateAction sees them.
            iy2 mappedMovingStates = ((cy2) movingStateHolder.subject).t(new PresenterFilter(mapPresenter));
            // ct3.b is null-checked before sy2 is built with it.
            d90 scheduler = ct3.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            ww2 movingStream = new sy2(mappedMovingStates, scheduler, (byte) 2).u(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            PresenterStateAction movingAction = new PresenterStateAction(mapPresenter, (byte) 0);
            x12 movingObserver = new x12(movingAction, onError, onComplete);
            movingStream.v(movingObserver);
            subscriptions.c(movingObserver);

            // Spot updates, map bounds, wind direction mode and filtered visibility are merged by
            // SPOT_STATE_COMBINER for SpotLayerAction.
            ww2 spotStates = ww2.a(mapPresenter.spotUpdates.n(), boundsSource, (cy2) presenterState.windDirectionMode.subject,
                    visibilitySource.o(CameraFunctions.SPOT_UPDATES_FILTER), OverlayFunctions.SPOT_STATE_COMBINER);
            SpotLayerAction spotLayerAction = new SpotLayerAction(mapPresenter, (byte) 0);
            x12 spotStateObserver = new x12(spotLayerAction, onError, onComplete);
            spotStates.v(spotStateObserver);
            subscriptions.c(spotStateObserver);

            // Visible spots, bounds, tracker state and filtered visibility are merged by
            // SPOT_COMBINER for LabelLayerAction. The next stream also adds spot labels and feeds
            // MarkerLayerAction with tag 20.
            ww2 spotLabels = ww2.a(visibleSpots.n(), boundsSource, trackerStates,
                    visibilitySource.o(VisibilityFunctions.VISIBLE_SPOTS_FILTER), SelectionFunctions.SPOT_COMBINER);
            LabelLayerAction labelLayerAction = new LabelLayerAction(mapPresenter, (byte) 0);
            x12 spotLabelObserver = new x12(labelLayerAction, onError, onComplete);
            spotLabels.v(spotLabelObserver);
            subscriptions.c(spotLabelObserver);

            ww2 labelStates = ww2.g(visibleSpots.n(), boundsSource, (cy2) presenterState.spotLabels.subject, trackerStates,
                    visibilitySource.o(LayerFunctions.LABEL_VISIBILITY_FILTER), CameraFunctions.LABEL_COMBINER);
            MarkerLayerAction markerLayerAction = new MarkerLayerAction(mapPresenter, (byte) 20);
            x12 labelStateObserver = new x12(markerLayerAction, onError, onComplete);
            labelStates.v(labelStateObserver);
            subscriptions.c(labelStateObserver);

            // Search state changes go directly to SearchStateAction with tag 22.
            ww2 searchStates = (cy2) presenterState.searchState.subject;
            SearchStateAction searchStateAction = new SearchStateAction(mapPresenter, (byte) 22);
            searchStates.getClass();
            x12 searchStateObserver = new x12(searchStateAction, onError, onComplete);
            searchStates.v(searchStateObserver);
            subscriptions.c(searchStateObserver);

            // Camera idle events are handed to ct3.a rather than to io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() like the other
            // presenter streams.
            ww2 cameraIdle = ((cy2) mapPresenter.cameraIdle.subject).l(5L).u(ct3.a);
            CameraIdleAction cameraIdleAction = new CameraIdleAction(mapPresenter, (byte) 23);
            x12 cameraIdleObserver = new x12(cameraIdleAction, onError, onComplete);
            cameraIdle.v(cameraIdleObserver);
            subscriptions.c(cameraIdleObserver);
        }

        // The overlay update stream needs a tile loader, a map and an updater. The updater is
        // missing when mapView was null during setup.
        TileLoader overlayTileLoader = this.tileLoader;
        if (overlayTileLoader != null) {
            ne2 currentMap = this.map;
            if (currentMap != null) {
                this.map = currentMap;
                MapOverlayUpdater updater = this.mapOverlayUpdater;
                if (updater != null) {
                    mapLoaded.getClass();
                    movingStateHolder.getClass();
                    MapOverlayViewModel updaterState = updater.mapState;
                    // Six sources are merged by OVERLAY_UPDATE_COMBINER: visibility, moving state,
                    // forecast model, tile updates, overlay layer updates through n(), and
                    // mapLoaded.
                    ww2 overlayUpdates = ww2.h((cy2) updaterState.visibility.subject, (cy2) movingStateHolder.subject,
                            (cy2) updaterState.forecastModel.subject, overlayTileLoader.tileUpdates,
                            ((iy2) updater.layerRules.getOverlayLayers().updates).n(), mapLoaded,
                            LayerFunctions.OVERLAY_UPDATE_COMBINER);
                    // The action receives the map and the subscriptions container itself, together
                    // with the updater.
                    OverlayUpdateAction overlayUpdateAction = new OverlayUpdateAction(updater, currentMap, subscriptions, (byte) 18);
                    x12 overlayUpdateObserver = new x12(overlayUpdateAction, onError, onComplete);
                    overlayUpdates.v(overlayUpdateObserver);
                    subscriptions.c(overlayUpdateObserver);
                }
            }
        }

        // The listener is notified only after every subscription above has been added.
        MapEventListener listener = this.mapEventListener;
        if (listener != null) {
            listener.onMapInitialized();
        }
        Looper mainLooper = Looper.getMainLooper();
        // DelayedStartTask runs 200 ms later on the main looper, after c has returned.
        new Handler(mainLooper).postDelayed(new DelayedStartTask(this, (byte) 1), 200L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // registerForActivityResult has to run while the fragment is being created, which is why
        // this happens here and not in checkLocationPermission.
        this.permissionLauncher = registerForActivityResult(new x5((byte) 1), new PermissionResultCallback(this, (byte) 1));

        // Without a MapActivity, no tile loader is built, and every tile-dependent stream in
        // bindMapControls and c is skipped.
        MapActivity mapActivity = getMapActivity();
        if (mapActivity != null) {
            Object systemService = mapActivity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            // Falls back to memory class 64 when no ActivityManager is returned.
            int memoryClass = manager != null ? manager.getMemoryClass() : 64;

            qr0 tileService = dataTileService;
            if (tileService == null) {
                // Throws while the inherited dataTileService is not set, but only when a
                // MapActivity is present.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataTileService");
                throw null;
            }
            Object repository = tileService.get();
            repository.getClass();
            TileRepositoryHolder tileRepo = (TileRepositoryHolder) repository;
            this.tileLoader = new TileLoader(mapActivity, tileRepo, memoryClass);
        }

        Context context = requireContext();
        // Forces class initialization before the client is built
        int ignored = db2.a;
        bg api = qw1.g;
        uk1 options = uk1.c;
        tf settings = uf.j;
        // Kept in dataClient with tag 4. loadData builds a separate client on each call.
        this.dataClient = new qw1(context, api, settings, options, (byte) 4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_map_core, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Emitting FALSE reaches every stream that uses mapLoaded as a source, including the
        // presenter visibility, marker state and overlay update streams.
        this.mapLoaded.emit(Boolean.FALSE);
        MapView view = this.mapView;
        if (view != null) {
            view.c();
        }
    }

    @Override
    public final void onDestroyView() {
        // Releases the map-bound objects in a fixed order: the map view, the updater, the control
        // observers, the tile loader and its map, the menu buttons, the presenter's markers, and
        // finally the fragment's own map.
        super.onDestroyView();
        MapView view = this.mapView;
        if (view != null) {
            view.c();
        }
        // mapPresenter is not reset here, unlike mapView and mapOverlayUpdater.
        this.mapView = null;
        this.mapOverlayUpdater = null;
        // This e() call reaches controlSubscriptions only, not the inherited subscriptions that
        // hold the map streams.
        this.controlSubscriptions.e();

        TileLoader loader = this.tileLoader;
        if (loader != null) {
            // The loader is cleared before J0 is called with 14 on its map. c sets loader.map and
            // this.map to the same map, so that call is normally made twice.
            loader.clear();
            ne2 loaderMap = loader.map;
            if (loaderMap != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    r45 delegate = (z18) loaderMap.b;
                    delegate.J0(delegate.o0(), 14);
                } catch (RemoteException e) {
                    // A RemoteException ends onDestroyView here. loader.map and loader.view, the
                    // menu buttons, the presenter's marker layer and this.map are then left as
                    // they were.
                    t25.o(e);
                    return;
                }
            }
            loader.map = null;
            loader.view = null;
        }

        MapMenuButtons menuButtons = this.mapMenuButtons;
        if (menuButtons != null) {
            // The subject is cast to MapMarkerLayer and closed. An IOException from close is
            // swallowed, and the steps below still run.
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((MapMarkerLayer) menuButtons.subject).close();
            } catch (IOException e) {
                // Closing failures are ignored
            }
        }

        MapPresenter presenter = this.mapPresenter;
        if (presenter != null) {
            // The marker layer is cleared with an empty list.
            presenter.markerLayer.clear(kotlin.collections.EmptyList.INSTANCE);
        }

        ne2 googleMap = this.map;
        if (googleMap != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                r45 delegate = (z18) googleMap.b;
                delegate.J0(delegate.o0(), 14);
            } catch (RemoteException e) {
                t25.o(e);
                return;
            }
        }
        // Reached only when no RemoteException occurred above, or when map was already null.
        this.map = null;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        MapOverlayViewModel state = this.mapState;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Visibility is the inverse of hidden. Hiding sets false; showing sets true and also
        // reloads with isLocationUpdate false.
        state.visibility.set(!z);
        if (!z) {
            loadData(false);
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        MapView view = this.mapView;
        if (view != null) {
            // Forwards only when the map view's a_2 delegate exists, by calling J0 with 6 on its
            // binder. A RemoteException goes to t25.o.
            ni5 delegate = (ni5) view.a.a_2;
            if (delegate != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    r45 binder = (fc9) delegate.c;
                    binder.J0(binder.o0(), 6);
                } catch (RemoteException e) {
                    t25.o(e);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MapOverlayViewModel state = this.mapState;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Visibility is set to false before d() runs on the map view, so streams filtered on
        // visibility see the map as hidden first.
        state.visibility.set(Boolean.FALSE);
        MapView view = this.mapView;
        if (view != null) {
            view.d();
        }
        CancellationTokenSource tokenSource = this.cancellationTokenSource;
        if (tokenSource != null) {
            // The token is cancelled only when one was assigned.
            tokenSource.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MapOverlayViewModel state = this.mapState;
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Visibility is set to true before the map view's delegate is called through k with i75
        // tag 1. The location read then starts with isLocationUpdate false.
        state.visibility.set(Boolean.TRUE);
        MapView view = this.mapView;
        if (view != null) {
            ul5 lifecycleDelegate = view.a;
            lifecycleDelegate.getClass();
            lifecycleDelegate.k(null, new i75(lifecycleDelegate, (byte) 1));
        }
        loadData(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        MapView view = this.mapView;
        if (view != null) {
            ul5 lifecycleDelegate = view.a;
            lifecycleDelegate.getClass();
            // onStart calls the same k path with i75 tag 0.
            lifecycleDelegate.k(null, new i75(lifecycleDelegate, (byte) 0));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        MapView view = this.mapView;
        if (view != null) {
            ul5 lifecycleDelegate = view.a;
            ni5 delegate = (ni5) lifecycleDelegate.a_2;
            if (delegate != null) {
                // When the delegate exists, J0 is called with 13 on its binder and the method
                // returns. Only without a delegate is j(4) called on the lifecycle delegate.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    r45 binder = (fc9) delegate.c;
                    binder.J0(binder.o0(), 13);
                    return;
                } catch (RemoteException e) {
                    t25.o(e);
                    return;
                }
            }
            lifecycleDelegate.j(4);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // The map view cast is not null-checked here. Every later use of mapView checks for null.
        this.mapView = (MapView) view.findViewById(R.id.map_view);
        View overlayView = view.findViewById(R.id.wind_direction_overlay);
        // Throws NullPointerException when the overlay view is missing from the layout, before the
        // formatter is attached.
        overlayView.getClass();
        (this.overlayParameterView = (OverlayParameterView) overlayView)
                .setWeatherDataFormatter(new UnitFormatter(Objects.requireNonNull(requireContext()), getFormatterSettings()));
        this.dataLoadingErrorView = view.findViewById(R.id.layout_data_loading_error);
        // The indicator helper wraps the progress view and is handed to the tile loader later in
        // c.
        this.progressIndicator = new SectionVisibilityHelper(view.findViewById(R.id.progress_indicator));
        try {
            MapView createdMapView = this.mapView;
            if (createdMapView != null) {
                // b receives the saved bundle before a(this) passes this fragment, as a d03, to
                // the map view. Its c method then performs the map setup.
                createdMapView.b(bundle);
            }
            MapView readyMapView = this.mapView;
            if (readyMapView != null) {
                readyMapView.a(this);
            }
        } catch (Exception e) {
            // Map initialization failures are ignored
        }
    }
}
