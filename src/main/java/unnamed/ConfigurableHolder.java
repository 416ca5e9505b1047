/*
 * Runs one of many small behaviours chosen by the byte `kind`, with `primary` and `secondary`
 * holding the two objects that behaviour works on. The behaviours include Rx callbacks for
 * alert-config results, entitlements, product lists, current-conditions and spot caching, alert
 * loading and matching forecasts against wind alerts. Other behaviours cover a cross-process file
 * lock, a counter gate, a drawable cache, intent dispatch to a bound registrar client, view-state
 * lookups through a registry, announcements and gradient colour stops. Each constructor fixes
 * `kind` and fills the two fields, and methods cast those fields to the types their kind expects,
 * so a method called on a holder built for another kind fails on a cast. Static `instanceLock` and
 * `sharedRegistrar` keep one lazily created registrar client for every instance.
 */
package unnamed;

import app.map.controller.MapFragment;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.EditText;

import io.reactivex.rxjava3.core.Observable;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.LayoutNode;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.billing.ProductListAdapter;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.announcement.AnnouncementButton;
import com.galtevia.data.announcement.LocalAnnouncement;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.user.UserState;
import com.galtevia.forecast.map.FragmentNorteVio;
import com.galtevia.windalertconfig.FragmentWindalertConfig;
import com.galtevia.windalertconfig.WindSectionSelector;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.galtevia.billing.BillingFlowViewModel;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.GalteviaProduct;
import com.galtevia.service.ServiceHelper;
import com.galtevia.units.WindDirection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import alertconfig.AlertConfigViewModel;
import com.galtevia.data.WeatherData;
import com.galtevia.data.alertconfig.AlertConfigOptions;
import com.galtevia.data.IntercardinalDirection;

/**
 * Implements several single-method interfaces so one object can be passed wherever any of these
 * callback shapes is wanted; which implementation is meaningful depends on `kind`.
 */
