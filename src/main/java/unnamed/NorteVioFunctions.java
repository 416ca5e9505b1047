/*
 * Gathers static helpers that turn forecast values into display text or into colour and icon scale
 * indices, together with shared alignment bias constants. The same class doubles as RxJava
 * functions and predicates, a Firebase component factory, a WebView provider whose shown lookups
 * throw and whose feature list is empty, and factories for concurrent-map segments and nodes.
 * Callers pick a behaviour by choosing one of the constant instances. Only the multi-argument
 * apply methods and test read the kind byte. The single-argument apply, create and the map-entry
 * methods behave the same for every instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.webkit.WebView;

import com.galtevia.common.tuples.Tuple;
import com.galtevia.common.tuples.Tuple3;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.NorteVioV3Metadata;
import com.galtevia.data.Optional;
import com.galtevia.data.PrecipitationType;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.units.DistanceUnit;
import com.galtevia.units.PrecipitationUnit;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.math.MathKt;
import kotlinx.coroutines.ExecutorsKt;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * One class stands in for many small callback interfaces. The constant instances differ only in
 * kind, and the apply methods and test switch on it. Any kind without its own case falls
 * to the default branch.
 */
public final class NorteVioFunctions implements Function4, BiFunction, SegmentFactory, Function, Predicate, WebViewProviderSource, ComponentFactory {
    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;
    public static final NorteVioFunctions KIND_1 = new NorteVioFunctions((byte) 1);
    /** A spot map's overlay parameter and forecast layer state, as one Tuple (its legend reads both). */
    public static final io.reactivex.rxjava3.functions.BiFunction<Object, Object, com.galtevia.common.tuples.Tuple<Object, Object>> combineSettings = com.galtevia.common.tuples.Tuple::new;
    /**
     * TOP_START is (-1, -1) and BOTTOM_END is (1, 1), so the first number follows the START/END
     * part of each name and the second number the TOP/BOTTOM part.
     */
    public static final AlignmentBias TOP_START = new AlignmentBias(-1.0f, -1.0f);
    public static final AlignmentBias TOP_CENTER = new AlignmentBias(0.0f, -1.0f);
    public static final AlignmentBias TOP_END = new AlignmentBias(1.0f, -1.0f);
    public static final AlignmentBias CENTER_START = new AlignmentBias(-1.0f, 0.0f);
    public static final AlignmentBias CENTER = new AlignmentBias(0.0f, 0.0f);
    public static final AlignmentBias CENTER_END = new AlignmentBias(1.0f, 0.0f);
    public static final AlignmentBias BOTTOM_START = new AlignmentBias(-1.0f, 1.0f);
    public static final AlignmentBias BOTTOM_CENTER = new AlignmentBias(0.0f, 1.0f);
    public static final AlignmentBias BOTTOM_END = new AlignmentBias(1.0f, 1.0f);
    public static final VerticalAlignmentBias TOP = new VerticalAlignmentBias(-1.0f);
    public static final VerticalAlignmentBias CENTER_VERTICALLY = new VerticalAlignmentBias(0.0f);
    public static final HorizontalAlignmentBias START = new HorizontalAlignmentBias(-1.0f);
    public static final HorizontalAlignmentBias CENTER_HORIZONTALLY = new HorizontalAlignmentBias(0.0f);
    public static final NorteVioFunctions KIND_3 = new NorteVioFunctions((byte) 3);
    public static final KindFunctions KIND_FUNCTIONS_20 = new KindFunctions((byte) 20);
    public static final NorteVioFunctions KIND_5 = new NorteVioFunctions((byte) 5);
    public static final NorteVioFunctions KIND_6 = new NorteVioFunctions((byte) 6);
    public static final NorteVioFunctions KIND_7 = new NorteVioFunctions((byte) 7);
    public static final NorteVioFunctions KIND_8 = new NorteVioFunctions((byte) 8);
    public static final NorteVioFunctions KIND_9 = new NorteVioFunctions((byte) 9);
    public static final NorteVioFunctions KIND_10 = new NorteVioFunctions((byte) 10);
    public static final NorteVioFunctions KIND_11 = new NorteVioFunctions((byte) 11);
    public static final NorteVioFunctions KIND_12 = new NorteVioFunctions((byte) 12);
    public static final NorteVioFunctions KIND_13 = new NorteVioFunctions((byte) 13);
    public static final NorteVioFunctions KIND_14 = new NorteVioFunctions((byte) 14);
    public static final NorteVioFunctions KIND_15 = new NorteVioFunctions((byte) 15);
    /**
     * One shared empty array, handed out by getSupportedFeatures on every call.
     */
    public static final String[] NO_FEATURES = new String[0];
    public static final NorteVioFunctions KIND_17 = new NorteVioFunctions((byte) 17);
    public static final NorteVioFunctions KIND_18 = new NorteVioFunctions((byte) 18);
    public static final NorteVioFunctions KIND_19 = new NorteVioFunctions((byte) 19);
    public static final NorteVioFunctions KIND_20 = new NorteVioFunctions((byte) 20);
    public static final NorteVioFunctions KIND_21 = new NorteVioFunctions((byte) 21);
    public static final NorteVioFunctions KIND_22 = new NorteVioFunctions((byte) 22);
    public static final NorteVioFunctions KIND_23 = new NorteVioFunctions((byte) 23);
    public static final NorteVioFunctions KIND_24 = new NorteVioFunctions((byte) 24);
    public static final NorteVioFunctions KIND_25 = new NorteVioFunctions((byte) 25);
    public static final NorteVioFunctions KIND_26 = new NorteVioFunctions((byte) 26);
    public static final NorteVioFunctions KIND_27 = new NorteVioFunctions((byte) 27);
    public static final KindCallbacks KIND_CALLBACKS_1 = new KindCallbacks((byte) 1);
    public static final KindCallbacks KIND_CALLBACKS_0 = new KindCallbacks((byte) 0);
    public static final NorteVioFunctions KIND_29 = new NorteVioFunctions((byte) 29);

