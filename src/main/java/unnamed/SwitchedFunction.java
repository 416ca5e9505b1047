/*
 * Implements one function object whose behaviour is picked by a byte selector fixed at
 * construction. Each instance captures two objects, and each call to invoke casts them and its
 * argument to the types its branch expects, then runs that branch. The branches cover completion
 * and cancellation hooks, Compose placement blocks, path drawing, font resolution with a typeface
 * cache, analytics logging, navigation options and snapshot diffs. The fields are final, so every
 * call on one instance runs the same branch on the same pair, and no state is shared between
 * instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.HiddenActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHost;
import androidx.navigation.NavOptionsBuilder;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Spot;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;
import com.galtevia.service.CacheKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import okhttp3.internal.cache.DiskLruCache;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.galtevia.forecast.map.data.OverlayParameterType;
import kotlin.Unit;

/**
 * The return value depends on the branch: most give Unit. Case 6 gives an empty string, case 11 a
 * font result or null, case 19 true or null, and case 22 an edit or null. Cases 15, 16, 17 and 28
 * return newly built objects.
 */
public final class SwitchedFunction implements Function1 {
    /**
     * Values 0 to 28 each have their own case. Any other value, negative bytes included, runs the
     * default branch.
     */
    public final byte selector;
    /**
     * Its runtime type must match what the selected branch casts it to. Otherwise invoke fails
     * with ClassCastException instead of running the branch.
     */
    public final Object first;
    /**
     * It can be null in some branches, such as case 26, which checks it, and case 27, which treats
     * null as no earlier failure.
     */
    public final Object second;

