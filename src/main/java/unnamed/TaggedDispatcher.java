/*
 * Implements many unrelated callback interfaces in one class, with the byte `tag` choosing which
 * behaviour a method runs and how the untyped `target` is cast. Constructors set the pair: some
 * build `target` themselves, such as an LRU image cache sized from the memory class, a
 * LinkedHashMap or a request vector, and others take it from the caller. The methods then cover
 * app-compat menu callbacks, RxJava mapping and consumers for spot, forecast, map and purchase
 * screens, list-update forwarding, a keyed observable cache, coroutine request cancelling and
 * resuming, bundle value checks, a Play services binding report and lazy-list prefetch scheduling.
 * Calling a method with a tag or target it was not built for fails with a ClassCastException.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.NearbyTideStation;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.main.ActivityMain;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.news.FragmentNews;
import ui.ProgressIndicator;
import com.galtevia.service.subscriptions.PurchaseSuccessInfo;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.units.WindDirection;
import com.galtevia.service.SpotService;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import timber.log.Timber;

import kotlin.collections.CollectionsKt;

public final class TaggedDispatcher implements io.reactivex.rxjava3.functions.Consumer, javax.inject.Provider, Function, androidx.appcompat.view.menu.MenuPresenter.Callback,
        com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks, ListUpdateListener, RequestCanceller, StreamCache {
    /**
     * Fixed at construction; switch statements in `get`, `apply` and `accept` branch on it, and
     * the other methods assume a matching `target` type.
     */
    public final byte tag;
    public Object target;

    public TaggedDispatcher(Context context) {
        this.tag = 23;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache gets a seventh of the memory class
        int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass()) * 1048576L / 7L);
        // The product is computed in long so it cannot overflow int. For example, a memory class
        // of 256 gives 256 * 1048576 / 7 = 38347922 bytes.
        target = new com.squareup.picasso.LruCache(maxSize);
    }

    public TaggedDispatcher(RemoteServiceClient client) {
        this.tag = 6;
        // Fails at construction if the client is null, not later inside the binding callback.
        Objects.requireNonNull(client);
        this.target = client;
    }

    @Override
    public Object get() {
        // Tag 1 returns a new instance on every call; every other tag returns the stored target,
        // such as the image cache for tag 23.
        switch (this.tag) {
            case 1:
                return new DefaultInstance();
            default:
                return this.target;
        }
    }

    public TaggedDispatcher(byte b) {
        this.tag = b;
        // Tag 11 makes the map that `putBundleEntries` fills; any other tag makes a request vector
        // with room for 16 entries, used by `cancelRequests` and `resumeAll`.
        switch (b) {
            case 11:
                this.target = new LinkedHashMap<>();
                return;
            default:
                this.target = new RequestVector(new PendingRequest[16]);
                return;
        }
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        // Reacts only to the root menu and only when an action bar is present, yet returns true in
        // every case.
        if (menu != menu.getRootMenu() || !delegate.hasActionBar) return true;
        Window.Callback callback = delegate.window.getCallback();
        if (callback == null || delegate.destroyed) return true;
        // 108 is AppCompat's FEATURE_SUPPORT_ACTION_BAR
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean flag) {
        boolean isSubMenu;
        androidx.appcompat.view.menu.MenuBuilder rootMenu;
        CompatDelegate delegate = (CompatDelegate) this.target;
        rootMenu = menu.getRootMenu();
        // Closing a submenu is handled as closing its root menu, so the panel search below looks
        // for the root.
        isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        CompatDelegate.PanelFeatureState[] panels = delegate.panels;
        int i = 0;
        int j;
        if (panels == null) {
            j = 0;
        } else {
            j = panels.length;
        }
        CompatDelegate.PanelFeatureState panel = null;
        // Linear search for the first non-null panel whose menu is the target menu; a null panel
        // array counts as empty, so nothing is closed.
        while (true) {
            if (i >= j) break;
            CompatDelegate.PanelFeatureState candidate = panels[i];
            if (candidate != null) {
                if (candidate.menu == menu) {
                    panel = candidate;
                    break;
                }
            }
            i++;
        }
        if (panel != null) {
            // For a submenu, the panel-closed callback gets the root menu and the panel is always
            // closed fully; for the root menu, the caller's flag is passed through.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, flag);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.tag) {
            case 8: {
                kotlin.Pair couple = (kotlin.Pair) obj;
                SpotCacheRepository spotService = (SpotCacheRepository) this.target;
                Object firstList = couple.getFirst();
                Object spotMap = couple.getSecond();

                // Collects the fetch time of every spot already in the map, presized to the map's
                // size when it is a Collection.
                Iterable spots = ((Map) spotMap).values();
                ArrayList timestamps = new ArrayList<>(spots instanceof Collection ? ((Collection) spots).size() : 10);
                for (Spot spot : (Iterable<Spot>) spots) {
                    timestamps.add(Long.valueOf(spot.getApiTimeData().fetched));
                }

                Iterator iterator = timestamps.iterator();
                Object minimum;
                // Finds the oldest fetch time, or 0 when the map is empty. For example, times 100,
                // 50 and 75 give 50.
                if (!iterator.hasNext()) {
                    minimum = null;
                } else {
                    minimum = iterator.next();
                    while (iterator.hasNext()) {
                        long timestamp = ((Number) iterator.next()).longValue();
                        minimum = Long.min(((Number) minimum).longValue(), timestamp);
                    }
                }
                Long oldest = (Long) minimum;
                long oldestTimestamp = oldest != null ? oldest.longValue() : 0L;

                Observable result;
                // An empty request list means only the map is emitted. Otherwise concat emits the
                // map first and then the network results, so the cached data always arrives before
                // fetched data.
                if (((Collection) firstList).isEmpty()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The first two time fields come from separate clock reads and can differ by a
                    // millisecond; the third carries the oldest cached fetch time.
                    ApiTimeData meta = new ApiTimeData(System.currentTimeMillis(), currentTimeMillis, oldestTimestamp);
                    result = Observable.just(new ApiResult<>(meta, spotMap, null));
                } else {
                    Observable fetched = spotService.delegate.fetchAll(CollectionsKt.toList((Iterable) firstList));
                    // Each fetched spot is written to the cache as it passes.
                    Observable fetchedAndCached = fetched.doOnNext(fetchedResult -> {
                        Object fetchedData = ((ApiResult) fetchedResult).getDataValue();
                        // The fetched data may be a Map, whose values are used, or a Collection.
                        // Null data stores nothing, and each item is stored with the time data of
                        // the result it came in.
                        Collection fetchedSpots = fetchedData instanceof Map ? ((Map) fetchedData).values() : (Collection) fetchedData;
                        for (Object fetchedSpot : fetchedSpots != null ? fetchedSpots : java.util.Collections.emptyList()) {
                            spotService.storeSpot(new ApiResult<>(((ApiResult) fetchedResult).getTimeData(), fetchedSpot, null));
                        }
                    });

                    long currentTimeMillis = System.currentTimeMillis();
                    ApiTimeData meta = new ApiTimeData(System.currentTimeMillis(), currentTimeMillis, oldestTimestamp);
                    Observable combined = Observable.concat(
                            Observable.just(new ApiResult<>(meta, spotMap, null)),
                            fetchedAndCached
                    );
                    result = combined;
                }
                return result;
            }

            default: {
                ApiResult apiResult = (ApiResult) obj;
                ApiResult parsed;
                // Parses only a present, successful HTTP response; the parser receives the body
                // and the result's time data.
                if (apiResult.getData() != null && ((HttpResponse) apiResult.getData()).isSuccessful()) {
                    try {
                        ApiTimeData meta = apiResult.getTimeData();
                        Object spotDetails = ((ResponseParser) this.target).parse(
                                ((HttpResponse) apiResult.getData()).getBody(),
                                apiResult.getTimeData()
                        );
                        parsed = ApiResult.Companion.success(meta, spotDetails);
                    } catch (GalteviaJSONParsingException parsingException) {
                        parsed = ApiResult.Companion.error(parsingException);
                    } catch (Exception exception) {
                        Timber.d(exception, "Unexpected parse error");
                        GalteviaUnexpectedErrorException cause =
                                new GalteviaUnexpectedErrorException("HRM-02", exception);
                        parsed = ApiResult.Companion.error(cause);
                    }
                } else {
                    // With a response that was not successful, the error carries its HTTP code;
                    // with no response at all, the result's own exception is reused.
                    GalteviaException cause = apiResult.getData() != null
                            ? new GalteviaHTTPException(((HttpResponse) apiResult.getData()).getResponseCode())
                            : apiResult.getException();
                    parsed = ApiResult.Companion.error(cause);
                }
                return parsed;
            }
        }
    }

    @Override
    public void accept(Object taggedObject) {
        switch (this.tag) {
            case 2: {
                PurchaseSuccessEvent purchaseSuccessInfo = (PurchaseSuccessEvent) taggedObject;
                PurchaseSuccessHost activityMain = (PurchaseSuccessHost) this.target;
                // Either opens billing with the event's extras or, when billing is not shown,
                // clears any pending purchase success.
                if (purchaseSuccessInfo.showsBilling()) {
                    activityMain.launchActivity(ActivityBilling.class, purchaseSuccessInfo.getExtras());
                } else {
                    PurchaseSuccessService service = activityMain.purchaseSuccessService;
                    if (service == null) {
                        ArgumentChecks.throwUninitialized("purchaseSuccessService");
                        throw null;
                    }

                    ValueSubject purchaseSuccess = service.purchaseSuccess;
                    // Emits an empty value only when one is present, so an already-empty subject
                    // gets no extra emission.
                    if (((Optional) purchaseSuccess.value).isPresent()) {
                        purchaseSuccess.emit(new Optional<>(null));
                    }
                }
                return;
            }

            case 4: {
                Throwable error = (Throwable) taggedObject;
                LoadingPresenter presenter = (LoadingPresenter) this.target;
                // Loading is reset before publishing, and the events always go out in the order
                // started, failed, finished.
                presenter.loading = false;

                EventRelay host = presenter.events;
                host.publish(UiEvents.started());

                String localizedMessage = error.getLocalizedMessage();
                host.publish(UiEvents.failed(new GalteviaUnexpectedErrorException(localizedMessage, error)));

                host.publish(UiEvents.finished());
                return;
            }

            case 10: {
                Optional optional = (Optional) taggedObject;
                ((AvailabilityHolder) this.target).presence.emit(optional.isPresent());
                return;
            }

            case 14: {
                ApiResult apiResult = (ApiResult) taggedObject;
                List tides = (List) apiResult.getData();
                // A null or empty station list leaves the dialog text unchanged; only the first
                // station is used.
                if (tides != null) {
                    NearbyTideStation station = (NearbyTideStation) CollectionsKt.firstOrNull(tides);
                    if (station != null) {
                        ForecastInfoDialog dialog = (ForecastInfoDialog) this.target;
                        Spot spot = dialog.spot;
                        if (spot == null) {
                            ArgumentChecks.throwUninitialized("spot");
                            throw null;
                        }
                        Context context = dialog.requireContext();

                        WindDataSource preferences = dialog.provider;
                        if (preferences == null) {
                            ArgumentChecks.throwUninitialized("preferences");
                            throw null;
                        }
                        UnitFormatter unitFormatter = new UnitFormatter(context, preferences);

                        // The direction and distance are formatted with units from the dialog's
                        // data source, using the fragment's context.
                        String direction = unitFormatter.formatWindDirection(station.getDirection(), WindDirection.DIRECTION);
                        String tidesValue = NorteVioFunctions.formatDistance(context, (float) station.getDistance(), unitFormatter.distanceUnit, false);

                        TextView tideInfoTextView = dialog.tideInfoBody;
                        if (tideInfoTextView == null) {
                            ArgumentChecks.throwUninitialized("tideInfoTextView");
                            throw null;
                        }
                        // The format arguments are, in order: station name, spot name, formatted
                        // distance and direction.
                        tideInfoTextView.setText(
                                dialog.getResources().getString(
                                        R.string.forecast_info_dialog_tides_label,
                                        station.getName(),
                                        spot.getName(),
                                        tidesValue,
                                        direction
                                )
                        );
                    }
                }
                return;
            }

            case 17: {
                ProgressIndicator progressIndicator = ((FragmentNews) this.target).progressIndicator;
                if (progressIndicator == null) {
                    ArgumentChecks.throwUninitialized("progressIndicator");
                    throw null;
                }
                // Hides only the indicator entry under this key.
                progressIndicator.hide("PROGESS_KEY_NEWS");
                return;
            }

            case 18: {
                Long timestamp = (Long) taggedObject;
                LocalMapFragment fragment = (LocalMapFragment) this.target;
                // The map's time becomes the chosen time of the spot's forecast page (its day at the spot)
                // while the map page is resumed.
                if (fragment.isResumed()) {
                    // The parent fragment must be a ForecastSpotFragment, or the cast fails.
                    SpotForecastViewModel viewModel = ((ForecastSpotFragment) fragment.getParentFragment()).viewModel;
                    if (viewModel == null) {
                        ArgumentChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    // Stores the timestamp together with its day of year at the spot, tagged as
                    // coming from the horizon control.
                    viewModel.selection.set(new ForecastSelection(timestamp, fragment.spotHolder.getDayOfYear(timestamp), SelectionSource.HORIZON_CONTROL, true));
                }
                return;
            }

            case 24: {
                Tuple tuple = (Tuple) taggedObject;
                if ((Boolean) tuple.getFirst()) {
                    ButtonBar buttonBar = (ButtonBar) this.target;
                    // Acts only when the first flag is true. The button is shown when the second
                    // flag or the global show-all setting is true, and is ignored if it does not
                    // exist yet.
                    boolean visible = (Boolean) tuple.getSecond() || GalteviaApplication.showAllControls;
                    View button = (ImageButton) buttonBar.button;
                    if (button != null) {
                        button.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }

            case 25: {
                Boolean loading = (Boolean) taggedObject;
                ((MapScreen) this.target).loadingRelay.post(loading);
                return;
            }

            case 26: {
                ApiResult apiResult = (ApiResult) taggedObject;
                Consumer callback = (Consumer) this.target;
                // A null callback target makes this a no-op.
                if (callback != null) {
                    callback.accept(apiResult);
                }
                return;
            }

            case 27: {
                kotlin.Pair couple = (kotlin.Pair) taggedObject;
                MapViewModel viewModel = (MapViewModel) this.target;
                List list = (List) couple.getFirst();
                // A true flag loads the listed spots; a false flag clears the marker spot list
                // instead.
                if ((Boolean) couple.getSecond()) {
                    SubscriptionSet subscriptions = viewModel.subscriptions;
                    SpotService spotService = viewModel.spotService;
                    if (spotService == null) {
                        ArgumentChecks.throwUninitialized("spotService");
                        throw null;
                    }
                    Observable spots = spotService.loadSpots(list);
                    // Loading runs on the IO scheduler. The observer is added to the view model's
                    // subscription set, so disposing that set stops it. With the missing-error
                    // handler, errors are not handled here.
                    Observable spotsOnIo = spots.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    MapSpotsConsumer consumer = new MapSpotsConsumer(viewModel, (byte) 1);
                    io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                    io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                    LambdaObserver observer = new LambdaObserver(consumer, onError, onComplete, Functions.emptyConsumer());
                    spotsOnIo.subscribe(observer);
                    subscriptions.add(observer);
                } else {
                    ValueSubject markersSubject = viewModel.markers;
                    MapMarkerController.MapMarkers markers = (MapMarkerController.MapMarkers) markersSubject.value;
                    // Copies the current markers with an empty spot list and a false flag; the
                    // other fields are chosen by the copy method's mask argument.
                    markersSubject.emit(MapMarkerController.MapMarkers.copy(markers, null, null, null, null,
                            java.util.Collections.emptyList(), false, null, null, null, null, null, 4047));
                }
                return;
            }

            case 28: {
                LayerControls controls = (LayerControls) this.target;
                Context context = (Context) controls.context;
                FeatureCheck settings = (FeatureCheck) controls.settings;
                MapOverlayViewModel layerState = (MapOverlayViewModel) controls.layerState;
                // Builds a layer popup from the controls' context, settings and layer state,
                // anchors it to the controls' button, and routes the choice back to the controls.
                new PopupMenuBuilder(context, settings, layerState, (byte) 1)
                        .show((ImageButton) controls.button, new LayerSelectionListener(controls, (byte) 2));
                return;
            }

            default: {
                // Any tag not listed above disables the picker through its view model.
                ValueSubject pickerState = ((PickerController) this.target).viewModel.pickerState;
                pickerState.emit(PickerState.getDisabled());
                return;
            }
        }
    }

    public void cancelRequests(final CancellationException cause) {
        RequestVector requests = (RequestVector) this.target;
        // Cancels from a snapshot of the continuations, so any change to the vector during a
        // cancel does not alter which continuations get cancelled.
        kotlinx.coroutines.CancellableContinuation[] requestsCopy = new kotlinx.coroutines.CancellableContinuation[requests.size];
        for (int i = 0; i < requestsCopy.length; i++) {
            PendingRequest request = (PendingRequest) requests.content[i];
            requestsCopy[i] = request.continuation;
        }
        for (kotlinx.coroutines.CancellableContinuation request : requestsCopy) {
            request.cancel(cause);
        }
        // After every continuation is cancelled the vector must be empty; if any entry remains, an
        // IllegalStateException is thrown.
        if (requests.size == 0) {
            return;
        }
        throw new IllegalStateException("uncancelled requests present");
    }

    @Override
    public void onChanged(final int n, final int n2) {
        ListUpdateForwarder listUpdateCallback = (ListUpdateForwarder) this.target;
        // The list-update methods each pass their arguments unchanged to the wrapped callback.
        listUpdateCallback.callback.onChanged(n, n2);
    }

    @Override
    public void onRemoved(final int n, final int n2) {
        ListUpdateForwarder listUpdateCallback = (ListUpdateForwarder) this.target;
        listUpdateCallback.callback.onRemoved(n, n2);
    }

    @Override
    public void onChangedWithPayload(final Object payload, final int n, final int n2) {
        ListUpdateForwarder listUpdateCallback = (ListUpdateForwarder) this.target;
        listUpdateCallback.callback.onChangedWithPayload(payload, n, n2);
    }

    @Override
    public void onMoved(int n, int n2) {
        ListUpdateForwarder listUpdateCallback = (ListUpdateForwarder) this.target;
        listUpdateCallback.callback.onMoved(n, n2);
    }

    public Observable getOrLoad(final String key, final Producer source) {
        Observable cached;
        // The lookup, the call to `source` and the store all happen under this object's lock, so
        // concurrent callers for one key share a single observable, though `source` runs while the
        // lock is held.
        synchronized (this) {
            KeyedCache memoryCache = (KeyedCache) this.target;
            cached = (Observable) memoryCache.lookup(key);
            if (cached == null) {
                Observable loaded = (Observable) source.invoke();
                // One shared replay of the load; a failed load leaves the cache, so the next caller retries.
                Observable loadedZO = loaded.cache().doOnError(error -> {
                    synchronized (this) {
                        memoryCache.remove(key);
                    }
                });
                // The stored observable is the cached and error-watching one, so every caller
                // shares one upstream subscription.
                memoryCache.store(key, loadedZO);
                return loadedZO;
            }
        }
        return cached;
    }

    public void resumeAll() {
        RequestVector requests = (RequestVector) this.target;
        // The range is 0 to size - 1, and empty when size is 0 because then last is -1, so the
        // loop is skipped. For example, size 3 resumes indexes 0, 1 and 2.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, requests.size);
        int i = range.getFirst();
        int last = range.getLast();
        if (i <= last) {
            while (true) {
                PendingRequest request = (PendingRequest) requests.content[i];
                request.continuation.resumeWith(kotlin.Unit.INSTANCE);
                if (i == last) break;
                i++;
            }
        }
        // Entries are cleared only after every continuation has been resumed.
        requests.clear();
    }

    public void reloadAll() {
        ((ReloadableScreen) this.target).content.reload();
    }

    public void putBundleEntries(final HashMap entries) {
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Map values = (LinkedHashMap) this.target;
            // Null values are stored as they are, with no type check.
            if (value != null) {
                kotlin.reflect.KClass type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.getClass());
                // Scalars, strings and boxed or string arrays are stored unchanged; primitive
                // arrays are boxed, so int[]{1, 2} becomes Integer[]{1, 2}. Any other type is
                // rejected.
                if (!type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean.class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(byte.class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int.class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(long.class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(float.class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(double.class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean[].class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Byte[].class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer[].class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long[].class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Float[].class))
                        && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Double[].class)) && !type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String[].class))) {
                    // primitive arrays are stored as boxed arrays
                    int i = 0;
                    Object[] boxed;
                    if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean[].class))) {
                        boolean[] source = (boolean[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Boolean[] target = new Boolean[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(byte[].class))) {
                        byte[] source = (byte[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Byte[] target = new Byte[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int[].class))) {
                        int[] source = (int[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Integer[] target = new Integer[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(long[].class))) {
                        long[] source = (long[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Long[] target = new Long[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(float[].class))) {
                        float[] source = (float[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Float[] target = new Float[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else {
                        if (!type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(double[].class))) {
                            // Rejects the value and returns at once, so entries already put stay
                            // in the map and later entries are skipped.
                            Failures.invalidArgument("Key ", key, " has invalid type ", type);
                            return;
                        }
                        double[] source = (double[]) value;
                        String conversionTag = ArrayConversions.TAG;
                        int length = source.length;
                        Double[] target = new Double[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    }
                    value = boxed;
                }
            }
            // A key that is already present is overwritten, keeping its original insertion
            // position in the LinkedHashMap.
            values.put(key, value);
        }
    }

    @Override
    public void onReportServiceBinding(final com.google.android.gms.common.ConnectionResult connectionResult) {
        // On success the remote service is requested with the client's scopes; on failure the
        // listener, if one is set, gets the result.
        boolean isSuccess = connectionResult.isSuccess();
        RemoteServiceClient baseGmsClient = (RemoteServiceClient) this.target;
        if (isSuccess) {
            baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
            return;
        }
        if (baseGmsClient.getConnectionFailedListener() != null) {
            baseGmsClient.getConnectionFailedListener().onConnectionFailed(connectionResult);
        }
    }

    public TaggedDispatcher(byte b, boolean lambda) {
        // Leaves `target` null for the caller or a factory to fill.
        this.tag = b;
    }

    public TaggedDispatcher(final Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedDispatcher(TextView textView) {
        // Tag 13 wraps the given view.
        this.tag = 13;
        this.target = new TextViewWrapper(textView);
    }

    /**
     * Returns a dispatcher even when no connectivity service exists. If registering the callback
     * throws a RuntimeException, the target is cleared under the class lock instead of letting the
     * exception escape.
     */
    public static TaggedDispatcher registerNetworkCallback(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        final TaggedDispatcher dispatcher = new TaggedDispatcher((byte) 0, false);
        if (connectivityManager != null) {
            final DefaultNetworkCallback callback = new DefaultNetworkCallback(dispatcher, (byte) 4);
            try {
                connectivityManager.registerDefaultNetworkCallback(callback);
            } catch (final RuntimeException ex) {
                synchronized (TaggedDispatcher.class) {
                    dispatcher.target = null;
                }
            }
        }
        return dispatcher;
    }

    public static PrefetchToken schedulePrefetch(final TaggedDispatcher dispatcher, final int index) {
        final LazyScrollState target = (LazyScrollState) dispatcher.target;
        final StateSnapshot snapshot = Snapshots.current();
        final ReadObserver readObserver = (snapshot != null) ? snapshot.getReadObserver() : null;
        // Reads the layout result with snapshot read observation suspended, and the finally block
        // restores the previous snapshot even if the read throws.
        final StateSnapshot previous = Snapshots.enterNonObservable(snapshot);
        LayoutResult layoutResult;
        try {
            layoutResult = (LayoutResult) target.layoutInfoState.getValue();
        } finally {
            Snapshots.restore(snapshot, previous, readObserver);
        }
        final PrefetchController prefetchState = target.prefetchState;
        final long constraints = layoutResult.childConstraints;
        final boolean urgent = target.urgentPrefetch;
        final PrefetchItemCallback itemCallback = new PrefetchItemCallback(index, layoutResult);
        final HandleProvider handleProvider = prefetchState.handleProvider;
        // With no handle provider, nothing is scheduled and the empty token is returned.
        if (handleProvider != null) {
            final PrefetchStats stats = prefetchState.stats;
            final PrefetchRunner scheduler = (PrefetchRunner) handleProvider.scheduler;
            final boolean isViewRunner = scheduler instanceof ViewPrefetchRunner;
            final PrefetchRequest request = new PrefetchRequest(handleProvider, index, stats, itemCallback);
            request.constraints = new ConstraintsValue(constraints);
            // For a view runner, urgent requests get priority 1 and others priority 0. The runner
            // is posted to its view only when it is not already scheduled, so many requests share
            // one post.
            if (isViewRunner) if (urgent) {
                final ViewPrefetchRunner runner = (ViewPrefetchRunner) scheduler;
                runner.requests.add(new PrioritizedRequest(1, request));
                if (!runner.scheduled) {
                    runner.scheduled = true;
                    runner.view.post(runner);
                }
            } else {
                final ViewPrefetchRunner runner2 = (ViewPrefetchRunner) scheduler;
                runner2.requests.add(new PrioritizedRequest(0, request));
                if (!runner2.scheduled) {
                    runner2.scheduled = true;
                    runner2.view.post(runner2);
                }
            }
            else {
                // Other runners schedule the request directly, without a priority wrapper.
                scheduler.schedule(request);
            }
            // Records the requested index as a trace counter before returning the request as its
            // token.
            androidx.tracing.Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
            return request;
        }
        return PrefetchToken.EMPTY;
    }
}
