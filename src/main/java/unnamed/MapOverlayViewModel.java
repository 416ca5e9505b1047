/*
 * Keeps the forecast map's overlay and marker state in MapMarkerDisplay holders, each read through
 * value, changed through setValue and watched through stream. Many fields are second names for the
 * same holder, so a write through one is seen through all its aliases. The constructor seeds
 * defaults, routes each change of the primary overlay or secondary mapping to a dispatcher, and
 * starts syncMapState. selectModel picks model data from the loaded model runs and sets the time
 * through updateForecastTime, which holds the request in pendingTime until data exists.
 * loadParticleMeta fetches particle metadata into particleMeta.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.NorteVioV3Metadata;
import com.galtevia.data.Optional;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.spot.map.data.PickerState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.GoogleMapType;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class MapOverlayViewModel extends app.map.controller.MapState {
    /**
     * Holds the loaded model runs as metadata. It is created with the no-argument constructor, and
     * selectModel checks its value for null before using it.
     */
    public final MapMarkerDisplay modelHolder;
    /**
     * The same object as modelHolder, not a copy.
     */
    public final MapMarkerDisplay modelSource;

    /**
     * Holds the model data of the selected model. In this class only selectModel sets it, and
     * updateForecastTime reads it through dataSource.
     */
    public final MapMarkerDisplay dataHolder;
    public final MapMarkerDisplay dataSource;

    /**
     * Forecast time in milliseconds. 0 means none chosen yet, so selectModel replaces it with a
     * computed time and syncMapState does not forward it.
     */
    public final MapMarkerDisplay forecastTime;
    public final MapMarkerDisplay forecastTimeSource;

    /**
     * LoadState of the particle metadata request. The flag is true while a request from
     * loadParticleMeta runs, and a failure is stored as an error result with the flag false.
     */
    public final MapMarkerDisplay particleMeta;
    public final MapMarkerDisplay particleMetaSource;

    public final MapMarkerDisplay tiles;
    public final MapMarkerDisplay selectedSpot;
    public final MapMarkerDisplay selectedRegion;
    public final MapMarkerDisplay loadingParticles;
    public final MapMarkerDisplay loadingForecast;
    public final MapMarkerDisplay loadingTiles;
    public SearchFilterSheet subscription;
    public final MapConfig resources;
    /**
     * Collects the syncMapState subscriptions and every particle metadata request. Disposing it
     * stops the forwarding and cancels a running request.
     */
    public final CompositeDisposable disposables;
    /**
     * A requested forecast time held while no model data exists. selectModel prefers it over
     * forecastTime, and updateForecastTime clears it only when it actually changes the time.
     */
    public Long pendingTime;
    public final MapMarkerDisplay spotLabels;
    /**
     * The OverlayModel chosen, FORECAST at start. selectModel writes it.
     */
    public final MapMarkerDisplay forecastMode;
    public final MapMarkerDisplay forecastModeSource;
    /**
     * The primary overlay parameter, WIND at start. The constructor combines its stream with
     * secondaryMapping's.
     */
    public final MapMarkerDisplay primaryOverlay;
    public final MapMarkerDisplay gradientMode;
    public final MapMarkerDisplay particleMode;
    public final MapMarkerDisplay particleModeSource;
    /**
     * Mapping from each overlay parameter to its list of particle modes. setSecondaryOverlay
     * writes back the mapping withOverlayType returns.
     */
    public final MapMarkerDisplay secondaryMapping;
    public final MapMarkerDisplay reportMode;
    public final MapMarkerDisplay weatherParameter;
    /**
     * Map type, NONE at start. Only HYBRID turns on the map state's display option.
     */
    public final MapMarkerDisplay mapType;
    public final MapMarkerDisplay selectedMarker;
    public final MapMarkerDisplay markers;
    /**
     * Picker state, disabled at start. markerInfoHolder is another name for it.
     */
    public final MapMarkerDisplay pickerState;
    public final MapMarkerDisplay mapVisible;
    public final MapMarkerDisplay markersVisible;
    /**
     * Menu shortcuts, starting from the default set. shortcuts and sliderSetting are other names
     * for it.
     */
    public final MapMarkerDisplay shortcutOptions;
    /**
     * Starts true; showLabels is another name for it.
     */
    public final MapMarkerDisplay firstToggleState;
    /**
     * Starts false; showFavorites is another name for it.
     */
    public final MapMarkerDisplay secondToggleState;

    // The same state under the names other decompiled files give it.
    public final MapMarkerDisplay timeHolder;
    public final MapMarkerDisplay timestampState;
    public final MapMarkerDisplay forecastHolder;
    public final MapMarkerDisplay forecastModelState;
    public final MapMarkerDisplay overlayHolder;
    public final MapMarkerDisplay settingState;
    /** The forecast time shown (millis), as the spot map's timeline follows it. */
    public final MapMarkerDisplay parameterState;
    public final MapMarkerDisplay parameterSetting;
    public final MapMarkerDisplay state;
    public final MapMarkerDisplay optionState;
    public final MapMarkerDisplay renderMode;
    public final MapMarkerDisplay forecastModeState;
    public final MapMarkerDisplay modelSetting;
    public final MapMarkerDisplay layerPair;
    public final MapMarkerDisplay layerState;
    public final MapMarkerDisplay categoryPair;
    public final MapMarkerDisplay markerLayer;
    public final MapMarkerDisplay waveParameterPair;
    public final MapMarkerDisplay secondaryOverlayMapping;
    public final MapMarkerDisplay secondaryOverlay;
    public final MapMarkerDisplay shortcuts;
    public final MapMarkerDisplay showLabels;
    public final MapMarkerDisplay mapTypeSetting;
    public final MapMarkerDisplay showFavorites;
    public final MapMarkerDisplay overlayState;
    public final MapMarkerDisplay boundsVisibleState;
    public final MapMarkerDisplay modelRunDates;
    public final MapMarkerDisplay markerInfoHolder;
    public final MapMarkerDisplay layerSetting;
    public final MapMarkerDisplay unitSetting;
    public final MapMarkerDisplay styleSetting;
    public final MapMarkerDisplay markerSetting;
    public final MapMarkerDisplay legendSetting;
    public final MapMarkerDisplay sliderSetting;
    public final MapMarkerDisplay cameraSetting;

    /** Whether the time slider's animation plays (the map menu's animation button; stopped when the time is reset). */
    public final MapMarkerDisplay animationPlaying;
    /** The map upsell state (an Optional), saved with the map's settings. */
    public final MapMarkerDisplay optionalState;
    /** The device's location on the map (an Optional of the Location). */
    public final MapMarkerDisplay userLocation;
    /** The markers the picker adds to the map; emptied when the picker closes. */
    public final MapMarkerDisplay emptyState;
    /** The outcome of each load of the model runs (success or the failure). */
    public final ResultSubject refreshResult;
    /** Where the settings are saved and restored (set once by the map state's builder). */
    public Object storage;

    public MapOverlayViewModel(MapConfig appServices) {
        this.resources = appServices;
        this.modelHolder = new MapMarkerDisplay();
        // An alias like this shares the holder, so a setValue through either name reaches
        // subscribers of both.
        this.modelSource = this.modelHolder;
        this.dataHolder = new MapMarkerDisplay();
        this.dataSource = this.dataHolder;
        this.forecastTime = new MapMarkerDisplay(0L);
        this.forecastTimeSource = this.forecastTime;
        this.particleMeta = new MapMarkerDisplay(new LoadState(false, null));
        this.particleMetaSource = this.particleMeta;
        this.tiles = new MapMarkerDisplay(EmptySet.INSTANCE);
        this.selectedSpot = new MapMarkerDisplay(new Optional(null));
        this.selectedRegion = new MapMarkerDisplay(new Optional(null));
        this.loadingParticles = new MapMarkerDisplay(Boolean.FALSE);
        this.loadingForecast = new MapMarkerDisplay(Boolean.FALSE);
        this.loadingTiles = new MapMarkerDisplay(Boolean.FALSE);
        this.disposables = new CompositeDisposable();
        this.spotLabels = new MapMarkerDisplay(EmptySet.INSTANCE);
        this.forecastMode = new MapMarkerDisplay(OverlayModel.FORECAST);
        this.forecastModeSource = this.forecastMode;
        this.primaryOverlay = new MapMarkerDisplay(OverlayParameterType.WIND);
        this.gradientMode = new MapMarkerDisplay(OverlayRenderMode.GRADIENT);
        this.particleMode = new MapMarkerDisplay(ParticleMode.WINDPARTICLES);
        this.particleModeSource = this.particleMode;
        // Default particle modes per overlay: wind gets wind particles, gusts inherit from wind,
        // and temperature, rain and no overlay get none.
        this.secondaryMapping = new MapMarkerDisplay(new SecondaryOverlayTypeMapping(MapsKt.mapOf(new Pair[]{new Pair(OverlayParameterType.WIND, CollectionsKt.listOf(ParticleMode.WINDPARTICLES)), new Pair(OverlayParameterType.GUSTS, CollectionsKt.listOf(ParticleMode.GUST_INHERITED_FROM_WIND)), new Pair(OverlayParameterType.TEMPERATURE, CollectionsKt.listOf(ParticleMode.NONE)), new Pair(OverlayParameterType.RAIN, CollectionsKt.listOf(ParticleMode.NONE)), new Pair(OverlayParameterType.NONE, CollectionsKt.listOf(ParticleMode.NONE))})));
        this.reportMode = new MapMarkerDisplay(MarkerOverlay.NONE);
        this.weatherParameter = new MapMarkerDisplay(WeatherParameter.WIND);
        this.mapType = new MapMarkerDisplay(GoogleMapType.NONE);
        this.selectedMarker = new MapMarkerDisplay(new Optional(null));
        this.markers = new MapMarkerDisplay(EmptyList.INSTANCE);
        this.pickerState = new MapMarkerDisplay(PickerState.getDisabled());
        this.mapVisible = new MapMarkerDisplay(Boolean.TRUE);
        this.markersVisible = new MapMarkerDisplay(Boolean.TRUE);
        this.shortcutOptions = new MapMarkerDisplay(MapMenuShortcuts.defaultShortcuts);
        this.firstToggleState = new MapMarkerDisplay(Boolean.TRUE);
        this.secondToggleState = new MapMarkerDisplay(Boolean.FALSE);
        // These assignments read holders created above. Moved before those lines, they would copy
        // null into the final fields.
        this.timeHolder = this.forecastTime;
        this.timestampState = this.forecastTime;
        this.parameterState = this.forecastTime;
        this.forecastHolder = this.dataHolder;
        this.forecastModelState = this.dataHolder;
        this.overlayHolder = this.primaryOverlay;
        this.settingState = this.primaryOverlay;
        this.parameterSetting = this.primaryOverlay;
        this.state = this.primaryOverlay;
        this.optionState = this.gradientMode;
        this.renderMode = this.gradientMode;
        this.forecastModeState = this.forecastMode;
        this.modelSetting = this.forecastMode;
        this.layerPair = this.forecastMode;
        this.layerState = this.forecastMode;
        this.categoryPair = this.reportMode;
        this.markerLayer = this.reportMode;
        this.waveParameterPair = this.weatherParameter;
        this.secondaryOverlayMapping = this.secondaryMapping;
        this.secondaryOverlay = this.secondaryMapping;
        this.shortcuts = this.shortcutOptions;
        this.showLabels = this.firstToggleState;
        this.mapTypeSetting = this.mapType;
        this.showFavorites = this.secondToggleState;
        this.overlayState = this.gradientMode;
        this.boundsVisibleState = this.mapVisible;
        this.modelRunDates = this.modelHolder;
        this.markerInfoHolder = this.pickerState;
        // The saved settings, as the map state's builder names them (with parameterSetting,
        // modelSetting, forecastModeState and mapTypeSetting above).
        this.layerSetting = this.gradientMode;
        this.unitSetting = this.secondaryMapping;
        this.styleSetting = this.particleMode;
        this.markerSetting = this.reportMode;
        this.legendSetting = this.weatherParameter;
        this.sliderSetting = this.shortcutOptions;
        // optionalState is created before cameraSetting points at it, for the same reason.
        this.optionalState = new MapMarkerDisplay(new Optional(null));
        this.cameraSetting = this.optionalState;
        this.userLocation = new MapMarkerDisplay(new Optional(null));
        this.emptyState = new MapMarkerDisplay(EmptyList.INSTANCE);
        this.refreshResult = new ResultSubject();
        this.animationPlaying = new MapMarkerDisplay(Boolean.FALSE);
        // combineLatest emits a Pair of the latest primary overlay and secondary mapping once both
        // streams have emitted, then again on each change of either.
        Observable combined = Observable.combineLatest(this.primaryOverlay.stream, this.secondaryMapping.stream, Pair::new);
        TaggedDispatcher2 overlayHandler = new TaggedDispatcher2(this, (byte)24);
        // The dispatcher handles each pair. An error reaching this observer goes to RxJava's
        // missing-error handler.
        combined.subscribe(new LambdaObserver(overlayHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Called last, so every holder it subscribes to already exists.
        syncMapState();
    }

    /**
     * Passes this view model's overlay, marker layer, model, time, model runs and map type on to the
     * map state the map view draws from (the built MapState this class is).
     */
    private void syncMapState() {
        // Each subscription is kept in disposables, so disposing that set ends the forwarding.
        this.disposables.add(this.primaryOverlay.stream.subscribe(value -> getOverlayParameter().set((OverlayParameterType) value)));
        this.disposables.add(this.reportMode.stream.subscribe(value -> getMarkerOverlay().set((MarkerOverlay) value)));
        // FORECAST maps to GFS and SUPERFORECAST to SFC, as in selectModel. Any other mode leaves
        // the map state's model unchanged.
        this.disposables.add(this.forecastMode.stream.subscribe(value -> {
            if (value == OverlayModel.FORECAST) {
                setForecastModel(ForecastModel.GFS);
            } else if (value == OverlayModel.SUPERFORECAST) {
                setForecastModel(ForecastModel.SFC);
            }
        }));
        this.disposables.add(this.forecastTime.stream.subscribe(value -> {
            long time = ((Number) value).longValue();
            // Only positive times are forwarded, so the starting 0 never reaches setHorizon.
            if (time > 0) {
                setHorizon(time);
            }
        }));
        // The timeline gets the result of the metadata's no-argument model data getter, not the
        // per-model data that selectModel picks.
        this.disposables.add(this.modelHolder.stream.subscribe(value -> getTimeline().set(((NorteVioV3Metadata) value).getNorteVioModelData())));
        // The display option is true for HYBRID and false for every other map type.
        this.disposables.add(this.mapType.stream.subscribe(value -> getDisplayOptions().set(value == GoogleMapType.HYBRID)));
    }

    public final void loadParticleMeta() {
        // Loading is marked before the request starts, so observers see it even if the request
        // fails at once.
        this.particleMeta.setValue(new LoadState(true, null));
        MapConfig container = this.resources;
        // Formatting with an empty argument array leaves the path as written.
        String path = String.format(Locale.US, "v2/maps/particles/meta", Arrays.copyOf(new Object[0], 0));
        ResponseConverter converter = container.converter;
        ApiClient client = container.apiClient;
        Scheduler scheduler = Schedulers.io();
        scheduler.getClass();
        // The GET runs on an io scheduler, and its parsed result is observed on the Android main
        // thread, so both callbacks update holders there.
        Observable metaRequest = converter.parse(client.get(path, scheduler)).observeOn(AndroidSchedulers.mainThread()).toObservable();
        GalteviaTaskHolder onSuccess = new GalteviaTaskHolder(this, (byte)24);
        // On failure, the error is logged and particleMeta returns to not loading, carrying an
        // error ApiResult that wraps the error in an exception with the same message.
        io.reactivex.rxjava3.functions.Consumer<Throwable> onError = error -> {
            Timber.e(error, "map model runs");
            this.particleMeta.setValue(new LoadState(false, com.galtevia.data.ApiResult.Companion.error(new com.galtevia.api.exception.GalteviaException("map model runs", error))));
        };
        LambdaObserver observer = new LambdaObserver(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        metaRequest.subscribe(observer);
        // Keeping the observer in disposables lets a request still in flight be cancelled. Each
        // call starts a separate request; an earlier one still running is not cancelled here.
        this.disposables.add(observer);
    }

    public final void updateForecastTime(long time) {
        NorteVioModelData modelData = (NorteVioModelData) this.dataSource.value;
        // With no model data yet, the request is only remembered in pendingTime, and selectModel
        // replays it once data is set.
        if (modelData != null) {
            // The model data turns the requested time into one of its own timestamps.
            long timestamp = modelData.getNearestTimestamp(time);
            MapMarkerDisplay timeSubject = this.forecastTime;
            // Only a timestamp different from the current one is written and clears pendingTime.
            // An equal one leaves both untouched, so no value is set and an earlier pending time
            // stays.
            if (timestamp != ((Number) timeSubject.value).longValue()) {
                this.pendingTime = null;
                timeSubject.setValue(timestamp);
                return;
            }
            return;
        }
        this.pendingTime = Long.valueOf(time);
    }

    public final void selectModel(OverlayModel forecastMode) {
        // getClass throws on a null mode before any state changes.
        forecastMode.getClass();
        // The mode is stored even when no model runs are loaded yet. The data and time then stay
        // as they are until a later call.
        this.forecastMode.setValue(forecastMode);
        NorteVioV3Metadata metadata = (NorteVioV3Metadata) this.modelSource.value;
        if (metadata != null) {
            ForecastModel forecastModel;
            // This depends on OverlayModel's declaration order. Ordinal 0 gives GFS and 1 gives
            // SFC. Ordinal 2 gives no model, so the data and time stay as they were. Any further
            // ordinal throws.
            int ordinal = forecastMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    forecastModel = null;
                } else {
                    forecastModel = ForecastModel.SFC;
                }
            } else {
                forecastModel = ForecastModel.GFS;
            }
            if (forecastModel != null) {
                NorteVioModelData modelData = metadata.getNorteVioModelData(forecastModel);
                // A model with no data in the loaded runs leaves the previous data in place.
                if (modelData != null) {
                    // The data must be set before updateForecastTime, which reads it. In the other
                    // order, it would use the old data or only store pendingTime.
                    this.dataHolder.setValue(modelData);
                    long time;
                    // The time comes from pendingTime, else the current forecastTime, else, when
                    // that is 0, from now plus the model's offset. An offset of 2 hours adds
                    // 7,200,000 ms.
                    Long pending = this.pendingTime;
                    if (pending != null) {
                        time = pending.longValue();
                    } else {
                        time = ((Number) this.forecastTime.value).longValue();
                    }
                    if (time == 0) {
                        time = System.currentTimeMillis() + (modelData.getOffsetHours() * 3600000L);
                    }
                    updateForecastTime(time);
                    return;
                }
                return;
            }
            return;
        }
    }

    public final void setSecondaryOverlay(OverlayParameterType overlayParameterType, ParticleMode particleMode) {
        // A null particle mode throws here; the overlay type is passed on unchecked.
        particleMode.getClass();
        MapMarkerDisplay secondarySubject = this.secondaryMapping;
        // The new mapping is derived from the holder's current value through withOverlayType and
        // written back.
        secondarySubject.setValue(((SecondaryOverlayTypeMapping) secondarySubject.value).withOverlayType(overlayParameterType, particleMode));
    }

    /** The model layer to show (the name other files use for {@link #selectModel}). */
    public final void selectLayer(OverlayModel layer) {
        selectModel(layer);
    }

    /** The secondary overlay of a parameter (the name other files use for {@link #setSecondaryOverlay}). */
    public final void setOverlayStyle(OverlayParameterType overlayParameterType, ParticleMode particleMode) {
        setSecondaryOverlay(overlayParameterType, particleMode);
    }
}