public final class ConfigurableHolder
        implements io.reactivex.rxjava3.functions.Consumer,
        io.reactivex.rxjava3.functions.Function,
        MemoryTrimListener,
        io.reactivex.rxjava3.functions.BiFunction,
        PathLoader,
        Enumerator,
        Offset2,
        javax.inject.Provider {

    /**
     * First operand; its type depends on `kind`, for example a view model, fragment, Context,
     * FileChannel, AtomicInteger or int array of colours.
     */
    public Object primary;
    /**
     * Fixed at construction and read by `accept` and `apply(Object)` to choose a branch; those
     * methods treat any value without its own case as their default branch.
     */
    public final byte kind;
    /**
     * Second operand; several constructors fill it with an object they create themselves (watcher,
     * LinkedHashMap, AtomicBoolean, AnimatorSet, float stops) rather than one passed in.
     */
    public Object secondary;

    /**
     * Kind 15: the watcher kept in `secondary` is the same object registered on the EditText, and
     * the EditText gets the shared editable factory.
     */
    public ConfigurableHolder(EditText editText) {
        kind = 15;
        this.primary = editText;
        this.secondary = new EditTextWatcher(editText);
        editText.addTextChangedListener((EditTextWatcher) secondary);
        // Double-checked lazy creation: the outer test skips locking once the factory exists, and
        // the inner test under `SpannableEditableFactory.lock` stops two racing constructors from
        // each creating one.
        if (SpannableEditableFactory.instance == null) {
            synchronized (SpannableEditableFactory.lock) {
                if (SpannableEditableFactory.instance == null) {
                    SpannableEditableFactory factory = new SpannableEditableFactory();
                    // The class is looked up without initialising it, and any Throwable is
                    // swallowed, so the factory is still published when the lookup fails and
                    // `editableClass` then keeps its previous value.
                    try {
                        SpannableEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                SpannableEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    SpannableEditableFactory.instance = factory;
                }
            }
        }
        // Every holder of this kind installs the same factory instance on its EditText.
        editText.setEditableFactory(SpannableEditableFactory.instance);
    }

    /**
     * Consumer entry point: kinds 3, 7 and 18 have their own branches, and every other kind runs
     * the map-location branch, which casts `primary` to FragmentNorteVio and `secondary` to
     * MapFragment.
     */
    @Override
    public void accept(Object e) {
        switch (kind) {
            // Kind 3 handles the result of creating an alert config: `primary` is the view model
            // and `secondary` the config that was sent. Progress is hidden before anything else,
            // so it disappears on success and on failure alike.
            case 3: {
                ApiResult result = (ApiResult) e;
                AlertConfig item = (AlertConfig) secondary;
                Object data = (result).getData();
                GalteviaException x = result.getException();
                AlertConfigViewModel vm = (AlertConfigViewModel) primary;
                vm.setUpdating(false);
                AlertResultStore store = new AlertResultStore(vm.getAlertConfigResult());
                store.post(AlertEvents.hideProgress());
                // Success data is the new id as an Integer; it is set on the item before the item
                // is stored locally and announced, so observers of the created event see the id.
                if (data != null) {
                    item.setId((Integer) data);
                    vm.getLocalAlertConfigs().add(item);
                    store.post(AlertEvents.alertCreated(item));
                }
                // Data and exception are checked independently, so a result carrying both posts
                // the created event and then the failure and reload events.
                if (x != null) {
                    store.post(AlertEvents.failure(x));
                    store.post(AlertEvents.reload());
                }
                // The built view model reloads the list once a write is done (AlertConfigViewModel.onWritten).
                vm.loadAlertConfigs();
                break;
            }
            // Kind 7: `primary` is the product and `secondary` the billing view model. The
            // listener list is replaced by at most one PurchaseInfo for that product's
            // entitlement, so no match clears it.
            case 7: {
                PlayStoreEntitlements entitlements = (PlayStoreEntitlements) e;
                // getClass() serves as a null check: a null emission throws NullPointerException
                // here.
                entitlements.getClass();
                ArrayList list = new ArrayList();
                PlayStoreEntitlement e2 = entitlements.findByProduct((GalteviaProduct) primary);
                if (e2 != null) {
                    list.add(new BillingFlowViewModel.PurchaseInfo(e2.getProductId(), e2.getPurchaseTokenValue()));
                }
                BillingFlowViewModel vm = (BillingFlowViewModel) secondary;
                vm.purchaseListeners.clear();
                vm.purchaseListeners.addAll(list);
                break;
            }
            // Kind 18: `primary` is the fragment. An Optional without a value does nothing,
            // leaving the loading progress visible.
            case 18: {
                Optional optional = (Optional) e;
                List list = (List) optional.getValue();
                if (list != null) {
                    FragmentBillingChooseProduct fragment = (FragmentBillingChooseProduct) primary;
                    GalteviaProduct product = (GalteviaProduct) secondary;
                    ui.ProgressIndicator progress = fragment.progressIndicator;
                    // If throwUninitialized returns instead of throwing, `throw null` raises a
                    // NullPointerException, so execution never continues with the field still
                    // null; the same pattern guards each fragment field below.
                    if (progress == null) {
                        ArgumentChecks.throwUninitialized("progressIndicator");
                        throw null;
                    }
                    progress.hide("PROGRESS_KEY_LOAD");
                    // A fragment without a context skips all UI work after hiding progress,
                    // because getString and the views need it.
                    if (fragment.getContext() != null) {
                        // Non-empty list: the adapter items are replaced, the count goes to the
                        // view model, and the recycled view pool is cleared so views bound to old
                        // items are not reused before the second refresh.
                        if (!list.isEmpty()) {
                            ProductListAdapter adapter = fragment.productListItemAdapter;
                            if (adapter == null) {
                                ArgumentChecks.throwUninitialized("productListItemAdapter");
                                throw null;
                            }
                            adapter.getItems().clear();
                            adapter.getItems().addAll(list);
                            adapter.refresh();
                            ProductListAdapter adapter2 = fragment.productListItemAdapter;
                            if (adapter2 == null) {
                                ArgumentChecks.throwUninitialized("productListItemAdapter");
                                throw null;
                            }
                            // Read after the replacement, so for a list of 3 products the count
                            // set is 3.
                            fragment.getBillingFlowViewModel().setProductCount(adapter2.getItems().size());
                            if (fragment.productListItemAdapter == null) {
                                ArgumentChecks.throwUninitialized("productListItemAdapter");
                                throw null;
                            }
                            RecyclerView recyclerView = fragment.productRecyclerView;
                            if (recyclerView == null) {
                                ArgumentChecks.throwUninitialized("productRecyclerView");
                                throw null;
                            }
                            recyclerView.getRecycledViewPool().clear();
                            ProductListAdapter adapter4 = fragment.productListItemAdapter;
                            if (adapter4 == null) {
                                ArgumentChecks.throwUninitialized("productListItemAdapter");
                                throw null;
                            }
                            adapter4.refresh();
                            ProductListAdapter adapter5 = fragment.productListItemAdapter;
                            if (adapter5 == null) {
                                ArgumentChecks.throwUninitialized("productListItemAdapter");
                                throw null;
                            }
                            // The items were just filled from a non-empty list, so this normally
                            // clears the message with null; the empty case repeats the no-products
                            // message.
                            if (adapter5.getItems().isEmpty()) {
                                String string = fragment.getString(R.string.error_billing_no_products_android);
                                string.getClass();
                                fragment.showMessage(null, string);
                            } else {
                                fragment.showMessage(null, null);
                            }
                        } else {
                            // An empty product list shows the no-products message without touching
                            // the adapter.
                            String string = fragment.getString(R.string.error_billing_no_products_android);
                            string.getClass();
                            fragment.showMessage(null, string);
                        }
                    }
                }
                break;
            }
            // Map-location button: the tap is logged first, then the Unit is handed to a
            // MapViewConsumer built with code 4 for the same fragment.
            default: {
                Unit unit = (Unit) e;
                FragmentNorteVio fragment = (FragmentNorteVio) primary;
                MapFragment map = (MapFragment) secondary;
                unit.getClass();
                fragment.getTracker().logEvent("mp_btn_location");
                new app.nortevio.MapViewConsumer(fragment, 4).accept(unit);
            }
        }
    }

    /**
     * Opens or creates "generatefid.lock" in the app's files directory and blocks until it holds
     * an exclusive lock on it. On success it returns a kind-13 holder with the channel in
     * `primary` and the lock in `secondary`, for releaseLock. On IOException, Error or
     * OverlappingFileLockException (the lock already held in this process) it logs and returns
     * null, so callers must treat null as "not locked".
     */
    public static ConfigurableHolder acquireFileLock(Context context) {
        FileChannel ch = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            ch = new RandomAccessFile(file, "rw").getChannel();
            lock = ch.lock();
            return new ConfigurableHolder(ch, lock, (byte) 13);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            Throwable t = ex;
            io.sentry.android.core.SentryLogcatAdapter.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t);
        }
        // Reached only after a failure: whatever was obtained before it is released and closed,
        // and errors from that cleanup are ignored because null is returned anyway.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (ch != null) {
            try {
                ch.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * General constructor: the fields are stored as given, and `kind` decides how later calls read
     * them.
     */
    public ConfigurableHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the three-operand constructor; `owner` is accepted but not kept.
     */
    public ConfigurableHolder(Object owner, Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Function entry point: kinds 8 to 11 have their own branches, and every other kind loads
     * alerts for a user.
     */
    @Override
    public Object apply(Object input) {
        byte k = kind;
        io.reactivex.rxjava3.functions.Consumer consumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
        io.reactivex.rxjava3.functions.Action action = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        switch (k) {
            // Kind 8: the input pair holds the ids still to fetch and a map of cached conditions;
            // `primary` is the SpotClient and `secondary` the ReportSource. The cached map is
            // emitted with the earliest cached expiry, then fresh data if ids remain.
            case 8: {
                kotlin.Pair tag = (kotlin.Pair) input;
                SpotClient client = (SpotClient) primary;
                tag.getClass();
                Object set = tag.getFirst();
                Map existing = (Map) tag.getSecond();
                Iterable conditionsValues = (Iterable) ((Map) existing).values();
                ArrayList expires = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(conditionsValues, 10));
                for (CurrentConditions value : (Iterable<CurrentConditions>) conditionsValues) {
                    expires.add(value.getApiTimeData().expires);
                }
                Iterator it = expires.iterator();
                Object min = null;
                // Minimum of the cached expiries: for 1200, 900 and 1500 the result is 900. An
                // empty map leaves `min` null, so the expiry becomes 0.
                if (it.hasNext()) {
                    min = it.next();
                    while (it.hasNext()) {
                        Number next = (Number) it.next();
                        long left = ((Number) min).longValue();
                        long right = next.longValue();
                        min = Long.min(left, right);
                    }
                }
                Long minVal = (Long) min;
                long expiry = minVal != null ? minVal.longValue() : 0L;
                Collection ids = (Collection) set;
                Observable observable;
                // Nothing left to request: only the cached map is emitted and no network call is
                // made.
                if (ids.isEmpty()) {
                    ApiResult forecastResult = new ApiResult(
                            new ApiTimeData(1, System.currentTimeMillis(), expiry),
                            existing,
                            null
                    );
                    observable = Observable.just(forecastResult);
                } else {
                    // doOnNext runs the DispatchHolder kind-9 side effect on each API result
                    // before subscribers receive it.
                    Observable fromApi = client.api.getCurrentConditionsBatch(ids, (ReportSource) secondary).toObservable();
                    Observable apiCombined = fromApi.doOnNext(
                            new DispatchHolder(client, (byte) 9)
                    );

                    ApiResult canned = new ApiResult(
                            new ApiTimeData(1, System.currentTimeMillis(), expiry),
                            existing,
                            null
                    );

                    // concat subscribes to the API stream only after the cached result has been
                    // emitted, so subscribers always get cached data first and fresh data second.
                    Observable merged = Observable.concat(
                            Observable.just(canned),
                            apiCombined
                    );
                    observable = merged;
                }
                return observable;
            }
            // Kind 9: `primary` holds every requested id and `secondary` the ids to look up in the
            // input map. It returns a pair of the ids still needed and the found conditions keyed
            // by spot id, the same shape kind 8 reads. For requested {a,b,c}, where a has no time
            // data set and b has, the result is ({b,c}, {a,b}).
            case 9: {
                Map forecastData = (Map) input;
                forecastData.getClass();
                Set requestKeys = kotlin.collections.CollectionsKt.toMutableSet((Iterable) (Collection) primary);
                Map resultMap = new LinkedHashMap();
                for (String key : (ArrayList<String>) secondary) {
                    CurrentConditions cond = (CurrentConditions) forecastData.get(key);
                    if (cond != null) {
                        resultMap.put(cond.getSpotId(), cond);
                        // Removal uses the spot id from the conditions object, so it works only
                        // when that id equals the lookup key.
                        if (!cond.isApiTimeDataSet()) {
                            requestKeys.remove(cond.getSpotId());
                        }
                    }
                }
                return new kotlin.Pair(requestKeys, resultMap);
            }
            // Kind 10: `primary` is the SpotCacheRepository and `secondary` the spot key. A cached
            // spot with isApiTimeAvailable false is emitted alone. When it is true, the cached
            // spot comes first and the fetch follows, passing through MultiTypeDelegate kind 9.
            // With no cached spot, only the fetch runs, through TaggedTask kind 7.
            case 10: {
                Optional spotOpt = (Optional) input;
                String key = (String) secondary;
                SpotCacheRepository repo = (SpotCacheRepository) primary;
                SpotFetcher fetcher = repo.delegate;
                Spot cachedSpot = (Spot) spotOpt.getValue();
                Observable result;
                if (cachedSpot != null) {
                    if (!cachedSpot.isApiTimeAvailable()) {
                        ApiResult forecastResult = ApiResult.Companion.success(
                                cachedSpot.getApiTimeData(),
                                cachedSpot
                        );
                        result = Observable.just(forecastResult);
                    } else {
                        Observable fromApi = fetcher.fetch(key);
                        Observable apiCombined = fromApi.doOnNext(
                                new MultiTypeDelegate(repo, (byte) 9)
                        );

                        ApiResult canned = ApiResult.Companion.success(
                                cachedSpot.getApiTimeData(),
                                cachedSpot
                        );

                        Observable merged = Observable.concat(
                                Observable.just(canned),
                                apiCombined
                        );
                        result = merged;
                    }
                } else {
                    Observable fetchFromApi = fetcher.fetch(key);
                    Observable skeleton = fetchFromApi.doOnNext(
                            new TaggedTask(repo, (byte) 7)
                    );
                    result = skeleton;
                }
                return result;
            }
            // Kind 11, the spot counterpart of kind 9: it returns the ids still missing and the
            // found spots keyed by spot id. A found spot with isApiTimeAvailable false is dropped
            // from the missing set; ids that are absent or refreshable stay in it.
            case 11: {
                Map results = (Map) input;
                results.getClass();
                Set missing = kotlin.collections.CollectionsKt.toMutableSet((List) primary);
                Map output = new LinkedHashMap();
                for (String id : (ArrayList<String>) secondary) {
                    Spot spot = (Spot) results.get(id);
                    if (spot != null) {
                        output.put(spot.getSpotId(), spot);
                        if (!spot.isApiTimeAvailable()) {
                            missing.remove(spot.getSpotId());
                        }
                    }
                }
                return new kotlin.Pair(missing, output);
            }
            // Without an authenticated user, no request is made and a failure carrying
            // GalteviaNoUserException is returned instead.
            default: {
                UserState userState = (UserState) input;
                userState.getClass();
                Observable loadData;
                if (userState.isAuthenticated()) {
                    io.reactivex.rxjava3.core.Single loadResult = ((AlertsRepository) primary).loadAlerts(
                            (String) secondary, true, userState.getUserId()
                    );
                    loadData = loadResult.toObservable();
                } else {
                    ApiResult errorResult = ApiResult.Companion.error(
                            new GalteviaNoUserException()
                    );
                    loadData = Observable.just(errorResult);
                }
                return loadData;
            }
        }
    }

    /**
     * Linear search of the batch items for the first entry with the given id, returning that
     * entry's pressed flag; a missing id also yields false, so "absent" and "not pressed" look the
     * same.
     */
    public boolean hasEntryAt(long spotId) {
        ArrayList bucket = (ArrayList) ((PointerEventBatch) secondary).items;
        Object target = null;
        for (Object o : bucket) {
            if (((PointerEntry) o).id == spotId) {
                target = o;
                break;
            }
        }
        PointerEntry e = (PointerEntry) target;
        if (e != null) {
            return e.pressed;
        }
        return false;
    }

    /**
     * The shared RegistrarClient is created on the first call and reused afterwards. In the
     * foreground path with WAKE_LOCK permission, the intent is marked wakeful and a wake lock is
     * taken unless it was already marked, and WakefulCompleteListener kind 8 runs on completion.
     * The foreground path returns an already completed task with -1 without waiting for the send;
     * the other path returns the send task continued through ResultContinuation kind 16.
     */
    public static Task bindService(Context context, Intent intent, boolean foreground) {
        // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        RegistrarClient svc = null;
        Object mutex = instanceLock;
        // Creation happens under `instanceLock`, so concurrent first callers share one client,
        // built from whichever context got the lock first.
        synchronized (mutex) {
            svc = sharedRegistrar;
            if (svc == null) {
                svc = new RegistrarClient(context);
                sharedRegistrar = svc;
            }
        }
        Task task;
        if (foreground) {
            if (context.checkCallingOrSelfPermission(android.Manifest.permission.WAKE_LOCK) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                synchronized (WakeLocks.lock) {
                    WakeLocks.init(context);
                    // The extra is checked and set under `WakeLocks.lock`, so an intent passed in
                    // twice acquires the wake lock only once.
                    boolean wasNew = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!wasNew) {
                        WakeLocks.wakeLock.acquire();
                    }
                    task = svc.sendIntent(intent);
                    Task t = task;
                    t.addOnCompleteListener(new WakefulCompleteListener(intent, (byte) 8));
                }
            } else {
                // Without WAKE_LOCK permission the intent is sent with no wake lock.
                task = svc.sendIntent(intent);
            }
            return Tasks.forResult(-1);
        }
        task = svc.sendIntent(intent);
        // TaskContinuation kind 1 serves as the executor on which the continuation runs.
        return task.continueWith(
                new TaskContinuation((byte) 1),
                new ResultContinuation((byte) 16));
    }

    /**
     * Kind 27: every trim level empties the whole drawable cache.
     */
    @Override
    public void onTrimMemory(int v) {
        LinkedHashMap cache = (LinkedHashMap) secondary;
        cache.clear();
    }

    /**
     * Kind 27 cache keyed by resource id. A miss loads the drawable from the Context in `primary`,
     * and only BitmapDrawable results are cached and returned; any other drawable type yields null
     * and is loaded again on each call.
     */
    public BitmapDrawable getCachedDrawable(int id) {
        LinkedHashMap cache = (LinkedHashMap) secondary;
        BitmapDrawable cached = (BitmapDrawable) cache.get(id);
        if (cached == null) {
            Context ctx = (Context) primary;
            Drawable retrieved = ctx.getDrawable(id);
            Drawable drawable = retrieved;
            BitmapDrawable result = null;
            if (drawable instanceof BitmapDrawable) {
                result = (BitmapDrawable) drawable;
            }
            BitmapDrawable bmp = result;
            if (bmp != null) {
                cache.put(id, bmp);
                return bmp;
            }
            return null;
        }
        return cached;
    }

    /**
     * An empty selection is refused: an error dialog is shown and the selector is reset to the
     * sectors already stored. A non-empty selection replaces the stored direction set in place
     * with clear and addAll, so any other holder of that set sees the change.
     */
    public void applySectorSelection(Set selected) {
        selected.getClass();
        FragmentWindalertConfig fragment = (FragmentWindalertConfig) primary;
        if (selected.isEmpty()) {
            Context ctx = fragment.requireContext();
            ctx.getClass();
            fragment.showErrorDialog(ctx, R.string.wind_alert_config_select_sector_label);
            WindSectionSelector selector = (WindSectionSelector) secondary;
            WindFCAlertConfigContent current = fragment.windFCAlertConfigContent;
            if (current == null) {
                ArgumentChecks.throwUninitialized("windFCAlertConfigContent");
                throw null;
            }
            Set currentSectors = current.getDirections();
            selector.setSelectedSectors(currentSectors);
        } else {
            WindFCAlertConfigContent existing = fragment.windFCAlertConfigContent;
            if (existing == null) {
                ArgumentChecks.throwUninitialized("windFCAlertConfigContent");
                throw null;
            }
            existing.getDirections().clear();
            WindFCAlertConfigContent updated = fragment.windFCAlertConfigContent;
            if (updated == null) {
                ArgumentChecks.throwUninitialized("windFCAlertConfigContent");
                throw null;
            }
            Set items = updated.getDirections();
            items.addAll(selected);
        }
    }

    /**
     * BiFunction entry point: `primary` is the Spot and `secondary` the ForecastModel. It returns
     * a new result whose ForecastData also carries the timestamps that at least one matching wind
     * alert accepts. The input result comes back unchanged when there are no alerts, no forecast
     * data or the spot has no time zone.
     */
    @Override
    public Object apply(Object a, Object b) {
        ApiResult forecastResult = (ApiResult) a;
        List alertItems = (List) b;
        forecastResult.getClass();
        alertItems.getClass();

        Spot spotData = (Spot) primary;
        ForecastModel modelId = (ForecastModel) secondary;
        ForecastData forecastData = (ForecastData) ((ForecastData) forecastResult.getDataValue());

        if (!alertItems.isEmpty()) {
            if (forecastData != null && spotData.hasTimeZone()) {
                List forecasts = forecastData.getForecasts();
                String id = spotData.getSpotId();
                TimeZone timeZone = spotData.getTimeZone();
                id.getClass();
                modelId.getClass();
                // The Calendar uses the spot's time zone, so hour and weekday are local to the
                // spot; it is reused for every timestamp through setTimeInMillis.
                Calendar dateFormat = Calendar.getInstance(timeZone);
                dateFormat.getClass();

                // LinkedHashSet keeps timestamps in first-match order and stores a time only once
                // when several alerts accept it.
                LinkedHashSet matchedTs = new LinkedHashSet();

                Iterator forecastIter = forecasts.iterator();
                while (forecastIter.hasNext()) {
                    WeatherData fc = (WeatherData) forecastIter.next();
                    fc.getClass();
                    long ts = fc.getDateUTC();
                    Float avg = fc.getWindSpeed();
                    Float peak = fc.getGustsSpeed();
                    Integer dir = fc.getWindDirection();

                    Iterator alertIter = alertItems.iterator();
                    while (alertIter.hasNext()) {
                        AlertConfig alert = (AlertConfig) alertIter.next();
                        boolean criteriaMet;
                        Object optObj = alert.getAlertConfigContent();
                        // Only wind-forecast alerts for the same spot id and the identical model
                        // object are tested.
                        criteriaMet = optObj instanceof WindFCAlertConfigContent;
                        boolean spotMatches = ArgumentChecks.areEqual(alert.getSpotId(), id);
                        boolean modelMatches = alert.getSource() == modelId;
                        if (criteriaMet && spotMatches && modelMatches) {
                            WindFCAlertConfigContent wfAlert = (WindFCAlertConfigContent) optObj;
                            wfAlert.getClass();

                            // With gusts included, a match is an average inside [from, to]
                            // inclusive or, failing that, a gust inside it. For 12 to 20: average
                            // 10 with gust 15 matches, average 10 with gust 22 does not. Without
                            // gusts only the average counts, and a null average never matches.
                            boolean speedMatches = true;
                            if (wfAlert.getIncludeGusts()) {
                                if (avg != null
                                        && avg >= wfAlert.getWindspeedFrom()
                                        && avg <= wfAlert.getWindspeedTo()) {
                                    speedMatches = true;
                                } else if (peak == null
                                        || !(peak >= wfAlert.getWindspeedFrom())
                                        || !(peak <= wfAlert.getWindspeedTo())) {
                                    speedMatches = false;
                                }
                            } else {
                                speedMatches = avg != null
                                        && avg >= wfAlert.getWindspeedFrom()
                                        && avg <= wfAlert.getWindspeedTo();
                            }

                            if (speedMatches && dir != WeatherData.WIND_DIRECTION_UNKNOWN) {
                                // The first sector containing the direction decides; the loop
                                // breaks after it whether or not the schedule matched, so later
                                // sectors are not tried.
                                Iterator dirIter = wfAlert.getDirections().iterator();
                                while (dirIter.hasNext()) {
                                    IntercardinalDirection wdAlert = (IntercardinalDirection) dirIter.next();
                                    if (wdAlert.isInSector(dir)) {
                                        AlertConfigOptions startTimeSchedule = alert.getAlertConfigOptions();
                                        boolean startHoursMatch = false;
                                        dateFormat.setTimeInMillis(ts);
                                        int hourOfDay = dateFormat.get(Calendar.HOUR_OF_DAY);

                                        // Value 24 in includeHours means any hour; otherwise the
                                        // local hour 0 to 23 must be listed, so a forecast at
                                        // 14:30 needs 14 or 24.
                                        startHoursMatch = startTimeSchedule.getIncludeHours().contains(hourOfDay)
                                                || startTimeSchedule.getIncludeHours().contains(24);
                                        if (startHoursMatch) {
                                            AlertConfigOptions weekdaySchedule = alert.getAlertConfigOptions();
                                            boolean dayMatches = true;
                                            int java;

                                            // Value 7 in includeDays means every day and skips the
                                            // weekday test; otherwise, for example, a Wednesday
                                            // forecast needs 2 in the set.
                                            if (!weekdaySchedule.getIncludeDays().contains(7)) {
                                                dateFormat.setTimeInMillis(ts);
                                                // Monday-based day index, Sunday is 6
                                                switch (dateFormat.get(Calendar.DAY_OF_WEEK)) {
                                                    case Calendar.MONDAY:
                                                        java = 0;
                                                        break;
                                                    case Calendar.TUESDAY:
                                                        java = 1;
                                                        break;
                                                    case Calendar.WEDNESDAY:
                                                        java = 2;
                                                        break;
                                                    case Calendar.THURSDAY:
                                                        java = 3;
                                                        break;
                                                    case Calendar.FRIDAY:
                                                        java = 4;
                                                        break;
                                                    case Calendar.SATURDAY:
                                                        java = 5;
                                                        break;
                                                    default:
                                                        java = 6;
                                                        break;
                                                }
                                                dayMatches = weekdaySchedule.getIncludeDays().contains(java);
                                            }
                                            if (dayMatches) {
                                                matchedTs.add(ts);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // The forecast list is copied into a new ArrayList, and the original forecast
                // data's time data and the matched timestamps are wrapped with the outer result's
                // time data.
                ForecastData compacted = new ForecastData(forecastData.getApiTimeData(), new ArrayList(forecasts), matchedTs);
                return new ApiResult(forecastResult.getApiTimeData(), compacted, 4);
            }
        }
        return forecastResult;
    }

    /**
     * A state already registered for the key in `secondary` is reset first, then the key is
     * attached and the registry's handle is returned.
     */
    @Override
    public NodeHandle apply() {
        ViewStateRegistry host = (ViewStateRegistry) primary;
        ViewState s = findLayoutState();
        if (s != null) {
            host.resetState(s, false);
        }
        return host.attach(secondary);
    }

    /**
     * Returns true when there is no state, no style or a disposed style. Otherwise the style's
     * handle runs with the current snapshot made non-observable, so its reads are not reported to
     * the read observer. The previous snapshot and observer are restored in finally, even if
     * handle throws.
     */
    @Override
    public boolean canProceed(Holder locks) {
        ViewState state = findLayoutState();
        StyleController syntax = null;
        if (state != null) {
            syntax = state.style;
        }
        if (syntax != null && !syntax.isDisposed()) {
            Snapshot prev = Snapshot.Companion.getCurrentThreadSnapshot();
            Function1 snapC = null;
            if (prev != null) {
                snapC = prev.getReadObserver();
            }
            Snapshot orig = Snapshot.Companion.makeCurrentNonObservable(prev);
            boolean out = false;
            try {
                out = syntax.handle(locks);
            } finally {
                Snapshot.Companion.restoreNonObservable(prev, orig, snapC);
            }
            return out;
        }
        return true;
    }

    /**
     * Queries both providers on each call and builds a new ConfiguredLoader each time, with the
     * Context from `primary` and the MultiRoleHolder from `secondary`.
     */
    @Override
    public Object get() {
        javax.inject.Provider v = (javax.inject.Provider) secondary;
        Context context = (Context) ((javax.inject.Provider) primary).get();
        return new ConfiguredLoader(context, (MultiRoleHolder) v.get());
    }

    /**
     * Two-step lookup: the key in `secondary` gives a LayoutNode through nodeKeys, and that node
     * gives its ViewState through nodeStates; an unmapped key yields null. apply, canProceed,
     * isClear and cancel all start here.
     */
    public ViewState findLayoutState() {
        ViewStateRegistry r = (ViewStateRegistry) primary;
        LayoutNode owner = (LayoutNode) r.nodeKeys.get(secondary);
        if (owner == null) {
            return null;
        }
        ViewState state = (ViewState) r.nodeStates.get(owner);
        return state;
    }

    /**
     * True when there is no state, no style or a disposed style, matching the cases where
     * canProceed returns true without calling handle.
     */
    @Override
    public boolean isClear() {
        ViewState s = findLayoutState();
        if (s != null) {
            StyleController syntaxStyle = s.style;
            if (syntaxStyle != null) {
                return syntaxStyle.isDisposed();
            }
        }
        return true;
    }

    /**
     * Always returns exactly one announcement; `secondary` supplies the upgraded flag and
     * `primary` the downgraded flag, and upgraded wins the id choice. CLOSE is always present,
     * PLUS_UPDATE appears only when neither flag is set and RATE only when upgraded. With both
     * flags true the id is "announcement-vga-plus" and the buttons are CLOSE and RATE.
     */
    @Override
    public List buildAnnouncements() {
        // The flag sources' results are unboxed, so a null result throws NullPointerException.
        boolean wasUpgraded = (Boolean) ((FlagSource) ((PropertyHolder) secondary).source).invoke();
        boolean wasDowngraded = (Boolean) ((FlagSource) ((PropertyHolder) primary).source).invoke();
        ArrayList announcements = new ArrayList();

        String announcementId;

        if (wasUpgraded) {
            announcementId = "announcement-vga-plus";
        } else if (wasDowngraded) {
            announcementId = "announcement-changelog-vga";
        } else {
            announcementId = "announcement-vga-free";
        }

        boolean showUpdateButton = !wasUpgraded && !wasDowngraded;
        ArrayList actions = new ArrayList();
        actions.add(new AnnouncementButton("CLOSE", "#close", null, true));
        if (showUpdateButton) {
            actions.add(new AnnouncementButton("PLUS_UPDATE", "#plusupsell", null, false));
        }
        if (wasUpgraded) {
            actions.add(new AnnouncementButton("RATE", "#rateus", null, false));
        }

        LocalAnnouncement builder = new LocalAnnouncement("announcement-vga", announcementId, "3.38.*", true, actions);
        announcements.add(builder);
        return announcements;
    }

    /**
     * Kind 12 gate: while the AtomicBoolean in `secondary` is false, the counter in `primary` is
     * incremented and true returned. The check and increment run under the same monitor as
     * unblock2, so they cannot interleave with a decrement.
     */
    public boolean tryAcquire() {
        boolean result;

        synchronized (this) {
            if (!((AtomicBoolean) secondary).get()) {
                ((AtomicInteger) primary).incrementAndGet();
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Kind 13 holder from acquireFileLock: the lock is released before its channel is closed, and
     * IOException is logged at debug level rather than rethrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException ex) {
            io.sentry.android.core.SentryLogcatAdapter
                    .d("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * The registry entry for the key is disposed only when a state with a style exists; otherwise
     * nothing happens.
     */
    @Override
    public void cancel() {
        ViewState s = findLayoutState();
        StyleController syntax = null;
        if (s != null) {
            syntax = s.style;
        }
        if (syntax != null) {
            ((ViewStateRegistry) primary).dispose(secondary);
        }
    }

    /**
     * Uses the Context in `primary` and the TaskContinuation executor in `secondary`. A base64
     * payload in "gcm.rawData64" is first decoded into a byte array under "rawData" and the string
     * extra removed. On Android O or later with target SDK 26 or higher and the flag bit clear,
     * the intent goes through bindService; otherwise CallableTask runs on the executor and
     * ContinuationWithIntent follows.
     */
    public Task handleIntent(Intent input) {
        String rawData = input.getStringExtra("gcm.rawData64");
        if (rawData != null) {
            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
            // IllegalArgumentException before anything is dispatched.
            byte[] bytes = Base64.decode(rawData, 0);
            input.putExtra("rawData", bytes);
            input.removeExtra("gcm.rawData64");
        }

        Context context = (Context) primary;
        TaskContinuation executor = (TaskContinuation) secondary;
        boolean supportsOreo = com.google.android.gms.common.util.PlatformVersion.isAtLeastO();
        boolean reposting = context.getApplicationInfo().targetSdkVersion >= 26;
        boolean shouldUseBindService = supportsOreo && reposting;
        int flags = input.getFlags();
        // `requeue` is taken from bit 0x10000000 of the intent flags.
        boolean requeue = (flags & 0x10000000) != 0;
        Task emulated;
        if (shouldUseBindService && !requeue) {
            // This branch needs `requeue` to be false, so bindService always receives false here
            // and returns its continued send task.
            emulated = bindService(context, input, requeue);
        } else {
            emulated = Tasks.call(executor,
                    new CallableTask(context, input, (byte) 1));

            Task task = emulated;
            emulated = task.continueWithTask(executor,
                    new ContinuationWithIntent(context, input, requeue));
        }
        return emulated;
    }

    /**
     * `primary` and `secondary` stay null; fits kinds whose methods read neither field.
     */
    public ConfigurableHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Decrements the counter under the same monitor as tryAcquire and throws once it drops below
     * zero, leaving it at -1. One tryAcquire followed by two unblock2 calls makes the second call
     * throw.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) primary).decrementAndGet();
            if (((AtomicInteger) primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Guards the one-time creation of `sharedRegistrar` in bindService.
     */
    public static final Object instanceLock = new Object();
    /**
     * Set on the first bindService call and reused by all later calls, keeping the context passed
     * on that first call.
     */
    public static RegistrarClient sharedRegistrar;

    /**
     * Kind 27 gets an empty drawable cache map in `secondary`; any other kind gets the
     * TaskContinuation kind-1 executor that handleIntent uses.
     */
    public ConfigurableHolder(Context ctx, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                this.primary = ctx;
                this.secondary = new LinkedHashMap();
                return;
            default:
                this.primary = ctx;
                this.secondary = new TaskContinuation((byte) 1);
                return;
        }
    }

    /**
     * Kind 4 with `primary` left null.
     */
    public ConfigurableHolder(StateHolder p) {
        this.kind = 4;
        this.secondary = p;
    }

    /**
     * Kind 12 gate starts with count 0 and the flag false; `arg1` is not stored.
     */
    public ConfigurableHolder(Object arg1) {
        kind = 12;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 25 for buildAnnouncements: `first` goes to `primary` and is read as the downgraded
     * flag, `second` goes to `secondary` and is read as the upgraded flag.
     */
    public ConfigurableHolder(Object recorderConfig, PropertyHolder first, PropertyHolder second, Object policy) {
        this.kind = 25;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 17 from an Animator: it is wrapped in a new AnimatorSet in `secondary` with `primary`
     * null, the reverse of the Animation constructor, so the non-null field tells which form is
     * held.
     */
    public ConfigurableHolder(Animator animator) {
        this.kind = 17;
        this.primary = null;
        AnimatorSet set = new AnimatorSet();
        this.secondary = set;
        set.play(animator);
    }

    public ConfigurableHolder(Animation animation) {
        this.kind = 17;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 22 gradient: colours in `primary` and stop positions in `secondary` always have equal
     * length; two colours sit at 0 and 1.
     */
    public ConfigurableHolder(int startColor, int endColor) {
        this.kind = 22;
        this.primary = new int[] {startColor, endColor};
        this.secondary = new float[] {0f, 1f};
    }

    /**
     * Three colours sit at 0, 0.5 and 1, so the centre colour lies at the midpoint.
     */
    public ConfigurableHolder(int startColor, int centerColor, int endColor) {
        this.kind = 22;
        this.primary = new int[] {startColor, centerColor, endColor};
        this.secondary = new float[] {0f, 0.5f, 1f};
    }

    /**
     * Arrays are sized by `colors`, so `positions` needs at least as many entries or get throws
     * IndexOutOfBoundsException, and a null element fails on unboxing. Colours [c1, c2] with
     * positions [0.2, 0.8] give stops 0.2 and 0.8.
     */
    public ConfigurableHolder(ArrayList colors, ArrayList positions) {
        this.kind = 22;
        int count = colors.size();
        this.primary = new int[count];
        this.secondary = new float[count];
        for (int i = 0; i < count; i++) {
            int c = (Integer) colors.get(i);
            float p = (Float) positions.get(i);
            ((int[]) primary)[i] = c;
            ((float[]) secondary)[i] = p;
        }
    }
}