    // Selects which of the merged functions this instance performs
    public final byte kind;

    public NorteVioFunctions(byte kind) {
        this.kind = kind;
    }

    /**
     * Uses the system-wide display density, not one from a Context, so a density of 2.0 turns 8 dp
     * into 16.0f.
     */
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Converts kilometers into the unit's large unit, then prints one decimal below 10 and none at
     * 10 or above or when forceInteger is set. For example, 3.46 large units prints as "3.5"
     * followed by the label, and 12.3 prints as "12". The default locale picks the decimal
     * separator.
     */
    public static String formatDistance(Context context, float kilometers, DistanceUnit distanceUnit, boolean forceInteger) {
        float largeUnits = distanceUnit.fromKmToLargeUnit(kilometers);
        int decimals = (largeUnits >= 10.0f || forceInteger) ? 0 : 1;
        String unitLabel;
        switch (distanceUnit) {
            case IMPERIAL:
                unitLabel = context.getString(com.studioeleven.galtevia.R.string.distance_unit_imperial);
                break;
            case METRIC:
                unitLabel = context.getString(com.studioeleven.galtevia.R.string.distance_unit_metric);
                break;
            default:
                // Reached only for a unit other than IMPERIAL or METRIC: the failure is reported
                // and null is returned instead of text.
                ErrorReporter.unreachable();
                return null;
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f\u200a" + unitLabel, Arrays.copyOf(new Object[]{Float.valueOf(largeUnits)}, 1));
    }

    /**
     * A count of exactly 1 gives the bare "h" with no digit, while 3 gives "3h" and 0 gives "0h".
     */
    public static String formatHours(int hours) {
        if (hours == 1) {
            return "h";
        }
        return String.format(Locale.getDefault(), "%dh", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
    }

    /**
     * Null gives an empty string. Inches print with two decimals and other units with one. Before
     * conversion, 1.0E-5 is added so that a float stored just below a rounding boundary still
     * rounds up.
     */
    public static String formatPrecipitation(Float millimeters, PrecipitationUnit precipitationUnit, String symbol) {
        if (millimeters == null) {
            return "";
        }
        if (precipitationUnit == PrecipitationUnit.IN) {
            return String.format(Locale.getDefault(), "%.2f\u200a%s", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(millimeters.floatValue() + 1.0E-5f)), symbol}, 2));
        }
        return String.format(Locale.getDefault(), "%.1f\u200a%s", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(millimeters.floatValue() + 1.0E-5f)), symbol}, 2));
    }

    /**
     * Null or negative heights give 0, a plain int and not a scale entry. Heights of 52 or more
     * give index 26. Other heights are rounded and then halved with integer division, so 5.4
     * becomes 5 and then index 2, and 51.6 becomes 52 and then index 26. waveColors therefore
     * needs at least 27 entries.
     */
    public static int waveColor(Float height) {
        int index = -1;
        if (!(height == null || height.floatValue() < 0.0f)) {
            index = height.floatValue() >= 52.0f ? 26 : MathKt.roundToInt(height.floatValue()) / 2;
        }
        if (index < 0) {
            return 0;
        }
        return MapColorScales.waveColors[index].color;
    }

    /**
     * Null gives 0. Because integer division truncates toward zero, -16 rounds to -16 and gives
     * (-1)/2 = 0, the same index as -15. Likewise 3.6 becomes 4 and gives 19/2 = 9, and 40 gives
     * 55/2 = 27, which is clamped to 26.
     */
    public static int roundedScaleIndex(Float value) {
        if (value == null) {
            return 0;
        }
        float floatValue = value.floatValue();
        // Round half away from zero, then shift and halve into the 0..26 scale
        int rounded = (int) (floatValue < 0.0f ? floatValue - 0.5f : floatValue + 0.5f);
        int index = (rounded + 15) / 2;
        if (index < 0) {
            return 0;
        }
        return index > 26 ? 26 : index;
    }

    /**
     * Returns -1 for null or values outside 0..100. Otherwise the level runs from 0 to 4 with
     * thresholds at 11, 26, 51 and 88. Night adds 5, so daytime indices are 0..4 and night ones
     * 5..9, and 60% at night gives 3 + 5 = 8.
     */
    public static int coverageIndex(Integer percent, boolean daytime) {
        int level;
        if (percent == null || percent.intValue() < 0 || percent.intValue() > 100) {
            return -1;
        }
        if (percent.intValue() >= 88) {
            level = 4;
        } else if (percent.intValue() >= 51) {
            level = 3;
        } else if (percent.intValue() >= 26) {
            level = 2;
        } else {
            level = percent.intValue() >= 11 ? 1 : 0;
        }
        return (daytime ? 0 : 5) + level;
    }

    /**
     * The amount is scaled by 10 and rounded half away from zero. Level 1 covers 1..20 when
     * lowThreshold is set and 4..20 otherwise, level 2 covers 21..40, and level 3 covers anything
     * above 40. For example, 2.5 gives 25 and level 2, while 0.2 without lowThreshold gives 2 and
     * level 0. UNKNOWN and null give level 0.
     */
    public static int precipitationIndex(Float amount, PrecipitationType precipitationType, boolean lowThreshold) {
        int level;
        if (amount == null) {
            level = 0;
        } else {
            float scaled = amount * 10.0f;
            int rounded = (int) (scaled < 0.0f ? scaled - 0.5f : scaled + 0.5f);
            if (precipitationType != PrecipitationType.UNKNOWN) {
                if (lowThreshold) {
                    level = 1;
                    // The empty branch keeps the level of 1 set just above. The else branch sorts
                    // the remaining values into 2, 3 or 0, so 41 gives 3 and 0 or any negative
                    // value gives 0.
                    if (1 <= rounded && rounded < 21) {
                    } else {
                        level = (21 > rounded || rounded >= 41) ? rounded > 40 ? 3 : 0 : 2;
                    }
                } else {
                    level = 1;
                    if (4 <= rounded && rounded < 21) {
                    } else {
                        level = (21 > rounded || rounded >= 41) ? rounded > 40 ? 3 : 0 : 2;
                    }
                }
            } else {
                level = 0;
            }
        }
        // Zero is returned before the type offsets apply, so snow or mixed precipitation never
        // turns "none" into a non-zero index.
        if (level <= 0) {
            return 0;
        }
        // Snow shifts levels to 4..6 and RAINSNOW to 7..9, so 5.0 of snow gives 50, then level 3,
        // then index 6.
        if (precipitationType == PrecipitationType.SNOW) {
            level += 3;
        }
        return precipitationType == PrecipitationType.RAINSNOW ? level + 6 : level;
    }

    /**
     * ExecutorsKt.from wraps the looked-up Executor as a coroutine dispatcher, and every instance
     * returns one built this way regardless of kind.
     */
    @Override
    public Object create(ComponentContainer container) {
        // The executor is looked up under the Blocking qualifier, so only that binding is used
        // here.
        return ExecutorsKt.from(container.get(Qualified.qualified(Blocking.class, Executor.class)));
    }

    /**
     * Throws instead of returning a provider, and getProfileStore and getStatics throw with the
     * same message.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public String[] getSupportedFeatures() {
        return NO_FEATURES;
    }

    /**
     * Ignores kind: the incoming ApiResult goes to replaceData with Boolean.TRUE as the new data.
     */
    @Override
    public Object apply(Object apiResult) {
        return ApiResult.Companion.replaceData((ApiResult) apiResult, Boolean.TRUE);
    }

    /**
     * Kind 23 sets the flag when the favorites category is open or the sheet is not CLOSED. The
     * other kinds pack the four inputs into a Tuple4 in argument order.
     */
    @Override
    public Object apply(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 23:
                MapMarkerController.TilesTrigger tilesTrigger = (MapMarkerController.TilesTrigger) first;
                MarkerOverlay menuCategory = (MarkerOverlay) second;
                SheetState sheetState = (SheetState) third;
                // The trigger passes through unchanged as the Pair's first element.
                return new Pair(tilesTrigger, Boolean.valueOf(menuCategory == MarkerOverlay.FAVORITES || sheetState != SheetState.CLOSED));
            case 25:
                return new Tuple4((Boolean) first, (Boolean) second, (OverlayParameterType) third, (SecondaryOverlayTypeMapping) fourth);
            default:
                // Every kind other than 23 and 25 lands here, so the casts expect a PickerState, a
                // Boolean, an OverlayParameterType and an Optional. Input of another type throws
                // ClassCastException.
                return new Tuple4((PickerState) first, (Boolean) second, (OverlayParameterType) third, (Optional) fourth);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Kinds 3, 14, 15, 17 and 20 have their own cases. Every other instance, kind 1 among
        // them, takes the default branch and pairs entitlements with a Set.
        switch (this.kind) {
            case 3:
                Object productHolder = first;
                PlayStoreEntitlements playStoreEntitlements = (PlayStoreEntitlements) second;
                return new Pair(productHolder, playStoreEntitlements);
            case 14:
                Boolean firstFlag = (Boolean) first;
                Boolean secondFlag = (Boolean) second;
                // The && short-circuits, so the second flag is not unboxed when the first is
                // false. A null first flag throws on unboxing.
                return Boolean.valueOf(firstFlag.booleanValue() && secondFlag.booleanValue());
            case 15:
                return new Tuple((OverlayParameterType) first, (NorteVioModelData) second);
            case 17:
                return new Tuple((ApiResult) first, (ApiResult) second);
            case 20:
                return new Tuple((Boolean) first, (Boolean) second);
            default:
                PlayStoreEntitlements playStoreEntitlements2 = (PlayStoreEntitlements) first;
                Set set = (Set) second;
                return new Pair(playStoreEntitlements2, set);
        }
    }

    /**
     * Does nothing for every kind, so handled entries are left as they are.
     */
    @Override
    public void handle(ConcurrentMapSegment segment, ConcurrentMapEntry entry, Object value) {
    }

    @Override
    public ConcurrentMapSegment create(EntryFactory entryFactory, int initialCapacity) {
        // Each new segment is an IndexedChunkIterator built from the given entry factory and
        // initial capacity.
        return new IndexedChunkIterator(entryFactory, initialCapacity);
    }

    @Override
    public ConcurrentMapEntry createNode(ConcurrentMapSegment segment, Object key, int hash, ConcurrentMapEntry next) {
        // The segment argument is unused, and the new node links to next as the rest of its chain.
        return new ConcurrentMapEntryImpl(key, hash, (ConcurrentMapEntryImpl) next);
    }

    @Override
    public ConcurrentMapEntry update(ConcurrentMapSegment segment, ConcurrentMapEntry entry, ConcurrentMapEntry newNext) {
        ConcurrentMapEntryImpl oldEntry = (ConcurrentMapEntryImpl) entry;
        // Builds a replacement node instead of changing the old one. Only its key and hash carry
        // over, and it links to newNext.
        return new ConcurrentMapEntryImpl(oldEntry.key, oldEntry.hash, (ConcurrentMapEntryImpl) newNext);
    }

    @Override
    public boolean test(Object value) {
        // Kinds 6, 11, 19 and 21 unbox the value itself, and kind 12 reads the first element of a
        // Tuple. Any other kind falls to the Tuple3 check.
        switch (this.kind) {
            case 6:
                return ((Boolean) value).booleanValue();
            case 11:
                return ((Boolean) value).booleanValue();
            case 12:
                return ((Boolean) ((Tuple) value).getFirst()).booleanValue();
            case 13:
                Tuple5 tuple5 = (Tuple5) value;
                // All four conditions must hold, and the fourth tuple element is never read. The
                // && chain stops at the first false condition, so later casts are skipped when the
                // model is not SUPERFORECAST.
                if (((OverlayModel) tuple5.getFirst()) == OverlayModel.SUPERFORECAST && ((MapMovingState) tuple5.getThird()).isAtLastIdlePosition() && !((NorteVioV3Metadata) tuple5.getSecond()).isEmpty() && ((Boolean) tuple5.getFifth()).booleanValue()) {
                    return true;
                }
                return false;
            case 19:
                return ((Boolean) value).booleanValue();
            case 21:
                return ((Boolean) value).booleanValue();
            default:
                // Passes only when the first two elements are both true, and the third element is
                // ignored.
                Tuple3 tuple3 = (Tuple3) value;
                if (((Boolean) tuple3.getFirst()).booleanValue()) {
                    if (((Boolean) tuple3.getSecond()).booleanValue()) {
                        return true;
                    }
                }
                return false;
        }
    }
}