    /**
     * The arguments come in a different order from the fields: def becomes first, entry becomes
     * second, and index becomes selector.
     */
    public SwitchedFunction(Object def, Object entry, byte index) {
        this.selector = index;
        this.first = def;
        this.second = entry;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case returns from within its block, so control never falls through into the next
        // case.
        switch(selector) {
            case 0:
            {
                org.reactivestreams.Subscriber sub = (org.reactivestreams.Subscriber) first;
                org.reactivestreams.Subscription sub_ = (org.reactivestreams.Subscription) second;
                Throwable error = (Throwable) arg;
                // The throwable argument is cast but never read. The call only hands the captured
                // subscription to the captured subscriber.
                sub.onSubscribe(sub_);
                return Unit.INSTANCE;
            }
            case 1:
            {
                ViewModelHolder holder = (ViewModelHolder) first;
                EventWaiter listener = (EventWaiter) second;
                Event value = (Event) arg;
                Unit unit = Unit.INSTANCE;
                // The hook is cancelled and then cleared, so a second invocation finds null and
                // does not cancel it again.
                ViewModelHolder.CancelHook cleanup = holder.cancellable;
                if (cleanup != null) {
                    cleanup.cancel();
                }
                holder.cancellable = null;
                // The waiter's completer is resumed with Unit and then dropped. A repeated call
                // therefore completes nothing twice.
                Completer callback = listener.completer;
                if (callback != null) {
                    callback.complete(unit);
                }
                listener.completer = null;
                return unit;
            }
            case 2:
            {
                androidx.compose.ui.layout.Placeable series = (androidx.compose.ui.layout.Placeable) first;
                androidx.compose.ui.ZIndexNode config = (androidx.compose.ui.ZIndexNode) second;
                androidx.compose.ui.layout.Placeable.PlacementScope chart = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                // The placeable goes at the origin, and its z-index is read from the node at
                // placement time, not at construction.
                chart.place(series, 0, 0, config.getZIndex());
                return Unit.INSTANCE;
            }
            case 3:
            {
                PathWrapper wrapper = (PathWrapper) first;
                PaintStyle paint = (PaintStyle) second;
                DrawSession session = (DrawSession) arg;
                // The save and restore calls bracket drawPath, so any drawing-state change it
                // makes does not outlive this block.
                session.save();
                Drawing.drawPath(session, wrapper, paint, 0.0F, null, 60);
                session.restore();
                return Unit.INSTANCE;
            }
            case 4:
            {
                Axis axis = (Axis) first;
                PaintStyle paint = (PaintStyle) second;
                DrawSession session = (DrawSession) arg;
                session.save();
                // This is the same as case 3, except that the path comes from the captured axis
                // instead of a wrapper.
                Drawing.drawPath(session, axis.path, paint, 0.0F, null, 60);
                session.restore();
                return Unit.INSTANCE;
            }
            case 5:
            {
                TaggedDispatcher dispatcher = (TaggedDispatcher) first;
                RequestInfo info = (RequestInfo) second;
                Throwable error = (Throwable) arg;
                // The request is removed from the dispatcher's target list for any throwable, null
                // included.
                ObjectList queue = (ObjectList) dispatcher.target;
                queue.remove(info);
                return Unit.INSTANCE;
            }
            case 6:
            {
                ArrayList accum = (ArrayList) first;
                Converter converter = (Converter) second;
                kotlin.text.MatchResult source = (kotlin.text.MatchResult) arg;
                // getClass() serves only as a null check: a null source throws
                // NullPointerException before the converter runs. Converted values are appended in
                // call order, and this case returns an empty string instead of Unit.
                source.getClass();
                // Matches are converted in the order this function is called. For three matches,
                // accum ends with three converted values in that order.
                Object converted = converter.convert(source);
                accum.add(converted);
                return "";
            }
            case 7:
            {
                CancellationSignal signal = (CancellationSignal) first;
                RequestContext context = (RequestContext) second;
                Context ctx = context.context;
                com.google.android.gms.auth.api.identity.BeginSignInResult result = (com.google.android.gms.auth.api.identity.BeginSignInResult) arg;
                Unit unit = Unit.INSTANCE;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Cancellation is checked before anything is built. A cancelled request launches
                // no activity and posts no error.
                boolean cancelled = CancellationUtils.checkCancelled(signal);
                if (!cancelled) {
                    Intent launch = new Intent(ctx, HiddenActivity.class);
                    // The intent carries the request-type marker and the sign-in result's pending
                    // intent, which the hidden activity needs to start the flow.
                    IntentSetter.set(context.launchHandler, launch, "BEGIN_SIGN_IN");
                    launch.putExtra("EXTRA_FLOW_PENDING_INTENT", result.getPendingIntent());
                    try {
                        // Starting an activity can throw, for example with a context that is not
                        // an Activity. The error is posted only if the request was not cancelled
                        // in the meantime.
                        ctx.startActivity(launch);
                    } catch(Exception ignored) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        boolean cancelled_ = CancellationUtils.checkCancelled(signal);
                        if (!cancelled_) {
                            context.postError(new androidx.credentials.exceptions.GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                        }
                    }
                }
                return unit;
            }
            case 8:
            {
                Handler2 handler = (Handler2) first;
                Arguments args = (Arguments) second;
                Message2 unwrap = (Message2) arg;
                unwrap.getClass();
                // The message has already been null-checked, then it is passed together with the
                // captured arguments.
                handler.dispatcher.dispatch(unwrap, args);
                return Unit.INSTANCE;
            }
            case 9:
            {
                DiskLruCache lru = (DiskLruCache) first;
                DiskLruCache.Editor edit = (DiskLruCache.Editor) second;
                IOException e = (IOException) arg;
                e.getClass();
                // The editor is detached while holding the cache's monitor, so other code
                // synchronized on the same cache does not see the editor mid-change. The exception
                // is only null-checked.
                synchronized (lru) {
                    edit.detach$okhttp();
                }
                return Unit.INSTANCE;
            }
            case 10:
            {
                io.reactivex.rxjava3.core.Observer sub = (io.reactivex.rxjava3.core.Observer) first;
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) second;
                Throwable error = (Throwable) arg;
                // This mirrors case 0 for an RxJava observer: the throwable is ignored and only
                // onSubscribe runs.
                sub.onSubscribe(disposable);
                return Unit.INSTANCE;
            }
            case 11:
            {
                FontRequest request = (FontRequest) first;
                TypefaceRequest params = (TypefaceRequest) second;
                Function1 fallback = (Function1) arg;
                // The scope provides the typeface cache and the coroutine scope, the holder
                // provides the Android context, and fallback yields a typeface for the request
                // when loading fails.
                FontLoadScope scope = request.scope;
                ContextHolder contextHolder = request.contextHolder;
                DispatchLambda fallbackAction = request.fallback;
                FontSource source = params.source;
                Object result;
                // A source that is not a family skips matching and leaves result null. The
                // provider path at the end of this case then handles it.
                if (!(source instanceof FamilySource)) {
                    result = null;
                } else {
                    List fonts = ((FamilySource) source).fonts;
                    FontWeightSpec weight = params.weight;
                    int style = params.style;
                    // The first pass keeps only fonts whose weight and style both equal the
                    // request. If any match, weight fallback is skipped entirely.
                    ArrayList matched = new ArrayList(fonts.size());
                    int size = fonts.size();
                    for (int i = 0; i < size; i++) {
                        Object item = fonts.get(i);
                        FontEntry testEntry = (FontEntry) item;
                        if (ArgumentChecks.areEqual(testEntry.weight, weight) && testEntry.style == style) {
                            matched.add(item);
                        }
                    }
                    // With no exact match, fonts of the requested style are preferred. If no font
                    // has that style, the full list stays in use and only weight decides.
                    if (matched.isEmpty()) {
                        ArrayList relaxed = new ArrayList(fonts.size());
                        int size2 = fonts.size();
                        for (int i = 0; i < size2; i++) {
                            Object item = fonts.get(i);
                            if (((FontEntry) item).style == style) {
                                relaxed.add(item);
                            }
                        }
                        if (!relaxed.isEmpty()) {
                            fonts = relaxed;
                        }
                        // The request is put in one of three bands: below NORMAL, above SEMI_BOLD,
                        // or between them inclusive. Each band scans for the nearest lighter and
                        // nearest heavier weight, and an exact weight stops the scan at once.
                        int comparison = weight.compareTo(FontWeightSpec.NORMAL);
                        int requested = weight.value;
                        // Example: a request of 200 with weights 100 and 300 picks 100. With only
                        // 300 and 500, no lighter weight exists, so 300, the nearest heavier, is
                        // used.
                        if (comparison < 0) {
                            // Light request: closest lighter weight first, else closest heavier one
                            int searchCount = fonts.size();
                            FontWeightSpec closestLighter = null;
                            FontWeightSpec closestHeavier = null;
                            for (int k = 0; k < searchCount; k++) {
                                FontWeightSpec candidateWeight = ((FontEntry) fonts.get(k)).weight;
                                int candidateValue = candidateWeight.value;
                                if (Intrinsics.compare(candidateValue, requested) < 0) {
                                    if (closestLighter == null || Intrinsics.compare(candidateValue, closestLighter.value) > 0) {
                                        closestLighter = candidateWeight;
                                    }
                                } else {
                                    if (Intrinsics.compare(candidateValue, requested) <= 0) {
                                        closestLighter = candidateWeight;
                                        closestHeavier = closestLighter;
                                        break;
                                    }
                                    if (closestHeavier == null || Intrinsics.compare(candidateValue, closestHeavier.value) < 0) {
                                        closestHeavier = candidateWeight;
                                    }
                                }
                            }
                            // closestLighter can be null only when every candidate is heavier, and
                            // then the nearest heavier weight is taken.
                            if (closestLighter == null) {
                                closestLighter = closestHeavier;
                            }
                            matched = new ArrayList(fonts.size());
                            int size3 = fonts.size();
                            for (int i = 0; i < size3; i++) {
                                Object item = fonts.get(i);
                                if (ArgumentChecks.areEqual(((FontEntry) item).weight, closestLighter)) {
                                    matched.add(item);
                                }
                            }
                        } else {
                            FontWeightSpec semiBold = FontWeightSpec.SEMI_BOLD;
                            // Example: a request of 800 with weights 600 and 900 picks 900. With
                            // only 600 and 700, no heavier weight exists, so 700, the nearest
                            // lighter, remains.
                            if (weight.compareTo(semiBold) > 0) {
                                // Heavy request: closest heavier weight first, else closest lighter one
                                int searchCount = fonts.size();
                                FontWeightSpec closestLighter = null;
                                FontWeightSpec closestHeavier = null;
                                for (int k = 0; k < searchCount; k++) {
                                    FontWeightSpec candidateWeight = ((FontEntry) fonts.get(k)).weight;
                                    int candidateValue = candidateWeight.value;
                                    if (Intrinsics.compare(candidateValue, requested) < 0) {
                                        if (closestLighter == null || Intrinsics.compare(candidateValue, closestLighter.value) > 0) {
                                            closestLighter = candidateWeight;
                                        }
                                    } else {
                                        if (Intrinsics.compare(candidateValue, requested) <= 0) {
                                            closestLighter = candidateWeight;
                                            closestHeavier = closestLighter;
                                            break;
                                        }
                                        if (closestHeavier == null || Intrinsics.compare(candidateValue, closestHeavier.value) < 0) {
                                            closestHeavier = candidateWeight;
                                        }
                                    }
                                }
                                // The heavy band prefers the heavier candidate whenever one was
                                // found. An exact match sets both variables, so it wins here too.
                                if (closestHeavier != null) {
                                    closestLighter = closestHeavier;
                                }
                                matched = new ArrayList(fonts.size());
                                int size4 = fonts.size();
                                for (int i = 0; i < size4; i++) {
                                    Object item = fonts.get(i);
                                    if (ArgumentChecks.areEqual(((FontEntry) item).weight, closestLighter)) {
                                        matched.add(item);
                                    }
                                }
                            } else {
                                // Medium request: only weights up to the bound, closest heavier first
                                int searchCount = fonts.size();
                                // Example: if 450 sits between NORMAL and SEMI_BOLD, then with
                                // weights 400 and 500 it picks 500. Weights above SEMI_BOLD are
                                // ignored in this scan.
                                FontWeightSpec closestLighter = null;
                                FontWeightSpec closestHeavier = null;
                                for (int k = 0; k < searchCount; k++) {
                                    FontWeightSpec candidateWeight = ((FontEntry) fonts.get(k)).weight;
                                    if (Intrinsics.compare(candidateWeight.value, semiBold.value) <= 0) {
                                        int candidateValue = candidateWeight.value;
                                        if (Intrinsics.compare(candidateValue, requested) < 0) {
                                            if (closestLighter == null || Intrinsics.compare(candidateValue, closestLighter.value) > 0) {
                                                closestLighter = candidateWeight;
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidateValue, requested) <= 0) {
                                                closestLighter = candidateWeight;
                                                closestHeavier = closestLighter;
                                                break;
                                            }
                                            if (closestHeavier == null || Intrinsics.compare(candidateValue, closestHeavier.value) < 0) {
                                                closestHeavier = candidateWeight;
                                            }
                                        }
                                    }
                                }
                                if (closestHeavier != null) {
                                    closestLighter = closestHeavier;
                                }
                                matched = new ArrayList(fonts.size());
                                int k2 = fonts.size();
                                for (int i = 0; i < k2; i++) {
                                    Object item = fonts.get(i);
                                    if (ArgumentChecks.areEqual(((FontEntry) item).weight, closestLighter)) {
                                        matched.add(item);
                                    }
                                }
                                // This runs only when every candidate weight exceeds SEMI_BOLD.
                                // Then the nearest heavier weight at or above it is chosen, and
                                // failing that, the nearest lighter one.
                                if (matched.isEmpty()) {
                                    // Nothing up to the bound: retry with the weights from the bound on
                                    FontWeightSpec lowerBound = FontWeightSpec.SEMI_BOLD;
                                    int fallbackCount = fonts.size();
                                    FontWeightSpec fallbackLighter = null;
                                    FontWeightSpec fallbackHeavier = null;
                                    for (int k = 0; k < fallbackCount; k++) {
                                        FontWeightSpec candidateWeight = ((FontEntry) fonts.get(k)).weight;
                                        if (lowerBound == null || Intrinsics.compare(candidateWeight.value, lowerBound.value) >= 0) {
                                            int candidateValue = candidateWeight.value;
                                            if (Intrinsics.compare(candidateValue, requested) < 0) {
                                                if (fallbackLighter == null || Intrinsics.compare(candidateValue, fallbackLighter.value) > 0) {
                                                    fallbackLighter = candidateWeight;
                                                }
                                            } else {
                                                if (Intrinsics.compare(candidateValue, requested) <= 0) {
                                                    fallbackLighter = candidateWeight;
                                                    fallbackHeavier = fallbackLighter;
                                                    break;
                                                }
                                                if (fallbackHeavier == null || Intrinsics.compare(candidateValue, fallbackHeavier.value) < 0) {
                                                    fallbackHeavier = candidateWeight;
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHeavier != null) {
                                        fallbackLighter = fallbackHeavier;
                                    }
                                    matched = new ArrayList(fonts.size());
                                    int k3 = fonts.size();
                                    for (int i = 0; i < k3; i++) {
                                        Object item = fonts.get(i);
                                        if (ArgumentChecks.areEqual(((FontEntry) item).weight, fallbackLighter)) {
                                            matched.add(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Entries are collected in the font list's order, so when several fonts share
                    // the chosen weight, the earliest one is loaded.
                    AsyncTypefaceCache holder = scope.cache;
                    Pair loaded;
                    if (matched.size() > 0) {
                        FontEntry fontEntry = (FontEntry) matched.get(0);
                        fontEntry.getClass();
                        CacheLock lock = (CacheLock) holder.lock;
                        Object typefaceValue;
                        lookup: {
                            synchronized (lock) {
                                AsyncTypefaceCache.Key key = new AsyncTypefaceCache.Key(fontEntry);
                                // A success is looked up before a failure. A cached failure yields
                                // null, which goes to the fallback below without another load
                                // attempt.
                                AsyncTypefaceCache.Result cachedEntry = holder.results.get(key);
                                if (cachedEntry == null) {
                                    cachedEntry = holder.failures.get(key);
                                }
                                if (cachedEntry != null) {
                                    typefaceValue = cachedEntry.value;
                                    break lookup;
                                }
                            }
                            // On a cache miss, the font is loaded from its resource id and
                            // variation settings are applied. This happens outside the lock, so
                            // two threads may load the same entry.
                            try {
                                Context ctx = contextHolder.context;
                                if (fontEntry instanceof FontEntry) {
                                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(ctx, fontEntry.resourceId);
                                    typeface.getClass();
                                    typefaceValue = fontEntry.applyVariationSettings(typeface, ctx);
                                } else {
                                    typefaceValue = null;
                                }
                            } catch (Exception e) {
                                // A load that throws takes the fallback's value, and that value is
                                // cached below as if it were the loaded typeface.
                                typefaceValue = fallbackAction.invoke(params);
                            }
                            holder.getClass();
                            AsyncTypefaceCache.Key key = new AsyncTypefaceCache.Key(fontEntry);
                            synchronized ((CacheLock) holder.lock) {
                                // A null outcome is remembered under failures and a non-null one
                                // under results, both keyed by the font entry, so the next lookup
                                // skips loading.
                                if (typefaceValue == null) {
                                    holder.failures.put(key, new AsyncTypefaceCache.Result(null));
                                } else {
                                    holder.results.put(key, new AsyncTypefaceCache.Result(typefaceValue));
                                }
                            }
                        }
                        // Whether the value came from the cache or a fresh load, null always
                        // resolves to the fallback's typeface.
                        Object typeface = typefaceValue == null ? fallbackAction.invoke(params) : typefaceValue;
                        // Synthesis receives the requested weight and style next to the chosen
                        // entry, so a fallback weight such as 700 for a request of 800 can be
                        // adjusted.
                        Object synthesized = FontSynthesis.synthesize(params.synthesis, typeface, fontEntry, params.weight, params.style);
                        loaded = new Pair(null, synthesized);
                    } else {
                        Object typeface = fallbackAction.invoke(params);
                        loaded = new Pair(null, typeface);
                    }
                    List writeList = (List) loaded.getFirst();
                    Object cached = loaded.getSecond();
                    // Both branches above build the pair with a null first element, which leads to
                    // a finished FontResult here.
                    if (writeList == null) {
                        result = new FontResult(cached, true);
                    } else {
                        FontLoadTask task = new FontLoadTask(writeList, cached, params, scope.cache, fallback, contextHolder);
                        kotlinx.coroutines.CoroutineStart mode = kotlinx.coroutines.CoroutineStart.UNDISPATCHED;
                        LoadBlock block = new LoadBlock(task, null, (byte) 5);
                        kotlinx.coroutines.BuildersKt.launch(scope.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, mode, block);
                        result = new PendingFontResult(task);
                    }
                }
                // When matching produced nothing, the typeface factory is used. A missing source
                // or a resource source gets the default typeface for the weight and style, and a
                // file source is created from that file.
                if (result == null) {
                    TypefaceFactory factory = (TypefaceFactory) request.fontProvider.provider;
                    FontSource src = params.source;
                    int style = params.style;
                    FontWeightSpec weight = params.weight;
                    fallbackLoad: {
                        Typeface typeface;
                        // Any other kind of source leaves result null, so "Could not load font" is
                        // reported and null is returned.
                        if (src != null && !(src instanceof ResourceSource)) {
                            if (!(src instanceof FileSource)) {
                                result = null;
                                break fallbackLoad;
                            }
                            typeface = factory.createFromFile((FileSource) src, weight, style);
                        } else {
                            typeface = factory.createDefault(weight, style);
                        }
                        result = new FontResult(typeface, true);
                    }
                    if (result == null) {
                        ErrorReporter.illegalState("Could not load font");
                        result = null;
                    }
                }
                return result;
            }
            case 12:
            {
                MapMarkerDisplay display = (MapMarkerDisplay) first;
                SpotReportNoDataFragment fragment = (SpotReportNoDataFragment) second;
                String key = (String) arg;
                key.getClass();
                // A screen view is logged only for the VISIBLE key and only while the display's
                // value is true. Any other key does nothing.
                boolean visible = key.equals("VISIBLE");
                if (visible) {
                    Object value = display.value;
                    boolean shouldDisplay = ((Boolean) value).booleanValue();
                    if (shouldDisplay) {
                        AnalyticsTracker tracker = fragment.getAnalyticsTracker();
                        FragmentActivity host = fragment.requireActivity();
                        ScreenInfo type = ScreenInfo.REPORT;
                        Spot spot = fragment.spot;
                        // A spot that was never set throws before logging, instead of logging with
                        // no spot.
                        if (spot == null) {
                            ArgumentChecks.throwUninitialized("spot");
                            throw null;
                        }
                        tracker.logScreenView(host, "Report_nodata", type, spot);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13:
            {
                SpotReportNoDataFragment fragment = (SpotReportNoDataFragment) first;
                MapMarkerDisplay listener = (MapMarkerDisplay) second;
                String key = (String) arg;
                key.getClass();
                // Keys other than the current-conditions result are ignored. A detached fragment,
                // which has no context, also skips binding.
                boolean matches = key.equals("CURRENT_CONDITIONS_RESULT");
                if (matches) {
                    Spot spot = fragment.getSpot();
                    Object loadingValue = listener.value;
                    LoadingState state = (LoadingState) loadingValue;
                    Context context = fragment.getContext();
                    boolean hasContext = context != null;
                    if (hasContext) {
                        UnitFormatter fmt = new UnitFormatter(context, fragment.getSettings());
                        View layout = fragment.currentReportLayout;
                        // With no result yet, the conditions are null, and the layout is bound
                        // with only the spot and the fetching flag.
                        ApiResult apiResult = state.result;
                        CurrentConditions conditions = null;
                        if (apiResult != null) {
                            conditions = (CurrentConditions) apiResult.getDataValue();
                        }
                        boolean loading = state.isFetching;
                        SnapshotMapUtils.bindCurrentConditions(context, fmt, layout, spot, conditions, loading);
                        // Once loading has completed, the error is passed on even when it is null,
                        // that is, when there is no result or it holds no error.
                        boolean completed = state.isCompleted;
                        if (completed) {
                            app.base.GalteviaBaseActivity activity = fragment.getBaseActivity();
                            ApiResult errResult = state.result;
                            GalteviaException error = null;
                            if (errResult != null) {
                                error = errResult.getError();
                            }
                            activity.reportErrorThrottled(error);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
            {
                DelayedRunner runner = (DelayedRunner) first;
                PendingTask task = (PendingTask) second;
                Throwable trigger = (Throwable) arg;
                // Any pending run of the task is removed from the handler, whatever the trigger,
                // null included.
                runner.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 15:
            {
                ToggleHolder holder = (ToggleHolder) first;
                Registration reg = (Registration) second;
                Signal signal = (Signal) arg;
                // The registration is made before the flag turns true. The returned callback is
                // built from the same holder and registration.
                holder.source.register(reg);
                Boolean boxed = Boolean.TRUE;
                holder.flag.setValue(boxed);
                ToggleCallback callback = new ToggleCallback(holder, reg, (byte) 0);
                return callback;
            }
            case 16:
            {
                MapHolder holder = (MapHolder) first;
                Object item = second;
                Signal signal = (Signal) arg;
                // The captured item goes to the sink on each call, and a new callback tied to that
                // item is returned.
                holder.sink.accept(item);
                ToggleCallback callback = new ToggleCallback(holder, item, (byte) 1);
                return callback;
            }
            case 17:
            {
                Pipeline pipeline = (Pipeline) first;
                Sink sink = (Sink) second;
                Map input = (Map) arg;
                // Each call builds a new holder from the pipeline, the incoming map and the sink,
                // so no holder is reused between calls.
                MapHolder holder = new MapHolder(pipeline, input, sink);
                return holder;
            }
            case 18:
            {
                List items = (List) first;
                kotlin.jvm.functions.Function0 shouldMeasureLinks = (kotlin.jvm.functions.Function0) second;
                androidx.compose.ui.layout.Placeable.PlacementScope chart = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                // Unless the links are to be measured, nothing is placed. Otherwise the placeables
                // are placed in order.
                ArrayList base = Boolean.TRUE.equals(shouldMeasureLinks.invoke()) ? new ArrayList(items) : null;
                boolean hasBase = base != null;
                if (hasBase) {
                    int size = base.size();
                    for (int i = 0; i < size; i++) {
                        Object entry = base.get(i);
                        Pair mapping = (Pair) entry;
                        Object mapped = mapping.getFirst();
                        androidx.compose.ui.layout.Placeable series = (androidx.compose.ui.layout.Placeable) mapped;
                        Object itemSupplier = mapping.getSecond();
                        Function0 supplier = (Function0) itemSupplier;
                        // Without a supplier, the placeable goes to 0,0.
                        ComposeInterop.placeAt(chart, series, supplier);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19:
            {
                MapMenuFragment fragment = (MapMenuFragment) first;
                OverlayParameterType map = (OverlayParameterType) second;
                PopupMenuItem menuItem = (PopupMenuItem) arg;
                menuItem.getClass();
                // Without a view model, no overlay is changed, but the event below is still
                // logged.
                MapOverlayViewModel overlay = fragment.mapMenuViewModel;
                if (overlay != null) {
                    Object itemValue = menuItem.getValue();
                    ParticleMode mode = (ParticleMode) itemValue;
                    overlay.setSecondaryOverlay(map, mode);
                }
                // It stays null for combinations that have no event, and then nothing is logged.
                String eventName = null;
                Object payload = menuItem.getValue();
                ParticleMode mode = (ParticleMode) payload;
                // Event names depend on enum ordinals, so reordering ParticleMode or
                // OverlayParameterType changes which event is logged.
                switch(mode.ordinal()) {
                    // Example: with mode ordinal 0 and overlay ordinal 1,
                    // "mp_btn_indic_gusts_particles" is logged. With overlay ordinal 2, nothing is
                    // logged.
                    case 0:
                    {
                        int ordinal = map.ordinal();
                        if (ordinal == 0) {
                            eventName = "mp_btn_indic_wind_particles";
                        } else if (ordinal == 1) {
                            eventName = "mp_btn_indic_gusts_particles";
                        }
                        break;
                    }
                    case 1:
                    {
                        int ordinal = map.ordinal();
                        if (ordinal == 0) {
                            eventName = "mp_btn_indic_wind_arrows";
                        } else if (ordinal == 1) {
                            eventName = "mp_btn_indic_gusts_arrows";
                        }
                        break;
                    }
                    case 2:
                        eventName = "mp_btn_indic_wind_barbs";
                        break;
                    case 3:
                        eventName = "mp_btn_indic_wind_grid";
                        break;
                    case 4:
                        eventName = "mp_btn_indic_gusts_barbs";
                        break;
                    case 5:
                        eventName = "mp_btn_indic_gusts_grid";
                        break;
                    case 6:
                        eventName = "mp_btn_indic_gusts_inherited";
                        break;
                    case 7:
                        eventName = "mp_btn_indic_temp_grid";
                        break;
                    case 8:
                        eventName = "mp_btn_indic_precip_grid";
                        break;
                    case 9:
                        eventName = "mp_btn_indic_precip_type";
                        break;
                    case 10:
                    {
                        int ordinal = map.ordinal();
                        if (ordinal == 0) {
                            eventName = "mp_btn_indic_wind_none";
                        } else if (ordinal == 1) {
                            eventName = "mp_btn_indic_gusts_none";
                        } else if (ordinal == 2) {
                            eventName = "mp_btn_indic_temp_none";
                        } else if (ordinal == 3) {
                            eventName = "mp_btn_indic_precip_none";
                        } else if (ordinal != 4) {
                            ErrorReporter.report();
                            return null;
                        }
                        break;
                    }
                    default:
                        ErrorReporter.report();
                        return null;
                }
                boolean valid = eventName != null;
                if (valid) {
                    fragment.getAnalyticsService().logEvent(eventName);
                }
                // The return is true whenever a known mode was handled, even if no event name
                // applied.
                return Boolean.valueOf(true);
            }
            case 20:
            {
                Collector collector = (Collector) first;
                io.reactivex.rxjava3.functions.Consumer consumer = (io.reactivex.rxjava3.functions.Consumer) second;
                // Each argument is wrapped with the captured consumer and appended, so the
                // collector keeps events in arrival order, duplicates included.
                EventWrapper wrapper = new EventWrapper(arg, consumer);
                collector.events.add(wrapper);
                return Unit.INSTANCE;
            }
            case 21:
            {
                NavDestination target = (NavDestination) first;
                // The controller is read once from the host and used for both the current
                // destination and the graph.
                NavController navigator = ((NavHost) second).getNavController();
                NavOptionsBuilder scope = (NavOptionsBuilder) arg;
                scope.getClass();
                // The enter and exit animations are set to none before anything else, even when
                // the target is not a graph.
                scope.anim(anim -> {
                    anim.setEnter(0);
                    anim.setExit(0);
                    return Unit.INSTANCE;
                });
                boolean isRef = target instanceof NavGraph;
                if (isRef) {
                    // The hierarchy sequence starts at the target itself and then walks up through
                    // its parents.
                    Iterator iter = NavDestination.Companion.getHierarchy(target).iterator();
                    NavDestination refNode;
                    NavDestination current;
                    // Stop as soon as a node is the parent of the current one
                    do {
                        boolean hasNext = iter.hasNext();
                        // The options pop up to the graph's start destination, saving the popped
                        // state, only when no node of the target's hierarchy is the current
                        // node's parent. A match leaves them untouched.
                        if (!hasNext) {
                            scope.popUpTo(NavGraph.Companion.findStartDestination(navigator.getGraph()).getId(), popUpTo -> {
                                popUpTo.setSaveState(true);
                                return Unit.INSTANCE;
                            });
                            break;
                        }
                        refNode = (NavDestination) iter.next();
                        current = navigator.getCurrentDestination();
                    } while (!ArgumentChecks.areEqual(refNode, current != null ? current.getParent() : null));
                }
                return Unit.INSTANCE;
            }
            case 22:
            {
                EditResolver transformer = (EditResolver) first;
                TreeScope scope = (TreeScope) second;
                Edit edit = (Edit) arg;
                edit.getClass();
                // An edit without a node gives null, and so does one whose node the resolver maps
                // to null.
                Node node = edit.node;
                Node checked = node;
                boolean isNull = node == null;
                if (isNull) {
                    checked = null;
                }
                if (checked != null) {
                    Object value = edit.getValue();
                    // If the resolver returns an equal node, the same edit object is returned.
                    // Otherwise a new edit is applied on the resolved node with the edit's value.
                    Node resolved = transformer.resolve(checked, value, scope);
                    if (resolved != null) {
                        boolean equal = resolved.equals(checked);
                        if (equal) {
                            return edit;
                        }
                        return transformer.getOps().apply(resolved, resolved.withValue(edit.getValue()));
                    }
                }
                return null;
            }
            case 23:
            {
                kotlinx.coroutines.CancellableContinuation task = (kotlinx.coroutines.CancellableContinuation) first;
                kotlinx.coroutines.CompletableJob job = (kotlinx.coroutines.CompletableJob) second;
                Throwable cause = (Throwable) arg;
                // The task is cancelled before the job completes with the cause (normally when it
                // is null). Both steps run for any cause, null included.
                task.cancel(null);
                if (cause == null) job.complete(); else job.completeExceptionally(cause);
                return Unit.INSTANCE;
            }
            case 24:
            {
                SeriesStyle style = (SeriesStyle) first;
                androidx.compose.ui.layout.Placeable series = (androidx.compose.ui.layout.Placeable) second;
                androidx.compose.ui.layout.Placeable.PlacementScope chart = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                // placeRelative mirrors the horizontal position in right-to-left layouts and place
                // does not, so inverted styles follow layout direction. Both receive the same
                // pixel values.
                boolean inverted = style.inverted;
                float start = style.from;
                if (inverted) {
                    int startPx = style.toPixels(start);
                    int endPx = style.toPixels(style.to);
                    chart.placeRelative(series, startPx, endPx, 0f);
                } else {
                    int startPx = style.toPixels(start);
                    int endPx = style.toPixels(style.to);
                    chart.place(series, startPx, endPx, 0f);
                }
                return Unit.INSTANCE;
            }
            case 25:
            {
                ValueStore store = (ValueStore) first;
                androidx.work.impl.model.Preference loader = (androidx.work.impl.model.Preference) second;
                Message2 msg = (Message2) arg;
                // A null message fails here, before it reaches the store's cache. The served DAO
                // inserts the preference in its own transaction (its insert on a given connection
                // is not public).
                msg.getClass();
                // The insert goes straight to the store's cache with the captured preference. The
                // message's content is not read.
                store.cache.insertPreference(loader);
                return Unit.INSTANCE;
            }
            case 26:
            {
                EventListener listener = (EventListener) first;
                ObjectSet set = (ObjectSet) second;
                // The listener always sees the event first. It is recorded in the set only when a
                // set was captured.
                listener.onEvent(arg);
                boolean recording = set != null;
                if (recording) {
                    set.add(arg);
                }
                return Unit.INSTANCE;
            }
            case 27:
            {
                RecomposeController dispatcher = (RecomposeController) first;
                Throwable curFailure = (Throwable) second;
                Throwable newFailure = (Throwable) arg;
                // The close cause and the state change together under the controller's lock, so
                // readers holding that lock never see one updated without the other.
                synchronized(dispatcher.stateLock) {
                    boolean existing = curFailure != null;
                    if (existing) {
                        if (newFailure != null) {
                            // A cancellation arriving after a real failure is dropped. Any other
                            // new failure is attached to the stored one as suppressed.
                            boolean isCancel = newFailure instanceof CancellationException;
                            if (isCancel) {
                                newFailure = null;
                            }
                            if (newFailure != null) {
                                curFailure.addSuppressed(newFailure);
                            }
                        }
                    } else {
                        // With no earlier failure, the close cause becomes null even when a new
                        // failure arrived.
                        curFailure = null;
                    }
                    dispatcher.closeCause = curFailure;
                    // The state moves to ShutDown on every call, whatever failure was stored.
                    dispatcher.state.setValue(ControllerState.ShutDown);
                    return Unit.INSTANCE;
                }
            }
            case 28:
            {
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) first;
                ObserverHolder holder = (ObserverHolder) second;
                Signal signal = (Signal) arg;
                // The observer is created in every case, so the returned binding holds it even
                // when there is no owner to attach it to.
                ResumeObserver observer = new ResumeObserver(holder, (byte) 2);
                boolean hasOwner = owner != null;
                if (hasOwner) {
                    androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
                    boolean hasLifecycle = lifecycle != null;
                    if (hasLifecycle) {
                        lifecycle.addObserver(observer);
                    }
                }
                // With no owner, the holder is moved to the resumed state and dispatched at once,
                // as though a resume event had arrived.
                if (owner == null) {
                    androidx.lifecycle.Lifecycle.Event resumed = androidx.lifecycle.Lifecycle.Event.ON_RESUME;
                    holder.getClass();
                    holder.state = resumed.getTargetState();
                    holder.dispatch();
                }
                // The binding carries the owner, the observer and the holder, so whoever receives
                // it can reach all three.
                LifecycleBinding binding = new LifecycleBinding(owner, observer, holder, (byte) 1);
                return binding;
            }
            default:
            {
                LiveHolder holder = (LiveHolder) first;
                Snapshot before = (Snapshot) second;
                Snapshot after = (Snapshot) arg;
                // Every call posts a new diff of the two snapshots to the live data, even when
                // they are equal.
                SnapshotDiff diff = new SnapshotDiff(before, after);
                holder.liveData.setValue(diff);
                return Unit.INSTANCE;
            }
        }
    }
}
