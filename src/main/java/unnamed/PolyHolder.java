/*
 * Holds three untyped slots (first, second, third) plus a tag byte, and each constructor fills the
 * slots for one role that the other methods then read back by casting. Tag-switched methods (the
 * tag-only constructor, accept, get and toString) pick their branch from the tag, while role
 * methods such as add, checkLicense, schedule, measure or dispatch assume the slots were filled by
 * their matching constructor, and a mismatch fails with a ClassCastException. The roles cover a
 * lazily built consent singleton, three layout-node sets, cached-then-remote current conditions, a
 * delayed Single observer, a licensing check and an upload job scheduler. They also cover
 * lifecycle event dispatch, menu-provider removal, draw-scope accessors and a field-listing
 * toString.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Optional;
import com.galtevia.data.ValidationResult;
import com.galtevia.forecast.FragmentSpotForecastList;
import com.galtevia.forecast.ForecastListAdapter;

import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import timber.log.Timber;

/**
 * The class implements five unrelated interfaces, and only the methods that belong to an
 * instance's tag are meaningful; calling another interface method casts the slots to the wrong
 * types.
 */
public class PolyHolder implements javax.inject.Provider, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer, dagger.Lazy, SingleObserver {
    /**
     * Written only by getInstance, under the class lock, and never reset in this class, so after
     * the first call every caller gets the same object.
     */
    public static PolyHolder instance;
    // Salt for the license response obfuscator.
    public static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Fixed for the object's lifetime; every switch on it reads the value passed or hard-coded by
     * the constructor that built the object.
     */
    public final byte tag;
    /**
     * The meaning of first, second and third depends entirely on the tag; readers cast them
     * without checks, so each role's methods trust the constructor that set them.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Only tags 8, 19, 20 and 28 get dedicated setup here; any other tag leaves first and second
     * null and puts an IgnoredLambda in third. Tag 8 builds the three sets used by add, isPending
     * and hasPendingNodes.
     */
    public PolyHolder(byte tag) {
        this.tag = tag;
        switch (tag) {
            case 8:
                first = new ml6((byte) 10);
                second = new ml6((byte) 10);
                third = new ml6((byte) 10);
                return;
            case 19:
                {
                    // second keeps the raw source so setValue can emit into it, and third is the
                    // view handed to readers: distinctUntilChanged drops a value equal to the
                    // previous one, and hide() keeps subscribers from casting back to the source.
                    io.reactivex.rxjava3.core.Observable source = new StateObservable(null);
                    second = source;
                    io.reactivex.rxjava3.core.Observable mapped = source.distinctUntilChanged();
                    third = mapped.hide();
                    return;
                }
            case 20:
                {
                    long[] table = as3.a;
                    first = new yo2();
                    return;
                }
            case 28:
                first = new WeakHashMap<>();
                second = new WeakHashMap<>();
                third = new WeakHashMap<>();
                return;
            default:
                third = new IgnoredLambda();
                return;
        }
    }

