/*
 * Bundles many small RxJava callbacks and concurrent-map hooks in one class. Each shared instance
 * fixes a kind byte. The one- and two-argument functions, the consumer and the predicate switch on
 * it, while the four-, five- and six-argument functions ignore it and pack their arguments into
 * tuples. The map hooks build weak-key entries tied to a segment's reference queue, and copying an
 * entry whose key was already cleared yields null. A kind with no case of its own in a switch
 * takes that switch's default branch.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.common.tuples.Tuple6;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.widget.WidgetUpdateResult;
import com.galtevia.widget.WidgetUpdateStatus;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Predicate;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.TypeIntrinsics;

// Shared implementation of several small callbacks; the kind given to the constructor selects the behaviour.
public final class ErrorHandlers implements SegmentFactory, Function, Function6, Function4, Function5, BiFunction, Consumer, Predicate {
    /**
     * Kind 1: apply(a, b) returns the logical AND of two Booleans; a null argument throws
     * NullPointerException on unboxing.
     */
    public static final ErrorHandlers BOOLEAN_AND = new ErrorHandlers((byte) 1);
    /** The value a state carries: an Optional's content (an empty one has none), any other value as it is. */
    public static final io.reactivex.rxjava3.functions.Function<Object, Object> extractValue =
            value -> value instanceof com.galtevia.data.Optional ? ((com.galtevia.data.Optional) value).getValue() : value;
    public static final ErrorHandlers ALWAYS_FIRST = new ErrorHandlers((byte) 2);
    /**
     * Kind 3: apply(a, b) merges a station ApiResult with a forecast ApiResult into one list
     * result.
     */
    public static final ErrorHandlers MERGE_RESULTS = new ErrorHandlers((byte) 3);
    public static final ErrorHandlers PLAIN_FOUR = new ErrorHandlers((byte) 4);
    public static final PairFunction PAIR_RESULTS = new PairFunction((byte) 5);
    public static final PairFunction PAIR_SECOND = new PairFunction((byte) 6);
    public static final PairFunction PAIR_THIRD = new PairFunction((byte) 7);
    public static final PairFunction PAIR_FOURTH = new PairFunction((byte) 8);
    public static final ItemSelector ITEM_SELECTOR = new ItemSelector((byte) 22);
    /**
     * Kind 5: apply(a, b) puts two ApiResults in a Tuple, first argument first.
     */
    public static final ErrorHandlers MAP_FIRST = new ErrorHandlers((byte) 5);
    public static final ErrorHandlers MAP_SECOND = new ErrorHandlers((byte) 6);
    public static final ErrorHandlers MAP_THIRD = new ErrorHandlers((byte) 7);
    public static final ErrorHandlers MAP_FOURTH = new ErrorHandlers((byte) 8);
    /**
     * User path prefixes: unversioned, v2 and v3, each ending in a slash.
     */
    public static final String[] PREFIXES = new String[]{"users/", "v2/users/", "v3/users/"};
    public static final ErrorHandlers THROWABLE_CONSUMER = new ErrorHandlers((byte) 10);
    /**
     * Kind 11: apply(a, b) returns the list unchanged and ignores the Integer count.
     */
    public static final ErrorHandlers KEEP_LIST = new ErrorHandlers((byte) 11);
    /**
     * Kind 12: test returns the Boolean argument itself; kind 18 and the default branch do the
     * same.
     */
    public static final ErrorHandlers TEST_BOOLEAN = new ErrorHandlers((byte) 12);
    /**
     * Kind 13: apply(a, b) packs the overlay setting and the model data into a Tuple.
     */
    public static final ErrorHandlers PAIR_FORECAST = new ErrorHandlers((byte) 13);
    public static final ErrorHandlers PASS_14 = new ErrorHandlers((byte) 14);
    /**
     * Kind 15: test passes any Long other than zero, so 0L is filtered out while 7L or -1L pass.
     */
    public static final ErrorHandlers TEST_NONZERO = new ErrorHandlers((byte) 15);
    public static final ErrorHandlers PASS_16 = new ErrorHandlers((byte) 16);
    /**
     * Kind 17: apply(arg) turns a Tuple6 of results into a widget update outcome.
     */
    public static final ErrorHandlers ERROR_RESULT = new ErrorHandlers((byte) 17);
    public static final ErrorHandlers TEST_TRUE = new ErrorHandlers((byte) 18);
    /**
     * Kind 19: apply(a, b) returns the overlay setting and drops the Boolean, which is only
     * type-checked by its cast.
     */
    public static final ErrorHandlers KEEP_FIRST = new ErrorHandlers((byte) 19);
    public static final ErrorHandlers PASS_20 = new ErrorHandlers((byte) 20);
    /**
     * Kinds 21 and 25: apply(a, b) wraps two Booleans, or a Boolean and a Set, in a Kotlin Pair.
     */
    public static final ErrorHandlers BOOLEAN_PAIR = new ErrorHandlers((byte) 21);
    public static final ErrorHandlers PASS_22 = new ErrorHandlers((byte) 22);
    public static final ErrorHandlers PASS_23 = new ErrorHandlers((byte) 23);
    public static final ErrorHandlers PASS_24 = new ErrorHandlers((byte) 24);
    public static final ErrorHandlers BOOLEAN_SET_PAIR = new ErrorHandlers((byte) 25);
    public static final ErrorHandlers PASS_26 = new ErrorHandlers((byte) 26);
    public static final ErrorHandlers PASS_27 = new ErrorHandlers((byte) 27);
    public static final ErrorHandlers PASS_28 = new ErrorHandlers((byte) 28);
    public static final ErrorHandlers PASS_29 = new ErrorHandlers((byte) 29);

    /**
     * Selects the branch in each switch; it is final, so one instance behaves the same way for its
     * whole life.
     */
    public final byte kind;

    public ErrorHandlers(byte kind) {
        this.kind = kind;
    }

    /**
     * Segment factory hook: every segment it makes is a ReferenceSegment of the requested initial
     * capacity, whatever the kind.
     */
    @Override
    public ConcurrentMapSegment create(EntryFactory host, int initialCapacity) {
        return new ReferenceSegment(host, initialCapacity);
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 10: {
                Throwable t = (Throwable) arg;
            }
            default: {
                Throwable t = (Throwable) arg;
            }
        }
    }

    @Override
    public Object apply(Object a, Object b) {
        switch (kind) {
            case 1: {
                return (Boolean) a && (Boolean) b;
            }
            case 3: {
                ApiResult left = (ApiResult) a;
                ApiResult right = (ApiResult) b;
                // A mutable-list payload on the left is reused and appended to in place, so the
                // left result's own list also changes; any other payload is set aside and a new
                // empty list is used.
                Object stationList = left.getData();
                List stations;
                if (TypeIntrinsics.isMutableList(stationList)) {
                    stations = (List) stationList;
                } else {
                    stations = null;
                }
                if (stations == null) {
                    stations = new ArrayList();
                }
                List forecasts = (List) right.getData();
                // A null forecast payload adds nothing to the list.
                if (forecasts != null) {
                    stations.addAll(forecasts);
                }
                // The forecast result's error wins; the station error is used only when the
                // forecast has none, and the time data always comes from the left result.
                GalteviaException forecastError = right.getException();
                if (forecastError == null) {
                    GalteviaException stationError = left.getException();
                    forecastError = stationError;
                }
                return new ApiResult(left.getApiTimeData(), stations, forecastError);
            }
            case 5: {
                ApiResult r1 = (ApiResult) a;
                ApiResult r2 = (ApiResult) b;
                return new Tuple(r1, r2);
            }
            case 11: {
                List items = (List) a;
                Integer count = (Integer) b;
                return items;
            }
            case 13: {
                OverlayParameterType setting = (OverlayParameterType) a;
                NorteVioModelData model = (NorteVioModelData) b;
                return new Tuple(setting, model);
            }
            case 19: {
                OverlayParameterType setting = (OverlayParameterType) a;
                Boolean visible = (Boolean) b;
                return setting;
            }
            case 21: {
                return new Pair((Boolean) a, (Boolean) b);
            }
            case 25: {
                return new Pair((Boolean) a, (Set) b);
            }
            // All kinds not listed above, including 2, 4 and 6 to 8, land here. The arguments must
            // then be a OverlayParameterType and a SecondaryOverlayTypeMapping, or the cast throws
            // ClassCastException.
            default: {
                OverlayParameterType setting = (OverlayParameterType) a;
                SecondaryOverlayTypeMapping mapping = (SecondaryOverlayTypeMapping) b;
                return new Pair(setting, mapping);
            }
        }
    }

    /**
     * Packs the first five arguments in order into a Tuple5; the sixth is only cast, so it must be
     * a Boolean or null.
     */
    @Override
    public Tuple5 apply(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        Boolean particlesEnabled = (Boolean) arg0;
        MapMovingState mapMovingState = (MapMovingState) arg1;
        ParticleMode particleMode = (ParticleMode) arg2;
        Long timelineProgress = (Long) arg3;
        Boolean isPreloading = (Boolean) arg4;
        Boolean hasCurrentDataParticles = (Boolean) arg5;
        return new Tuple5(particlesEnabled, mapMovingState, particleMode, timelineProgress, isPreloading);
    }

    /**
     * Keeps all four arguments, in order, in a Tuple4; each cast fails with ClassCastException on
     * a wrong type.
     */
    @Override
    public Object apply(Object arg0, Object arg1, Object arg2, Object arg3) {
        Boolean mapInteractionLocked = (Boolean) arg0;
        MapMovingState mapMovingState = (MapMovingState) arg1;
        OverlayParameterType mapSetting = (OverlayParameterType) arg2;
        Long footerHeight = (Long) arg3;
        return new Tuple4(mapInteractionLocked, mapMovingState, mapSetting, footerHeight);
    }

    /**
     * Copies an entry onto a new successor for the same segment, keeping its hash. The key is read
     * once into a local, so it stays strongly held from the null check until the copy is built; a
     * cleared key returns null instead of a copy.
     */
    @Override
    public ConcurrentMapEntry update(ConcurrentMapSegment segment, ConcurrentMapEntry newestEntry, ConcurrentMapEntry next) {
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        WeakKeyReference reference = (WeakKeyReference) newestEntry;
        WeakKeyReference newNext = (WeakKeyReference) next;
        Object key = reference.get();
        if (key == null) {
            return null;
        }
        ReferenceQueue referenceQueue = referenceSegment.queue;
        int i = reference.hash;
        return new WeakKeyReference(referenceQueue, key, i, newNext);
    }

    @Override
    public void handle(ConcurrentMapSegment segment, ConcurrentMapEntry entry, Object key) {
        WeakKeyReference reference = (WeakKeyReference) entry;
        PutResult meta = (PutResult) key;
    }

    /**
     * Packs the two flags, the moving state, the marker overlay and the sheet state into a Tuple5
     * in argument order.
     */
    @Override
    public Object apply(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        Boolean flag0 = (Boolean) arg0;
        Boolean flag1 = (Boolean) arg1;
        MapMovingState mapMovingState = (MapMovingState) arg2;
        MarkerOverlay menuCategory = (MarkerOverlay) arg3;
        SheetState sheetState = (SheetState) arg4;
        return new Tuple5(flag0, flag1, mapMovingState, menuCategory, sheetState);
    }

    /**
     * Creates a fresh weak-key entry registered with the segment's reference queue, so entries
     * from one segment share that queue.
     */
    @Override
    public ConcurrentMapEntry createNode(ConcurrentMapSegment segment, Object entryKey, int hash, ConcurrentMapEntry next) {
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        WeakKeyReference newNext = (WeakKeyReference) next;
        return new WeakKeyReference(referenceSegment.queue, entryKey, hash, newNext);
    }

    /**
     * Kind 15 compares a Long with zero; every other kind unboxes a Boolean, where null throws
     * NullPointerException.
     */
    @Override
    public boolean test(Object arg) {
        switch (kind) {
            case 12: {
                Boolean b = (Boolean) arg;
                return b;
            }
            case 15: {
                Long n = (Long) arg;
                return n != 0L;
            }
            case 18: {
                Boolean b = (Boolean) arg;
                return b;
            }
            default: {
                Boolean b = (Boolean) arg;
                return b;
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 17: {
                Tuple6 result = (Tuple6) arg;
                // Only the first two tuple elements are inspected, and the first result's error
                // takes precedence. For example, a first error of null and a second error E gives
                // FAIL_RETRY carrying E, while two null errors give success.
                GalteviaException error = ((ApiResult) result.getFirst()).getException();
                GalteviaException galteviaException = error;
                if (error == null) {
                    ApiResult apiResult = (ApiResult) result.getSecond();
                    galteviaException = apiResult.getException();
                }
                if (galteviaException != null) {
                    return new WidgetUpdateResult(WidgetUpdateStatus.FAIL_RETRY, galteviaException);
                }
                return WidgetUpdateResult.success();
            }
            // Always produces a failed SubscriptionValidationResult. A non-Galtevia throwable is replaced by a new
            // unexpected-error exception, and the original is not attached.
            default: {
                Throwable error = (Throwable) arg;
                if (error instanceof GalteviaException) {
                    return new SubscriptionValidationResult(false, (GalteviaException) error, null, null);
                } else {
                    return new SubscriptionValidationResult(false, new GalteviaUnexpectedErrorException(null, null), null, null);
                }
            }
        }
    }

}
