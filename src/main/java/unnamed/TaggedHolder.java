package unnamed;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.CheckBox;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaUserNotAuthenticatedException;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.Spot;
import com.galtevia.data.WindAlert;
import com.galtevia.data.user.UserState;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.favorites.FavoritesStore;
import com.galtevia.favorites.FavoriteItem;
import com.galtevia.data.FavoriteCellData;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.overlay.OverlayParameterView;
import com.galtevia.search.SearchFilter;
import com.galtevia.windalertconfig.FragmentAlertConfigList;
import com.galtevia.data.ParameterType;
import com.galtevia.search.SearchViewModel;
import searchfilter.FilterCriterion;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import com.galtevia.data.alertconfig.AlertConfig;
import alertconfig.AlertConfigViewModel;
import alertconfig.AlertConfigAdapter;
import app.base.BaseFragment;

/**
 * Multi-purpose holder of up to three values; what the values mean depends on {@link #kind}.
 */
public final class TaggedHolder implements io.reactivex.rxjava3.functions.Consumer, androidx.appcompat.view.ActionMode.Callback, ValueProvider, OnCompleteListener {
    public static final LockHolder lock = new LockHolder();
    public static final java.util.concurrent.Executor defaultExecutor = com.google.common.util.concurrent.MoreExecutors.directExecutor();
    public static TaggedHolder instance;
    public static TaggedHolder fallbackInstance;

    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                first = new SizedBuffer(16);
                long[] defaults = LongArrayConstants.DEFAULT;
                second = new ObjectMap();
                third = new LoginTosBinder((byte) 18);
                return;
            case 8:
                first = new ObjectMap();
                return;
            case 22:
                // Kind 22 starts with an empty per-thread map. first is a plain lock object for
                // putValue.
                third = new AtomicReference<>(ThreadValueMaps.INITIAL);
                first = new Object();
                return;
            default:
                // Kinds without a case of their own start with two empty maps and a null third
                // slot.
                first = new HashMap<>();
                second = new HashMap<>();
                third = null;
                return;
        }
    }

    public static TaggedHolder loadTopicQueue(SharedPreferences prefs, ScheduledThreadPoolExecutor scheduler) {
        // Topic operations live in second as an ArrayDeque. They are rebuilt from the
        // "topic_operation_queue" preference each time this is called.
        TaggedHolder topicOperationQueue = new TaggedHolder(prefs, scheduler);

        // Reading and refilling happen under the deque's own lock, so no other holder of the queue
        // sees it half-filled.
        synchronized ((ArrayDeque) topicOperationQueue.second) {
            ((ArrayDeque) topicOperationQueue.second).clear();
            String queueValue = ((SharedPreferences) topicOperationQueue.first).getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(queueValue) && queueValue.contains(",")) {
                // The limit of -1 keeps trailing empty strings. For example, "a,b," splits into
                // "a", "b" and "", and the empty entry is then skipped. A stored value without any
                // comma loads as an empty queue.
                String[] elements = queueValue.split(",", -1);
                if (elements.length == 0) {
                    io.sentry.android.core.SentryLogcatAdapter.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }

                for (String element : elements) {
                    if (!TextUtils.isEmpty(element)) {
                        ((ArrayDeque) topicOperationQueue.second).add(element);
                    }
                }
            }

            return topicOperationQueue;
        }
    }

    public static TaggedHolder fromStyledAttributes(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttrId) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttrId, 0));
    }

    public static TaggedHolder getInstance(Context context) {
        synchronized (TaggedHolder.class) {
            // The class lock makes the check and the creation one step, so only one instance is
            // ever built.
            if (instance == null) {
                Context applicationContext = context.getApplicationContext();
                // The flag value is compared with the range 1..263305000. Outside it, the holder
                // is built with a null delegate.
                long liteSdkVersion = (Long) AdsFeatureFlags.LITE_SDK_VERSION.getValue();
                LiteSdkInfoInterface liteSdkInfo = null;
                // The lite SDK info is only looked up for supported versions
                if (liteSdkVersion > 0L && liteSdkVersion <= 263305000L) {
                    try {
                        // The class is looked up by name through reflection. Any lookup,
                        // construction or cast failure is logged, and the holder then falls back
                        // to a null delegate.
                        liteSdkInfo = LiteSdkInfoStub.asInterface((IBinder) applicationContext.getClassLoader()
                                .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                                .getConstructor(Context.class).newInstance(applicationContext));
                    } catch (ClassCastException | ClassNotFoundException | NoSuchMethodException
                            | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                        int logLevel = AdsLog.level;
                        AdsLog.warn("Failed to retrieve lite SDK info.", e);
                    }
                }
                // The application context is kept rather than the caller's context, because the
                // instance outlives any single caller.
                instance = new TaggedHolder(applicationContext, liteSdkInfo);
            }
            return instance;
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 4: {
                ((Integer) value).getClass();
                // For kinds 4, 5 and the default, the value passed in is only null-checked. What
                // gets cached is second, encoded as JSON and stored under the key in third.
                CacheStore cacheStore = (CacheStore) this.first;
                kotlinx.serialization.json.Json json = cacheStore.getJson();
                CurrentConditions conditions = (CurrentConditions) this.second;
                kotlinx.serialization.modules.SerializersModule module = json.getSerializersModule();
                String string = json.encodeToString((kotlinx.serialization.KSerializer) CurrentConditions.Companion.serializer(), conditions);
                cacheStore.putString((String) this.third, string);
                return;
            }
            case 5: {
                ((Integer) value).getClass();
                CacheStore cacheStore = (CacheStore) this.first;
                kotlinx.serialization.json.Json json = cacheStore.getJson();
                Spot spot = (Spot) this.second;
                kotlinx.serialization.modules.SerializersModule module = json.getSerializersModule();
                String string = json.encodeToString((kotlinx.serialization.KSerializer) Spot.Companion.serializer(), spot);
                cacheStore.putString((String) this.third, string);
                return;
            }
            case 13: {
                ApiResult result = (ApiResult) value;
                result.getClass();
                MapMarkerDisplay loadingResult = (MapMarkerDisplay) this.first;
                LoadingState loadingFlow = (LoadingState) loadingResult.value;
                // The key of the current state is kept. The retry action rebuilds the same load
                // from second and third.
                loadingResult.setValue(new LoadingState(loadingFlow.isFetching, false, true, result,
                        new MapLoadAction(loadingResult, (kotlin.jvm.functions.Function0) this.second, (CompositeDisposable) this.third, (byte) 1),
                        "onNext"));
                return;
            }
            case 14: {
                ApiResult result = (ApiResult) value;
                result.getClass();
                MapMarkerDisplay loadingResult = (MapMarkerDisplay) this.first;
                LoadingResultWithTrigger loadingFlow = (LoadingResultWithTrigger) loadingResult.value;
                loadingResult.setValue(new LoadingResultWithTrigger(loadingFlow.isFetching, false, true, result,
                        new LoadOnStartFunction(loadingResult, (kotlin.jvm.functions.Function1) this.second, (ViewModelHolder2) this.third, (byte) 1),
                        "onNext"));
                return;
            }
            case 18: {
                Tuple5 data = (Tuple5) value;
                data.getClass();
                OverlayController controller = (OverlayController) this.first;
                MapOverlayViewModel viewModel = controller.viewModel;
                OverlayParameterView view = controller.parameterView;
                NorteVioModelData norteVioModel = (NorteVioModelData) viewModel.forecastModelState.value;
                if (norteVioModel != null) {
                    // Rendering needs a forecast model and a shown overlay (the first tuple
                    // value). A forecast mode other than NONE is also required, or the animation
                    // is stopped below.
                    if ((Boolean) data.getFirst()) {
                        OverlayModel mode = (OverlayModel) viewModel.forecastModeState.value;
                        mode.getClass();
                        if (mode != OverlayModel.NONE) {
                            Object parameterValue = data.getThird();
                            parameterValue.getClass();
                            ParticleMode particleMode = (ParticleMode) parameterValue;
                            Object choicesValue = data.getFifth();
                            choicesValue.getClass();
                            boolean isChoicesModeEnabled = (Boolean) choicesValue;
                            com.google.android.gms.maps.GoogleMap mapHolder = (com.google.android.gms.maps.GoogleMap) this.second;
                            if (mapHolder != null) {
                                CompositeDisposable disposable = (CompositeDisposable) this.third;
                                view.setClipRects(controller.clipRectsSource.get());
                                // When the tuple carries no camera position, the map's current one
                                // is used.
                                CameraPosition cameraPosition = ((MapMovingState) data.getSecond()).getActualCameraPosition();
                                if (cameraPosition == null) {
                                    cameraPosition = mapHolder.getCameraPosition();
                                    cameraPosition.getClass();
                                }
                                float zoom = cameraPosition.zoom;
                                LinkedHashMap projections = ProjectionCache.CACHE;
                                com.google.android.gms.maps.Projection proj = MultiFunctionHolder.getProjection(mapHolder, cameraPosition);
                                if (view.isShown() && (Boolean) viewModel.boundsVisibleState.value) {
                                    // Screen y grows downward, so the bottom-left corner of the
                                    // view maps to the south-west corner and the top-right corner
                                    // to the north-east.
                                    LatLng southWest = proj.fromScreenLocation(new Point(view.getLeft(), view.getBottom()));
                                    southWest.getClass();
                                    LatLng northEast = proj.fromScreenLocation(new Point(view.getRight(), view.getTop()));
                                    northEast.getClass();
                                    LatLngBounds latLngBounds = null;
                                    // LatLngBounds rejects a south corner that lies north of the
                                    // north corner. In that case the view gets null bounds, not
                                    // stale ones.
                                    try {
                                        latLngBounds = new LatLngBounds(southWest, northEast);
                                    } catch (IllegalArgumentException e) {
                                        // invalid corners leave the bounds unset
                                    }

                                    view.setLatLngBounds(latLngBounds);
                                    view.setZoom(zoom);
                                }

                                view.showParameter(particleMode, isChoicesModeEnabled);
                                long timestamp = ((Number) viewModel.timestampState.value).longValue();
                                // The tile zoom level is the camera zoom truncated, so 7.8 becomes
                                // 7.
                                int zoomLevel = (int) zoom;
                                // A timestamp of 0 means no time is chosen yet, so no tiles are
                                // requested.
                                if (timestamp != 0L) {
                                    BoundingBox boundingBox = mapextensions.MapExtensionsKt.boundingBox2(mapHolder, view);
                                    ParameterType parameterType = particleMode.getParameter();

                                    // Without a parameter type, nothing is requested.
                                    if (parameterType == null) {
                                        return;
                                    }

                                    NorteVioModelData.Parameter parameter = norteVioModel.findParameter(parameterType);
                                    if (parameter != null && boundingBox != null) {
                                        TileLoader tileLoader = controller.tileLoader;
                                        List tiles = TileMath.tilesFor(boundingBox);
                                        int timeIndex = norteVioModel.getHorizonOffset(timestamp);
                                        // Tiles are requested for the visible bounding box, at the
                                        // time index that matches the chosen timestamp.
                                        AsyncSource tileForecastRequest = ((ForecastTileLoader) tileLoader).load(norteVioModel, tiles, zoomLevel, timeIndex, parameter);
                                        TypedAdapter criticalConsumer = new TypedAdapter(controller, (byte) 22);
                                        ObserverWrapper networkTaskObserver = new ObserverWrapper(criticalConsumer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, (byte) 0);
                                        tileForecastRequest.subscribe(networkTaskObserver);
                                        // The observer is added to the shared subscriptions so
                                        // that disposing them also cancels this tile request.
                                        disposable.add(networkTaskObserver);
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    // Overlay hidden or no forecast mode: stop the animation and redraw
                    view.stopOverlay();
                }
                return;
            }
            case 20: {
                ((Unit) value).getClass();
                SearchContext.ValueChannel filterChannel = ((SearchContext) ((SearchFilterSheet) this.first).first).filterHolder;
                // The filter is replaced by a copy with this option set to the checkbox state.
                filterChannel.set(((SearchFilter) filterChannel.value).withCriterion((FilterCriterion) this.second, ((CheckBox) this.third).isChecked()));
                return;
            }
            default: {
                ((Integer) value).getClass();
                CacheStore cacheStore = (CacheStore) this.first;
                kotlinx.serialization.json.Json json = cacheStore.getJson();
                ApiResult windAlerts = (ApiResult) this.second;
                kotlinx.serialization.modules.SerializersModule module = json.getSerializersModule();
                String string = json.encodeToString((kotlinx.serialization.KSerializer) ApiResult.Companion.serializer(
                        kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(WindAlert.Companion.serializer())), windAlerts);
                cacheStore.putString((String) this.third, string);
                return;
            }
        }
    }

    public MapOverlayViewModel buildMapState(MapScope scope) {
        MapScope globalScope = MapScope.GLOBAL_MAP;
        // The global map and the spot map keep their settings in separate preference files.
        String preferencesName = scope == globalScope ? "shared_preferences_forecast_map" : "shared_preferences_spot_forecast_map";

        PreferencesProvider overlayKeyValueStorage = new PreferencesProvider((Context) this.first, preferencesName);
        StateBinding loader = new StateBinding(overlayKeyValueStorage, this.third);
        MapOverlayViewModel viewModel = new MapOverlayViewModel((MapConfig) this.second);
        boolean isGlobal = scope == globalScope;
        // Storage can be attached only once. A second call reports an error and returns null.
        if (viewModel.storage == null) {
            viewModel.storage = loader;
            kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
            // Saved settings are restored off the main thread, on the IO dispatcher.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new RestoreMapStateTask(loader, viewModel, isGlobal, null));
            CompositeDisposable compositeDisposable = (CompositeDisposable) loader.subscriptions;
            // The loop below walks 11 sources, so this array and that count must change together.
            Observable[] sources = {(Observable) viewModel.parameterSetting.stream,
                    (Observable) viewModel.modelSetting.stream, (Observable) viewModel.layerSetting.stream,
                    (Observable) viewModel.forecastModeState.stream, (Observable) viewModel.unitSetting.stream,
                    (Observable) viewModel.styleSetting.stream, (Observable) viewModel.markerSetting.stream,
                    (Observable) viewModel.mapTypeSetting.stream, (Observable) viewModel.legendSetting.stream,
                    (Observable) viewModel.sliderSetting.stream, (Observable) viewModel.cameraSetting.stream};

            // Every stored setting is written back to the storage when it changes
            for (int i = 0; i < 11; i++) {
                // Changes are saved on the main thread, in the order in which they arrive.
                Observable source = sources[i].observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                TypedAdapter onNext = new TypedAdapter(loader, (byte) 20);
                LambdaObserver observer = new LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                source.subscribe(observer);
                compositeDisposable.add(observer);
            }

            // Changes coming from the storage are fed back into the view model.
            Observable changes = (Observable) loader.changes;
            MapStateChangeConsumer onChange = new MapStateChangeConsumer(viewModel, isGlobal);
            LambdaObserver observer = new LambdaObserver(onChange, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            changes.subscribe(observer);
            compositeDisposable.add(observer);
            return viewModel;
        }
        timber.log.Timber.e("MapState has already IMapStateStorage attached");
        return null;
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        // A referenced resource is loaded through the helper. An inline value, or a missing or
        // zero resource id, falls back to the TypedArray itself.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = androidx.appcompat.content.res.AppCompatResources.getColorStateList((Context) this.first, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        // With no value at this index, this returns whatever the TypedArray gives, which may be
        // null.
        return typedArray.getColorStateList(index);
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        byte kind = this.kind;
        mode.getClass();
        switch (kind) {
            case 9: {
                // Kind 9 and the default kind both restore the status bar color saved in first by
                // onCreateActionMode. That method therefore has to run first.
                FragmentAlertConfigList fragment = (FragmentAlertConfigList) this.third;
                AlertConfigAdapter windAlertConfigAdapter = fragment.alertConfigListAdapter;
                if (windAlertConfigAdapter == null) {
                    ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                    throw null;
                }

                windAlertConfigAdapter.setEditing(false);
                windAlertConfigAdapter.notifyDataSetChanged();
                FloatingActionButton addButton = fragment.actionButtonAddWindAlertConfig;
                if (addButton == null) {
                    ArgumentChecks.throwUninitialized("actionButtonAddWindAlertConfig");
                    throw null;
                }

                addButton.show();
                boolean signedIn = fragment.alertConfigViewModel.getSessionService().isLoggedIn();
                if (signedIn) {
                    AlertConfigAdapter sizeAdapter = fragment.alertConfigListAdapter;
                    if (sizeAdapter == null) {
                        ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                        throw null;
                    }

                    int size = sizeAdapter.getItems().size();
                    // Positions are renumbered 0..size-1 in list order. For example, items with
                    // positions 0, 2, 1 become 0, 1, 2.
                    boolean orderChanged = false;
                    // Store the new list positions after a drag and drop
                    for (int i = 0; i < size; i++) {
                        AlertConfigAdapter itemAdapter = fragment.alertConfigListAdapter;
                        if (itemAdapter == null) {
                            ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                            throw null;
                        }

                        AlertConfig item = (AlertConfig) itemAdapter.getItems().get(i);
                        if (item.getDisplayOrder() != i) {
                            item.setDisplayOrder(i);
                            orderChanged = true;
                        }
                    }

                    // The order is sent to the server only when at least one position changed.
                    if (orderChanged) {
                        AlertConfigViewModel alertConfigViewModel = fragment.alertConfigViewModel;
                        if (alertConfigViewModel == null) {
                            ArgumentChecks.throwUninitialized("alertConfigViewModel");
                            throw null;
                        }

                        AlertConfigAdapter listAdapter = fragment.alertConfigListAdapter;
                        if (listAdapter == null) {
                            ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                            throw null;
                        }

                        // The built view model numbers the order, checks the session and saves it.
                        alertConfigViewModel.updateDisplayOrder(listAdapter.getItems());
                    }
                }

                ((GalteviaBaseActivity) this.second).applyStatusBarColor((Integer) this.first);
                return;
            }
            default: {
                FragmentFavorites fragment = (FragmentFavorites) this.third;
                FavoritesAdapter favoritesAdapter = fragment.getFavoritesAdapter();
                if (favoritesAdapter != null) {
                    FavoritesStore favoritesService = fragment.getFavoriteService();
                    List selectedItems = favoritesAdapter.items;
                    ArrayList items = new ArrayList<>();
                    for (FavoriteItem itemRef : (List<FavoriteItem>) selectedItems) {
                        FavoriteCellData favorite = itemRef.getFavoriteCellData();
                        // Entries without a favorite or without an id are left out of the saved
                        // order.
                        String id = favorite != null ? favorite.getSpot().getSpotId() : null;
                        if (id != null) {
                            items.add(id);
                        }
                    }
                    // The order is saved before edit mode is switched off and the list refreshed.
                    favoritesService.setAll(items);
                    favoritesAdapter.editMode = false;
                    favoritesAdapter.notifyDataSetChanged();
                }
                ((GalteviaBaseActivity) this.second).applyStatusBarColor((Integer) this.first);
                return;
            }
        }
    }

    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context) this.first, resourceId);
            }
        }

        return typedArray.getDrawable(index);
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        byte kind = this.kind;
        item.getClass();
        // For these kinds, menu items are not handled here.
        return false;
    }

    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.widget.AppCompatDrawableManager resourceHelper = androidx.appcompat.widget.AppCompatDrawableManager.get();
                Context context = (Context) this.first;
                Drawable drawable;
                synchronized (resourceHelper) {
                    drawable = resourceHelper.getDrawable(context, resourceId);
                }
                return drawable;
            }
        }

        // Unlike getDrawable, this returns null when there is no resource id and does not fall
        // back to an inline value.
        return null;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 22: {
                long threadId = Thread.currentThread().getId();
                Object result;
                // This mirrors putValue: the primary thread reads second, and any other thread
                // reads its own slot. A thread that never stored a value gets null.
                if (threadId == android.os.Looper.getMainLooper().getThread().getId()) {
                    result = this.second;
                } else {
                    ThreadValueMap values = (ThreadValueMap) ((AtomicReference) this.third).get();
                    int index = values.indexOf(threadId);
                    result = index >= 0 ? values.values[index] : null;
                }
                return result;
            }
            default: {
                Object module = this.first;
                ApiClient apiClient = (ApiClient) ((ValueProvider) this.second).get();
                com.galtevia.service.UserService userStore = (com.galtevia.service.UserService) ((ValueProvider) this.third).get();
                module.getClass();
                apiClient.getClass();
                userStore.getClass();
                // The id of the stored user must be set, or the request is not built.
                return new FavoritesRequest(apiClient, "v2/users/%s/favorites/", () -> userStore.getUserState());
            }
        }
    }

    public Typeface getFont(int index, int style, androidx.core.content.res.ResourcesCompat.FontCallback callback) {
        int id = ((TypedArray) this.second).getResourceId(index, 0);
        if (id != 0) {
            TypedValue value = (TypedValue) this.third;
            // One TypedValue is created on first use and reused by every later call on this
            // holder.
            if (value == null) {
                value = new TypedValue();
                this.third = value;
            }

            Context context = (Context) this.first;
            // A restricted context, like a zero resource id, yields null.
            if (!context.isRestricted()) {
                return androidx.core.content.res.ResourcesCompat.getFont(context, id, value, style, callback);
            }
        }
        return null;
    }

    public boolean showNotification() {
        // A message flagged with no UI counts as handled, and no notification is shown.
        if (((NotificationParams) this.third).getBoolean("gcm.n.noui")) {
            return true;
        }

        Context context = (FirebaseMessagingService) this.second;
        // No notification while the app is in the foreground and the screen is unlocked
        if (!((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            // Nothing is shown when the screen is unlocked and this process is in the foreground.
            // Importance 100 is the platform's foreground level. If the process list is null, the
            // notification is shown.
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes =
                    ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        if (info.importance == 100) {
                            return false;
                        }
                        // Only this process's own entry is checked.
                        break;
                    }
                }
            }
        }

        String imageUrl = ((NotificationParams) this.third).getRawString("gcm.n.image");
        ImageDownload imageDownload;
        // A malformed image URL is logged, and the notification is then shown without an image.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException e) {
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownload = null;
            }
        } else {
            imageDownload = null;
        }

        if (imageDownload != null) {
            ExecutorService executor = (ExecutorService) this.first;
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The download starts before the notification is built, so the two steps overlap.
            imageDownload.future = executor.submit(imageDownload.downloadInto(source));
            imageDownload.task = source.getTask();
        }

        // The builder comes from first. second is the tag passed to notify with id 0, so a later
        // notification with the same tag replaces this one.
        BitmapShareCallback notificationDetails = NotificationFactory.create((FirebaseMessagingService) this.second, (NotificationParams) this.third);
        androidx.core.app.NotificationCompat.Builder builder = (androidx.core.app.NotificationCompat.Builder) notificationDetails.first;
        if (imageDownload != null) {
            try {
                Task task = imageDownload.task;
                Checks.checkNotNull(task);
                // The wait for the image is capped at 5 seconds.
                Bitmap image = (Bitmap) Tasks.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(image);
                // The picture replaces the large icon in the expanded view.
                builder.setStyle(new androidx.core.app.NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon((Bitmap) null));
            } catch (ExecutionException e) {
                // A failed download leaves the notification without a picture but still shows it.
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                // An interrupted wait closes the download. It then sets the interrupt flag again
                // so that callers still see it.
                imageDownload.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                // A timeout closes the download and shows the notification without waiting longer.
                imageDownload.close();
            }
        }

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }

        ((NotificationManager) ((FirebaseMessagingService) this.second).getSystemService("notification"))
                .notify((String) notificationDetails.second, 0, ((androidx.core.app.NotificationCompat.Builder) notificationDetails.first).build());
        // True means the message was handled, whether or not a notification was posted.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        byte kind = this.kind;
        menu.getClass();
        return false;
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        byte kind = this.kind;
        switch (kind) {
            case 9: {
                FragmentAlertConfigList fragment = (FragmentAlertConfigList) this.third;
                mode.getMenuInflater().inflate(R.menu.context_menu_favorites, menu);
                GalteviaBaseActivity activity = (GalteviaBaseActivity) this.second;
                Window window = activity.getWindow();
                // Remember the status bar color to restore it when the action mode ends
                this.first = window != null ? Integer.valueOf(window.getStatusBarColor()) : null;
                // The previous color is saved in first before it is changed.
                activity.applyStatusBarColor(fragment.requireContext().getColor(R.color.accent_dark));
                AlertConfigAdapter windAlertConfigAdapter = fragment.alertConfigListAdapter;
                if (windAlertConfigAdapter == null) {
                    ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                    throw null;
                }

                windAlertConfigAdapter.setEditing(true);
                windAlertConfigAdapter.notifyDataSetChanged();
                FloatingActionButton addButton = fragment.actionButtonAddWindAlertConfig;
                if (addButton == null) {
                    ArgumentChecks.throwUninitialized("actionButtonAddWindAlertConfig");
                    throw null;
                }

                addButton.hide();
                return true;
            }
            default: {
                FragmentFavorites fragment = (FragmentFavorites) this.third;
                mode.getMenuInflater().inflate(R.menu.context_menu_favorites, menu);
                GalteviaBaseActivity activity = (GalteviaBaseActivity) this.second;
                Window window = activity.getWindow();
                // The color is saved in first as a boxed Integer, or as null when the activity has
                // no window.
                this.first = window != null ? Integer.valueOf(window.getStatusBarColor()) : null;
                activity.applyStatusBarColor(fragment.requireContext().getColor(R.color.accent_dark));
                FavoritesAdapter adapter = fragment.getFavoritesAdapter();
                if (adapter != null) {
                    adapter.editMode = true;
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        }
    }

    /**
     * The TypedArray is recycled here, so the attribute getters on this holder must not be called
     * after this.
     */
    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }

    public void putValue(Object value) {
        long threadId = Thread.currentThread().getId();
        // The primary thread stores in second with no lock. Other threads keep their values in a
        // per-thread map held in third.
        if (threadId == android.os.Looper.getMainLooper().getThread().getId()) {
            this.second = value;
            return;
        }
        // Writers lock the plain Object made by the kind 22 constructor. Readers in get() take no
        // lock and read whichever map the reference holds.
        synchronized (this.first) {
            ThreadValueMap values = (ThreadValueMap) ((AtomicReference) this.third).get();
            int index = values.indexOf(threadId);
            // A thread that already has a slot overwrites it in place. A new thread gets a fresh
            // map that includes its entry, which then replaces the old map in the reference.
            if (index >= 0) {
                values.values[index] = value;
                return;
            }
            ((AtomicReference) this.third).set(values.plus(value, threadId));
        }
    }

    /**
     * The markers are written by a background task. The display is updated at once with at most
     * the first 10 markers, without waiting for the write.
     */
    public void subscribe(List markersList) {
        CacheStore cacheStore = (CacheStore) this.first;
        // The single value 1 only triggers the save on the background scheduler.
        io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.just(1);
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        scheduler.getClass();
        io.reactivex.rxjava3.functions.Consumer writer = MapMarkerListCache.writer(cacheStore, markersList);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(writer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);
        try {
            // A NullPointerException is rethrown unchanged. Any other failure is wrapped before it
            // is thrown.
            source.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }

        ((MapMarkerDisplay) this.second).setValue(kotlin.collections.CollectionsKt.take(markersList, 10));
    }

    @Override
    public void onComplete(Task task) {
        PendingRpcRequests owner = (PendingRpcRequests) this.first;
        String key = (String) this.second;
        Future future = (ScheduledFuture) this.third;
        java.util.Map pending = owner.pendingRequests;
        // The key is removed under the map's lock so that a later request for the same key starts
        // anew.
        synchronized (pending) {
            pending.remove(key);
        }
        // The timeout is cancelled with false, so if it is already running it is not interrupted.
        future.cancel(false);
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) {
        AtomicReference reference = (AtomicReference) this.third;
        if ((Boolean) AdsFeatureFlags.ADAPTER_CREATOR_ENABLED.getValue()) {
            LiteSdkInfoInterface delegate = (LiteSdkInfoInterface) this.second;
            AdapterCreator creator;
            if (delegate != null) {
                try {
                    creator = delegate.getAdapterCreator();
                } catch (RemoteException e) {
                    creator = null;
                }
            } else {
                creator = null;
            }

            // A null creator from the delegate, or a RemoteException, falls back to the creator
            // passed in.
            if (creator == null) {
                creator = adapterCreator;
            }

            // The value is set only if the reference is still null. The loop retries only while
            // the swap fails and the value is still null, so a creator stored by another thread is
            // never replaced.
            while (!reference.compareAndSet(null, creator) && reference.get() == null) {
            }
        } else {
            while (!reference.compareAndSet(null, adapterCreator) && reference.get() == null) {
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 17: {
                String mimeType = (String) this.third;
                String action = (String) this.second;
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.first;
                // Only non-null parts are appended. With all three null, the result is
                // "NavDeepLinkRequest{ }".
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(uri));
                }

                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }

                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }

                return sb.append(" }").toString();
            }
            default:
                return super.toString();
        }
    }

    public TaggedHolder(Context context, LiteSdkInfoInterface delegate) {
        this.kind = (byte) 0;
        // The reference starts empty, so setAdapterCreator can fill it once.
        this.third = new AtomicReference<>();
        this.first = context;
        this.second = delegate;
    }

    public TaggedHolder(Context context, TypedArray typedArray) {
        this.kind = (byte) 24;
        this.first = context;
        this.second = typedArray;
    }

    public TaggedHolder(GalteviaBaseActivity activity, BaseFragment fragment, byte kind) {
        this.kind = kind;
        this.second = activity;
        this.third = fragment;
    }

    public TaggedHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaggedHolder(byte kind, boolean flag) {
        // This constructor leaves all three slots null.
        this.kind = kind;
    }

    public TaggedHolder(Context context, LocationManager manager) {
        this.kind = (byte) 25;
        this.third = new ListenerRegistry();
        this.first = context;
        this.second = manager;
    }

    public TaggedHolder(CacheStore cacheStore) {
        kind = 12;
        first = cacheStore;
        AtomicReference disposable = new AtomicReference<>();
        // second and third are the same display, which starts with an empty list.
        third = second = new MapMarkerDisplay(kotlin.collections.CollectionsKt.emptyList());
        java.util.concurrent.Callable reader = MapMarkerListCache.reader(cacheStore);

        io.reactivex.rxjava3.core.Single observable = io.reactivex.rxjava3.core.Single.fromCallable(reader);
        io.reactivex.rxjava3.core.Scheduler background = io.reactivex.rxjava3.schedulers.Schedulers.io();
        background.getClass();
        io.reactivex.rxjava3.core.Single subscribed = observable.subscribeOn(background);
        io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        TypedAdapter consumer = new TypedAdapter(this, (byte) 17);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(consumer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);

        try {
            // Cached markers are read on the background scheduler and delivered on the main
            // thread.
            subscribed.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }

        // The subscription is stored once, so it can be disposed only through this reference.
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(disposable, observer);
    }

    public TaggedHolder(MapConfig config, Context context, Object session) {
        this.kind = (byte) 15;
        this.second = config;
        this.first = context;
        this.third = session;
    }

    public TaggedHolder(Object repository, Object disposable, Object pageSubject) {
        this.kind = (byte) 23;
        disposable.getClass();
        this.first = repository;
        this.second = disposable;
        this.third = pageSubject;
    }

    public TaggedHolder(Object storage, Object sequenceNumberGenerator, Object analytics,
            Object appConfiguration, Context context, EventLogger logger,
            ScheduledExecutorService scheduledExecutorService) {
        this.kind = (byte) 6;
        // The dispatcher receives the same set instance that is stored in first, so names added
        // through either one are seen by both.
        LinkedHashSet nameSet = new LinkedHashSet<>();
        this.first = nameSet;
        this.second = new EventBatchDispatcher(storage, sequenceNumberGenerator, analytics, appConfiguration, context, nameSet, logger, scheduledExecutorService);
        this.third = scheduledExecutorService;
    }

    public TaggedHolder(FirebaseMessagingService context, NotificationParams params, ExecutorService executor) {
        this.kind = (byte) 7;
        this.first = executor;
        this.second = context;
        this.third = params;
    }

    /**
     * The preferences go in first, the queue in second and the executor in third, which is the
     * layout loadTopicQueue relies on.
     */
    public TaggedHolder(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.kind = 21;
        this.second = new ArrayDeque<>();
        this.first = prefs;
        this.third = executor;
    }

    public TaggedHolder(androidx.lifecycle.ViewModelStore store) {
        this.kind = (byte) 27;
        new androidx.lifecycle.viewmodel.InitializerViewModelFactory(Arrays.copyOf(new androidx.lifecycle.viewmodel.ViewModelInitializer[0], 0));
        androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.getClass();
        this.first = store;
        this.second = "androidx.navigation.NavControllerViewModel";
        NavViewModelFactory viewModelFactory = new NavViewModelFactory(this, (byte) 23);
        // The view model factory is wrapped in a lazy value and is not run until first requested.
        this.third = new LazyValue(viewModelFactory);
    }
}