    /**
     * The required views are checked in a fixed order: dismiss button, explosion include, its
     * background and foreground images, then the success text. missingId is advanced before each
     * lookup, so the one report and the null return name the first view that is absent. On success
     * the result is a tag-11 holder with the root, the button and the explosion binding.
     */
    public static PolyHolder inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_checkout_success, group, false);
        int missingId = R.id.button_dismiss_checkout_success;
        Button button = (Button) view.findViewById(R.id.button_dismiss_checkout_success);
        if (button != null) {
            missingId = R.id.include_checkout_success_explosion;
            View explosionView = view.findViewById(R.id.include_checkout_success_explosion);
            if (explosionView != null) {
                int explosionMissingId = R.id.imageview_success_explosion_bg_purchase_confirm;
                ImageView background = (ImageView) explosionView.findViewById(R.id.imageview_success_explosion_bg_purchase_confirm);
                if (background == null) {
                    ErrorReporter.nullValue("Missing required view with ID: ".concat(explosionView.getResources().getResourceName(explosionMissingId)));
                    return null;
                }
                explosionMissingId = R.id.imageview_success_explosion_fg_purchase_confirm;
                ImageView foreground = (ImageView) explosionView.findViewById(R.id.imageview_success_explosion_fg_purchase_confirm);
                if (foreground == null) {
                    ErrorReporter.nullValue("Missing required view with ID: ".concat(explosionView.getResources().getResourceName(explosionMissingId)));
                    return null;
                }
                ConstraintLayout explosionRoot = (ConstraintLayout) explosionView;
                CheckoutExplosionBinding explosionBinding = new CheckoutExplosionBinding(background, foreground);
                if ((TextView) view.findViewById(R.id.textview_checkout_success) != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    return new PolyHolder(root, button, explosionBinding, (byte) 11);
                }
                // Reached only when everything but the text view was found, so the report below
                // names the text view.
                missingId = R.id.textview_checkout_success;
            }
        }
        ErrorReporter.nullValue("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The whole method holds the class lock, so concurrent first calls build exactly one instance.
     * The first call initialises hf6 with the application context, takes w69 and vt6 from ls9.B,
     * builds the holder and then primes its consent listener and optional key watchers before
     * publishing the result.
     */
    public static synchronized PolyHolder getInstance(Context context) {
        PolyHolder existing = instance;
        if (existing != null) {
            return existing;
        }
        Context applicationContext = context.getApplicationContext();
        hf6.a(applicationContext);
        ls9 services = ls9.B;
        w69 w69Var = services.h.g();
        w69Var.k(applicationContext);
        applicationContext.getClass();
        vt6 vt6Var = services.x;
        instance = new PolyHolder(applicationContext, w69Var, vt6Var);
        // Reads the lazily built value from the m59 stored in first by the tag-0 constructor.
        lt6 consentListener = (lt6) ((m59) instance.first).zzb();
        SharedPreferences preferences = consentListener.b;
        preferences.registerOnSharedPreferenceChangeListener(consentListener);
        // Calling the listener by hand makes it read the preferences once now; registration alone
        // only reports later changes. Flag j1 then picks which second key is replayed.
        consentListener.onSharedPreferenceChanged(preferences, "gad_has_consent_for_cookies");
        ef6 tcStringFlag = hf6.j1;
        f76 flags = f76.e;
        if ((Boolean) flags.c.a(tcStringFlag)) {
            consentListener.onSharedPreferenceChanged(preferences, "IABTCF_TCString");
        } else {
            consentListener.onSharedPreferenceChanged(preferences, "IABTCF_PurposeConsents");
        }
        xt6 xt6Var = (xt6) ((m59) instance.third).zzb();
        ef6 enabledFlag = hf6.d1;
        if ((Boolean) flags.c.a(enabledFlag)) {
            ef6 keysFlag = hf6.e1;
            // The key list comes from the string value of flag e1, parsed by bq9.P; xt6Var.a runs
            // once per key before the watcher built from the same map is added.
            HashMap map = bq9.P((String) flags.c.a(keysFlag));
            for (String key : (Set<String>) map.keySet()) {
                xt6Var.a(key);
            }
            wt6 wt6Var = new wt6(xt6Var, map);
            // The add to xt6Var.b is made while holding xt6Var's monitor.
            synchronized (xt6Var) {
                xt6Var.b.add(wt6Var);
            }
        }
        return instance;
    }

    /**
     * Ordinal 0 adds to the first and third sets, 1 to the second and third. Ordinals 2 and 3 add
     * to the third set when node.getLookaheadRoot$ui_release() is non-null, otherwise to the first or second set respectively.
     * Any other ordinal is reported through ErrorReporter.p().
     */
    public void add(LayoutNode node, gx1 kind) {
        // Worked example: ordinal 2 with a node whose lookahead root is null lands only in the
        // first set, so hasPendingNodes then returns true while isPending returns false for that
        // node.
        ml6 firstSet = (ml6) this.first;
        ml6 secondSet = (ml6) this.second;
        ml6 thirdSet = (ml6) this.third;
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (node.getLookaheadRoot$ui_release() != null) {
                            thirdSet.k(node);
                            return;
                        }
                        secondSet.k(node);
                        return;
                    }
                    ErrorReporter.p();
                    return;
                }
                if (node.getLookaheadRoot$ui_release() != null) {
                    thirdSet.k(node);
                    return;
                }
                firstSet.k(node);
                return;
            }
            secondSet.k(node);
            thirdSet.k(node);
            return;
        }
        firstSet.k(node);
        thirdSet.k(node);
    }

    @Override
    public void accept(Object input) {
        // Each branch starts by calling getClass on the input or its parts, which throws a
        // NullPointerException on null before any state is touched; a value of the wrong type
        // fails with a ClassCastException.
        switch (this.tag) {
            case 10:
                {
                    ((Integer) input).getClass();
                    // The Integer input is only null-checked. The Long held in second is
                    // JSON-encoded with the cache's own Json instance and written under the key
                    // held in third.
                    CacheStore cache = (CacheStore) first;
                    kotlinx.serialization.json.Json json = cache.getJson();
                    Long value = (Long) second;
                    String encoded = json.encodeToString(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE), value);
                    cache.putString((String) third, encoded);
                    return;
                }
            case 12:
                {
                    ((Boolean) input).getClass();
                    // A null first makes the whole branch a no-op; otherwise ads are inserted from
                    // position 0 into the adapter's current list, together with the stored
                    // forecast.
                    AdsSetup adsSetup = (AdsSetup) first;
                    if (adsSetup != null) {
                        ForecastListAdapter adapter = ((FragmentSpotForecastList) second).forecastListAdapter;
                        // The adapter must be initialized by now. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called with
                        // the field name and a NullPointerException follows.
                        if (adapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("forecastListAdapter");
                            throw null;
                        }
                        java.util.List currentItems = adapter.getDiffer().getCurrentList();
                        ForecastData forecastData = (ForecastData) third;
                        currentItems.getClass();
                        adsSetup.insertAds(0, currentItems, forecastData);
                    }
                    return;
                }
            case 14:
                {
                    // Nothing happens unless the input is true and the display's MarkerGrantFlag
                    // has a false; a false input is ignored without touching the display.
                    Boolean granted = (Boolean) input;
                    granted.getClass();
                    if (granted) {
                        MapMarkerDisplay display = (MapMarkerDisplay) first;
                        if (!((MarkerGrantFlag) display.value).a) {
                            MarkerLayerActions.showGranted(third, second, display);
                        }
                    }
                    return;
                }
            case 15:
                {
                    // The pair must hold a non-null Boolean and a non-null value. The value is
                    // applied only when the Boolean is true and the display's MarkerValueFlag has
                    // a false.
                    kotlin.Pair pair = (kotlin.Pair) input;
                    pair.getClass();
                    Object flag = pair.getFirst();
                    flag.getClass();
                    boolean enabled = (Boolean) flag;
                    Object value = pair.getSecond();
                    value.getClass();
                    if (enabled) {
                        MapMarkerDisplay display = (MapMarkerDisplay) first;
                        if (!((MarkerValueFlag) display.value).a) {
                            MarkerLayerActions.applyValue(display, (Function1) second, third, value);
                        }
                    }
                    return;
                }
            case 25:
                {
                    ((Integer) input).getClass();
                    // Same write path as tag 10, but the stored ValidationResult is encoded with
                    // its own serializer.
                    CacheStore cache = (CacheStore) first;
                    kotlinx.serialization.json.Json json = cache.getJson();
                    ValidationResult validationResult = (ValidationResult) second;
                    String encoded = json.encodeToString(ValidationResult.Companion.serializer(), validationResult);
                    cache.putString((String) third, encoded);
                    return;
                }
            default:
                {
                    ((Unit) input).getClass();
                    // The event is logged only when the button is not selected, and
                    // animationPlaying gets the opposite of the selection, so an unselected button
                    // yields true and a selected one false.
                    ImageButton animationButton = (ImageButton) first;
                    if (!animationButton.isSelected()) {
                        ((AnalyticsTracker) second).logEvent("map_animation");
                    }
                    ((MapOverlayViewModel) third).animationPlaying.setValue(!animationButton.isSelected());
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        // Slots come from the constructor as repository in first, cache key in second and request
        // in third. The Optional itself must be non-null, but its value may be null, which selects
        // the remote-only path.
        Optional optional = (Optional) value;
        ReportSource request = (ReportSource) third;
        String key = (String) second;
        CachedConditionsSource repository = (CachedConditionsSource) first;
        CurrentConditionsSource api = repository.api;
        optional.getClass();
        CurrentConditions conditions = (CurrentConditions) optional.getValue();
        io.reactivex.rxjava3.functions.Action emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.rxjava3.functions.Consumer emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
        // Expired cached conditions are emitted first and then followed by the remote result,
        // whose values pass through the side-effect callback. When they have not expired,
        // only the cached value is emitted. With nothing cached, only the remote source is used.
        if (conditions != null) {
            if (conditions.isExpired()) {
                io.reactivex.rxjava3.core.Observable remote = api.getCurrentConditions(key, request).toObservable();
                remote.getClass();
                // Every remote result is passed to repository.store under the same key before it
                // reaches the subscriber.
                io.reactivex.rxjava3.core.Observable withSideEffect = remote.doOnNext(result -> repository.store(key, result));
                ApiResult.Companion companion = ApiResult.Companion;
                com.galtevia.data.ApiTimeData timeData = conditions.getApiTimeData();
                companion.getClass();
                // concat subscribes to the remote stream only after the single cached item
                // completes, so the cached value always comes first, even if the remote call fails
                // afterwards.
                return io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(companion.success(timeData, conditions)), withSideEffect);
            }
            ApiResult.Companion companion = ApiResult.Companion;
            com.galtevia.data.ApiTimeData timeData = conditions.getApiTimeData();
            companion.getClass();
            return io.reactivex.rxjava3.core.Observable.just(companion.success(timeData, conditions));
        }
        io.reactivex.rxjava3.core.Observable remote = api.getCurrentConditions(key, request).toObservable();
        remote.getClass();
        return remote.doOnNext(result -> repository.store(key, result));
    }

    public void addEntry(kotlin.reflect.KClass clazz, Function1 first, Function1 second, kotlin.jvm.functions.Function3 a70Var) {
        // Requires the tag-9 constructor, whose second slot is a LinkedHashMap, so entries keep
        // insertion order. A duplicate class throws IllegalArgumentException and leaves the
        // existing entry untouched.
        Map entries = (LinkedHashMap) this.second;
        if (!entries.containsKey(clazz)) {
            entries.put(clazz, new EntryClassProvider(clazz, first, second, a70Var));
            return;
        }
        throw new IllegalArgumentException("An `entry` with the same `clazz` has already been added: " + clazz.getSimpleName() + ".");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The upstream disposable is placed in the shared SequentialDisposable; replace swaps
        // without disposing the previous value, so disposing the container cancels the upstream
        // before a result arrives and the scheduled delivery after it.
        DisposableHelper.replace((SequentialDisposable) first, disposable);
    }

    public void checkLicense() {
        // The last-check time defaults to 0, so with no stored value the elapsed time is the full
        // current epoch time and the weekly test passes.
        long sinceLastCheck = System.currentTimeMillis() - AppPreferences.of((GalteviaBaseActivity) third).getLong("preference_key_last_license_check", 0L);
        // A check runs until one has finished in this process, then once a week.
        boolean z = LicenseCheckTiming.instance.endMillis == 0L || sinceLastCheck > 604800000L;
        boolean debugBuild = GalteviaApplication.isDebugBuild;
        if (z) {
            // startMillis is stamped and endMillis cleared before the request, so until something
            // sets endMillis again, later calls see 0 and start another check.
            LicenseCheckTiming outputBuffer = LicenseCheckTiming.instance;
            outputBuffer.startMillis = System.currentTimeMillis();
            outputBuffer.endMillis = 0L;
            i62 b = (i62) second;
            TaggedHolder4 callback = (TaggedHolder4) first;
            // All licensing state on the i62 object is used under its monitor, as stopLicenseCheck
            // also does.
            synchronized (b) {
                if (b.b.a()) {
                    Log.i("LicenseChecker", "Using cached license response");
                    callback.onLicenseAllowed();
                } else {
                    // Each request gets a fresh random int from i62.I along with b.c and b.d. It
                    // is queued when the service is already bound (followed by b.c()) or once
                    // binding succeeds; a failed bind hands it to b.b instead.
                    j62 j62Var = new j62(b.b, null, callback, i62.I.nextInt(), b.c, b.d);
                    if (b.g == null) {
                        Log.i("LicenseChecker", "Binding to licensing service.");
                        try {
                            // The bind flag 1 is Context.BIND_AUTO_CREATE. The intent action and
                            // package come from Base64 constants decoded as UTF-8.
                            if (b.a.bindService(new Intent(new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=", Base64.DEFAULT), StandardCharsets.UTF_8)).setPackage(new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZw==", Base64.DEFAULT), StandardCharsets.UTF_8)), b, 1)) {
                                b.f.offer(j62Var);
                            } else {
                                io.sentry.android.core.SentryLogcatAdapter.e("LicenseChecker", "Could not bind to service.");
                                b.b(j62Var);
                            }
                        } catch (SecurityException unused) {
                            Timber.e("Licensing service error: %d", 6);
                            callback.onLicenseError(2055);
                        } catch (RuntimeException e) {
                            io.sentry.android.core.SentryLogcatAdapter.e("LicenseChecker", Log.getStackTraceString(e));
                        }
                    } else {
                        b.f.offer(j62Var);
                        b.c();
                    }
                }
            }
        }
    }

    /**
     * True only when node.getLookaheadRoot$ui_release() is non-null and the node is in the first or second set; the third set
     * is not consulted.
     */
    public boolean isPending(LayoutNode node) {
        boolean detached = node.getLookaheadRoot$ui_release() == null;
        boolean contained = ((y44) ((ml6) first).b).contains(node) || ((y44) ((ml6) second).b).contains(node);
        return !detached && contained;
    }

    /**
     * These draw accessors and the matching setters need the tag-7 constructor; each reads or
     * writes a field of the mz held in third, so changes are seen by anything else sharing that
     * object.
     */
    public kz getCanvas() {
        return ((mz) third).a.c;
    }

    public dn0 getDensity() {
        return ((mz) third).a.a;
    }

    @Override
    public Object get() {
        // Every branch builds a new object on each call; nothing is cached in this holder.
        // Branches that null-check their dependencies throw before constructing anything.
        switch (tag) {
            case 5:
                {
                    Object module = first;
                    Context context = (Context) ((javax.inject.Provider) second).get();
                    Object crValue = ((javax.inject.Provider) third).get();
                    module.getClass();
                    context.getClass();
                    crValue.getClass();
                    File cacheDir = context.getCacheDir();
                    // The app's JSON cache is CacheStore, kept in memory (no "apiCache" directory).
                    return new CacheStore();
                }
            case 21:
                {
                    Context context = (Context) ((dagger.Lazy) first).get();
                    TransportEventStore eventStore = (TransportEventStore) ((dagger.Lazy) second).get();
                    xn schedulerConfig = (xn) ((javax.inject.Provider) third).get();
                    // The tag-13 holder stores context, event store and config in first, second
                    // and third, which is the layout schedule reads.
                    return new PolyHolder(context, eventStore, schedulerConfig, (byte) 13);
                }
            case 27:
                {
                    go0 labels = new go0((byte) 21);
                    MultiRoleHelper helper = new MultiRoleHelper((byte) 19);
                    MarkerMenuSource source = (MarkerMenuSource) ((javax.inject.Provider) first).get();
                    MapMenuBinding menuBinding = (MapMenuBinding) ((javax.inject.Provider) second).get();
                    MapMarkerDisplay markerDisplay = (MapMarkerDisplay) ((javax.inject.Provider) third).get();
                    return new MapMenuMarkerPresenter(labels, helper, source, menuBinding, markerDisplay);
                }
            default:
                {
                    Object recalculateHandlerCache = first;
                    AlertConfigService alertService = (AlertConfigService) ((javax.inject.Provider) second).get();
                    AlertRecalculationSource store = (AlertRecalculationSource) ((javax.inject.Provider) third).get();
                    recalculateHandlerCache.getClass();
                    alertService.getClass();
                    store.getClass();
                    // Only the f field of the resolved store is passed on; the rest of the store
                    // is just null-checked.
                    return new AlertRecalculationHandler(alertService, store.f);
                }
        }
    }

    public i22 getLayoutDirection() {
        return ((mz) third).a.b;
    }

    public long getSize() {
        return ((mz) third).a.d;
    }

    /**
     * False only when all three sets from the tag-8 constructor are empty.
     */
    public boolean hasPendingNodes() {
        return !(((y44) ((ml6) first).b).isEmpty() && ((y44) ((ml6) third).b).isEmpty() && ((y44) ((ml6) second).b).isEmpty());
    }

    /**
     * The single rr in second is reused by every call, so its fields are overwritten each time and
     * must be read before the next measure. Behaviours come from widget.o0 and sizes from o() and
     * i().
     */
    public boolean measure(int strategy, jb0 measurer, cc0 widget) {
        rr measure = (rr) second;
        int[] behaviours = widget.o0;
        int[] matchConstraints = widget.t;
        measure.a = behaviours[0];
        measure.b = behaviours[1];
        measure.c = widget.o();
        measure.d = widget.i();
        measure.i = false;
        measure.j = strategy;
        boolean horizontalMatch = measure.a == 3;
        boolean verticalMatch = measure.b == 3;
        boolean horizontalRatio = horizontalMatch && widget.V > 0.0F;
        boolean verticalRatio = verticalMatch && widget.V > 0.0F;
        // A behaviour of 3 together with a positive V and a matching value of 4 is downgraded to 1
        // before measuring. Example: o0 = {3, 2}, V = 1.5 and t[0] = 4 give a = 1 and b = 2.
        if (horizontalRatio && matchConstraints[0] == 4) {
            measure.a = 1;
        }
        if (verticalRatio && matchConstraints[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        widget.K(measure.e);
        widget.H(measure.f);
        widget.E = measure.h;
        widget.Z = measure.g;
        widget.E = widget.Z > 0;
        // j is set back to 0 after the measurer has run; the return value is whatever i the
        // measurer left, having been cleared to false above.
        measure.j = 0;
        return measure.i;
    }

    /**
     * Unbinding is attempted only while g is set, and an already-unbound service is just logged.
     * The looper behind i62Var.i is quit in every case, so that handler processes no further
     * messages.
     */
    public void stopLicenseCheck() {
        i62 i62Var = (i62) second;
        synchronized (i62Var) {
            if (i62Var.g != null) {
                try {
                    i62Var.a.unbindService(i62Var);
                } catch (IllegalArgumentException unused) {
                    io.sentry.android.core.SentryLogcatAdapter.e("LicenseChecker", "Unable to unbind from licensing service (already unbound)");
                }
                i62Var.g = null;
            }
            i62Var.i.getLooper().quit();
        }
    }

    /**
     * Needs the tag-22 constructor. The task from the previous dispatch, if any, is run directly
     * first, so the earlier event reaches the registry before the new one even when the main
     * thread has not yet processed it. The new task is then posted ahead of everything else in the
     * main queue.
     */
    public void dispatch(Lifecycle.Event message) {
        fy3 pending = (fy3) third;
        if (pending != null) {
            pending.run();
        }
        fy3 task = new fy3((LifecycleRegistry) first, message);
        third = task;
        ((Handler) second).postAtFrontOfQueue(task);
    }

    /**
     * Needs the tag-17 constructor. The lifecycle observer is removed only when the provider had
     * one registered in third, and its reference is cleared. The onInvalidate runnable in first
     * runs on every call, even when the provider was not present.
     */
    public void removeProvider(androidx.core.view.MenuProvider provider) {
        ((CopyOnWriteArrayList) second).remove(provider);
        xj2 lifecycleEntry = (xj2) ((HashMap) third).remove(provider);
        if (lifecycleEntry != null) {
            lifecycleEntry.a.removeObserver(lifecycleEntry.b);
            lifecycleEntry.b = null;
        }
        ((Runnable) first).run();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are delivered with no delay, while success below waits the delay. Both
        // go through DisposableHelper.replace on the shared disposable.
        DisposableHelper.replace((SequentialDisposable) first, ((io.reactivex.rxjava3.core.Scheduler) ((kotlin.Pair) third).getFirst()).scheduleDirect((Runnable) () -> ((SingleObserver) second).onError(e), 0L, TimeUnit.MILLISECONDS));
    }

    @Override
    public void onSuccess(Object value) {
        // Example: with Pair(scheduler, 500L) in third, the downstream onSuccess runs on that
        // scheduler 500 ms later; the boxed delay must be non-null, or unboxing throws.
        SequentialDisposable disposable = (SequentialDisposable) first;
        kotlin.Pair delay = (kotlin.Pair) third;
        DisposableHelper.replace(disposable, ((io.reactivex.rxjava3.core.Scheduler) delay.getFirst()).scheduleDirect((Runnable) () -> ((SingleObserver) second).onSuccess(value), (Long) delay.getSecond(), TimeUnit.MILLISECONDS));
    }

    /**
     * Needs the tag-13 holder built by get case 21. The job id is an Adler32 over the package
     * name, backend name, priority number and optional extras, so the same transport context
     * always maps to the same id. The 32-bit value is cast to int, so 0xFFFFFFFF becomes -1.
     */
    public void schedule(bo transportContext, int attemptNumber, boolean force) {
        TransportEventStore eventStore = (TransportEventStore) second;
        Context context = (Context) first;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.a;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        hd3 priority = transportContext.c;
        checksum.update(buffer.putInt(jd3.a(priority)).array());
        byte[] extras = transportContext.b;
        if (extras != null) {
            checksum.update(extras);
        }
        int jobId = (int) checksum.getValue();
        // Without force, the scan stops at the first pending job with this id: an attempt number
        // at least as high returns early, and a lower one falls through and schedules again under
        // the same id, which replaces that job.
        if (!force) {
            for (JobInfo info : jobScheduler.getAllPendingJobs()) {
                int attempt = info.getExtras().getInt("attemptNumber");
                if (info.getId() == jobId) {
                    if (attempt >= attemptNumber) {
                        com.google.android.datatransport.runtime.logging.Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    break;
                }
            }
        }
        Cursor cursor = eventStore.j()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(jd3.a(priority))});
        Long nextRequestMs;
        try {
            // A missing row yields 0; the cursor is closed in finally even if reading throws.
            nextRequestMs = cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
        }
        long nextRequest = nextRequestMs;
        // The pending-events check through eventStore.n runs only when force is true; otherwise
        // the value is false without touching the store.
        boolean hasPendingEvents = force && (Boolean) eventStore.n(new mp3(eventStore, transportContext, (byte) 0));
        xn config = (xn) third;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        hd3 jobPriority = transportContext.c;
        builder.setMinimumLatency(config.a(jobPriority, nextRequest, attemptNumber, hasPendingEvents));
        Set flags = ((yn) config.b.get(jobPriority)).c;
        // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY; the flags
        // set for this priority in config.b decide which one applies and whether charging or idle
        // is also required.
        if (flags.contains(us3.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(us3.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(us3.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The bundle carries the same fields that fed the job id. Extras travel as a Base64 string
        // because a PersistableBundle cannot hold a byte array.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", jd3.a(priority));
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(bundle);
        // config.a is called a second time with the same arguments, only so the delay can be
        // logged.
        Object[] args = {transportContext, jobId, ((xn) third).a(transportContext.c, nextRequest, attemptNumber, hasPendingEvents), nextRequestMs, attemptNumber};
        String logTag = "TRuntime.JobInfoScheduler";
        // Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    args));
        }
        jobScheduler.schedule(builder.build());
    }

    public void setCanvas(kz canvas) {
        ((mz) third).a.c = canvas;
    }

    public void setDensity(dn0 density) {
        ((mz) third).a.a = density;
    }

    public void setLayoutDirection(i22 layoutDirection) {
        ((mz) third).a.b = layoutDirection;
    }

    public void setSize(long size) {
        ((mz) third).a.d = size;
    }

    @Override
    public String toString() {
        switch (tag) {
            case 18:
                {
                    // Needs the tag-18 constructor. The result reads className{name=value, ...},
                    // and a node with no name shows its value alone. Example: "Foo" with nodes (a,
                    // "1") then (null, "2") gives Foo{a=1, 2}.
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) first);
                    builder.append('{');
                    MultiRoleHolder holder = (MultiRoleHolder) ((MultiRoleHolder) second).tertiary;
                    String separator = "";
                    while (holder != null) {
                        String value = (String) holder.secondary;
                        builder.append(separator);
                        String name = (String) holder.primary;
                        if (name != null) {
                            builder.append(name);
                            builder.append('=');
                        }
                        if (value != null && value.getClass().isArray()) {
                            // An array is wrapped in a one-element array so deepToString prints
                            // its contents; the outer brackets are then cut off.
                            String arrayString = Arrays.deepToString(new Object[]{value});
                            builder.append(arrayString, 1, arrayString.length() - 1);
                        } else {
                            builder.append((Object) value);
                        }
                        holder = (MultiRoleHolder) holder.tertiary;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Needs the tag-19 constructor, whose second slot is the StateObservable.
     */
    public void setValue(Object value) {
        // Rejects null before anything is stored, so first and the StateObservable never disagree.
        value.getClass();
        this.first = value;
        ((StateObservable) second).emit(value);
    }

    /**
     * The minimum sizes in a0 and b0 are zeroed while K and H apply the new width and height, then
     * put back with negative values clamped to 0. Example: a0 = -5 and b0 = 40 return as 0 and 40.
     * Afterwards the root in third gets the optimization level and Q() is called.
     */
    public void applyDimensions(dc0 container, int optimizationLevel, int width, int height) {
        container.getClass();
        int minWidth = container.a0;
        int minHeight = container.b0;
        container.a0 = 0;
        container.b0 = 0;
        container.K(width);
        container.H(height);
        if (minWidth < 0) {
            container.a0 = 0;
        } else {
            container.a0 = minWidth;
        }
        if (minHeight < 0) {
            container.b0 = 0;
        } else {
            container.b0 = minHeight;
        }
        dc0 root = (dc0) third;
        root.s0 = optimizationLevel;
        root.Q();
    }

    /**
     * Refills the reusable list in first from scratch with each child whose o0 has behaviour 3 on
     * either axis; r0.b is set to true even when no child matches.
     */
    public void collectMatchConstraintWidgets(dc0 container) {
        ArrayList widgets = (ArrayList) first;
        widgets.clear();
        int size = container.p0.size();
        for (int i = 0; i < size; i++) {
            cc0 widget = (cc0) container.p0.get(i);
            int[] behaviours = widget.o0;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget);
            }
        }
        container.r0.b = true;
    }

    /**
     * Used directly by inflate (tag 11) and by get case 21 (tag 13), so the slot order there must
     * match what that tag's methods read.
     */
    public PolyHolder(Object first, Object second, Object third, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Neither byte array is stored; third always starts at BigInteger.ZERO.
     */
    public PolyHolder(byte[] bytes, byte[] otherBytes, BigInteger second, Object first) {
        tag = 2;
        third = BigInteger.ZERO;
        this.second = second;
        this.first = first;
    }

    /**
     * Leaves third null.
     */
    public PolyHolder(Context applicationContext, String savedDeviceToken) {
        tag = 23;
        first = applicationContext;
        second = savedDeviceToken;
    }

    /**
     * Feeds dispatch: first is a registry owned by the service and second is a handler on the main
     * looper, so dispatched tasks run on the main thread.
     */
    public PolyHolder(SystemForegroundService systemForegroundService) {
        tag = 22;
        first = new LifecycleRegistry(systemForegroundService);
        second = new Handler(Looper.getMainLooper());
    }

    /**
     * first and third hold m59 wrappers whose zzb() getInstance calls. The built second wrapper is
     * shared with the pt6 that feeds third, so both use the same ot6 result.
     */
    public PolyHolder(Context context, w69 w69Var, vt6 vt6Var) {
        tag = 0;
        o59 a = o59.a(context);
        o59 a2 = o59.a(w69Var);
        first = m59.a(new mt6(a, a2, (byte) 0));
        o59 a4 = o59.a(hk0.a);
        o59 a5 = o59.a(vt6Var);
        m59 a6 = m59.a(new ot6(a4, a2, a5, (byte) 0));
        second = a6;
        pt6 pt6Var = new pt6(a4, a6);
        third = m59.a(new yt6(a, pt6Var, (byte) 0));
    }

    /**
     * Feeds checkLicense and stopLicenseCheck: the callback is in first, the licensing i62 in
     * second and the activity in third. SALT, the package name and the android_id string are
     * passed into ne2.
     */
    public PolyHolder(GalteviaBaseActivity baseActivity, TaggedHolder4 taggedHolder4) {
        tag = 1;
        first = taggedHolder4;
        third = baseActivity;
        String string = Settings.Secure.getString(baseActivity.getContentResolver(), "android_id");
        String packageName = baseActivity.getPackageName();
        second = new i62(baseActivity, new ey3(baseActivity, new ne2(SALT, packageName, string)));
    }

    /**
     * Feeds addEntry through second; third is a second, empty ordered map.
     */
    public PolyHolder(Object s0Var) {
        tag = 9;
        first = s0Var;
        second = new LinkedHashMap<>();
        third = new LinkedHashMap<>();
    }

    /** A delayed Single's observer (RxJava's Single.delay): the scheduler and the delay in milliseconds. */
    public PolyHolder(io.reactivex.rxjava3.core.Scheduler scheduler, long delayMillis, SequentialDisposable disposable, SingleObserver downstream) {
        tag = 24;
        third = new kotlin.Pair(scheduler, delayMillis);
        first = disposable;
        second = downstream;
    }

    /**
     * The dispatcher in first holds a reference back to this holder.
     */
    public PolyHolder(mz drawScope) {
        tag = 7;
        third = drawScope;
        first = new TaggedDispatcher2(this, (byte) 10);
    }

    /**
     * Feeds removeProvider: a provider list that can be iterated while it changes, a
     * provider-to-lifecycle-entry map, and the runnable run after each removal.
     */
    public PolyHolder(Runnable onInvalidate) {
        tag = 17;
        second = new CopyOnWriteArrayList<>();
        third = new HashMap<>();
        first = onInvalidate;
    }

    /**
     * Feeds collectMatchConstraintWidgets, measure and applyDimensions: a reusable widget list,
     * the single rr they share, and the root container.
     */
    public PolyHolder(dc0 root) {
        tag = 4;
        first = new ArrayList<>();
        second = new rr();
        third = root;
    }

    public PolyHolder(String className) {
        tag = 18;
        // second and third start as the same head node (MultiRoleHolder kind 16: name in primary, value in
        // secondary, the next node in tertiary). toString walks from the head's tertiary link.
        second = new MultiRoleHolder((byte) 16, false);
        third = second;
        first = className;
    }
}
