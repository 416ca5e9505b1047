/*
 * Groups helpers for weather map tiles, preference storage, protocol-buffer unknown fields and
 * layout with one kind-driven functional object. The tile helpers write into caller-supplied
 * sample objects and then read them back. So a sample must not be shared between threads, and
 * after a call it holds the last value read. Preferences move between a TagTable and a
 * PreferenceMapProto in both directions: writePreferences encodes each value by its runtime type,
 * and readPreferences decodes each value by its proto value case. The two unknown-field readers
 * recurse through nested groups up to a fixed depth, storing each field under its reassembled tag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.search.SearchFilter;
import com.galtevia.widget.WidgetUpdateResult;
import com.galtevia.data.ParameterType;
import com.galtevia.data.PrecipitationType;
import com.galtevia.data.maps.IDataTile;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import timber.log.Timber;
import com.galtevia.forecast.map.data.OverlayParameterType;

/**
 * Shared implementation of several small functional interfaces; the behaviour of
 * the per-instance methods depends on {@link #kind}.
 */
public class ValueMapper implements DefaultValueFactory, DataSerializer, Predicate, BiFunction, Function, BiMapper, LayoutArranger, ZeroValueProvider {
    /**
     * Selects the behaviour of apply(Object) and toString(); no other method here reads it. In
     * apply, kind 4 maps a OverlayParameterType to its value, kind 6 maps a widget result, and every
     * other kind treats the input as an ApiResult.
     */
    public final byte kind;
    /**
     * Shared instances, one per kind value. Because kind only steers apply(Object) and toString,
     * instances differ only in those two methods.
     */
    public static final ValueMapper TYPE_0 = new ValueMapper((byte) 0);
    public static final ValueMapper TYPE_1 = new ValueMapper((byte) 1);
    public static final ValueMapper TYPE_2 = new ValueMapper((byte) 2);
    public static final ValueMapper TYPE_3 = new ValueMapper((byte) 3);
    public static final ValueMapper TYPE_4 = new ValueMapper((byte) 4);
    public static final ValueMapper TYPE_6 = new ValueMapper((byte) 6);
    public static final ValueMapper TYPE_7 = new ValueMapper((byte) 7);
    public static final ValueMapper TYPE_9 = new ValueMapper((byte) 9);
    public static final ValueMapper TYPE_10 = new ValueMapper((byte) 10);
    public static final ValueMapper TYPE_11 = new ValueMapper((byte) 11);
    public static final ValueMapper TYPE_13 = new ValueMapper((byte) 13);
    public static final ValueMapper TYPE_14 = new ValueMapper((byte) 14);
    public static final ValueMapper TYPE_15 = new ValueMapper((byte) 15);
    public static final ValueMapper TYPE_16 = new ValueMapper((byte) 16);
    public static final ValueMapper TYPE_17 = new ValueMapper((byte) 17);
    public static final ValueMapper TYPE_18 = new ValueMapper((byte) 18);
    public static final ValueMapper TYPE_19 = new ValueMapper((byte) 19);
    public static final ValueMapper TYPE_20 = new ValueMapper((byte) 20);

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads the largest U value near the point, and only for RAINSNOW tiles; any other tile marks
     * the sample invalid. A valid sample returns exp(U) as a float, so U = 0 gives 1.0 and U = -2
     * gives about 0.135. An invalid sample returns positive infinity rather than null.
     */
    public static float getPrecipitationOrInfinity(double x, double y, IDataTile tileImage, IDataTile.UVWResult sample) {
        tileImage.getClass();
        if (tileImage.getParameterType() != ParameterType.RAINSNOW) {
            sample.setValid(false);
        } else {
            tileImage.getMaxUVWValue(x, y, sample);
        }
        // Uses the sample's state after the branch above, so the validity tested here is whichever
        // the tile call or setValid left behind.
        return sample.isValid() ? (float) Math.max(Math.exp(sample.getU()), 0.0d) : Float.POSITIVE_INFINITY;
    }

    /**
     * Like getPrecipitationOrInfinity, but it reads the plain UVW value instead of the maximum and
     * returns null when the sample is invalid.
     */
    public static Float getPrecipitation(double x, double y, IDataTile tileImage, IDataTile.UVWResult sample) {
        tileImage.getClass();
        sample.getClass();
        IDataTile.UVWResult result = readSample(x, y, tileImage, ParameterType.RAINSNOW, sample);
        if (result.isValid()) {
            return Float.valueOf((float) Math.max(Math.exp(result.getU()), 0.0d));
        }
        return null;
    }

    /**
     * Fills the caller's sample in place and returns that same object; a tile whose parameter type
     * differs from layerType leaves only the invalid flag set.
     */
    public static IDataTile.UVWResult readSample(double x, double y, IDataTile tileImage, ParameterType layerType, IDataTile.UVWResult sample) {
        if (tileImage.getParameterType() != layerType) {
            sample.setValid(false);
        } else {
            tileImage.getUVWValue(x, y, sample);
        }
        return sample;
    }

    /**
     * Classifies precipitation at a point. A missing or NaN amount, or any amount below 0.05,
     * gives UNKNOWN. Amounts below 0.1 are always RAIN. From 0.1 upward the nearest raw G value
     * decides: -1 means SNOW, Byte.MIN_VALUE (-128) means RAINSNOW, and anything else or an
     * invalid flag means RAIN.
     */
    public static PrecipitationType getPrecipitationType(double x, double y, IDataTile tileImage, IDataTile.UVWResult sample, IDataTile.RawGreenResult flag) {
        tileImage.getClass();
        sample.getClass();
        flag.getClass();
        Float precipitation = getPrecipitation(x, y, tileImage, sample);
        // The negated comparison also catches NaN, since NaN >= 0.05 is false.
        if (precipitation == null || !(precipitation.floatValue() >= 0.05d)) {
            return PrecipitationType.UNKNOWN;
        }
        if (tileImage.getParameterType() != ParameterType.RAINSNOW) {
            flag.setValid(false);
        } else {
            tileImage.getNearestRawGValue(x, y, flag);
        }
        // Example: an amount of 0.3 with G = -1 gives SNOW; 0.3 with G = -128 gives RAINSNOW; 0.07
        // gives RAIN whatever G is.
        return (!flag.isValid() || flag.getGValue() != -1 || precipitation.floatValue() < 0.1f) ? (!flag.isValid() || flag.getGValue() != Byte.MIN_VALUE || precipitation.floatValue() < 0.1f) ? PrecipitationType.RAIN : PrecipitationType.RAINSNOW : PrecipitationType.SNOW;
    }

    /**
     * Allocates fresh scratch results on every call, so it is simple to use but creates garbage in
     * tight loops where callers could reuse their own.
     */
    public static PrecipitationType directPrecipitationType(double x, double y, IDataTile tileImage) {
        return getPrecipitationType(x, y, tileImage, new IDataTile.UVWResult(), new IDataTile.RawGreenResult());
    }

    /**
     * Reads a WINDGUSTS sample and converts its U and V components to a whole-degree bearing. It
     * returns null when the tile type differs, the sample is invalid, or both components are zero,
     * because 0/0 makes the angle NaN.
     */
    public static Integer getWindDirection(double x, double y, IDataTile tileImage) {
        IDataTile.UVWResult sample = new IDataTile.UVWResult();
        tileImage.getClass();
        IDataTile.UVWResult result = readSample(x, y, tileImage, ParameterType.WINDGUSTS, sample);
        if (result.isValid()) {
            // Turn the sampled vector components into a bearing in degrees.
            float first = result.getU();
            float second = result.getV();
            // asin of -V divided by the vector length, converted to degrees, lies in [-90, 90].
            // For example, U = 0 and V = -1 give 90.
            float asin = (float) ((Math.asin(((-1.0f) * result.getV()) / Math.sqrt((second * second) + (first * first))) * 180.0d) / 3.141592653589793d);
            if (result.getU() < 0.0f) {
                // Mirrors the angle into [90, 270] for negative U, because asin alone cannot tell
                // the left half-plane from the right.
                asin = 180.0f - asin;
            }
            // Shifts by -90 and wraps into [0, 360). For example, U = 1 and V = 0 give (0 - 90 +
            // 720) % 360 = 270, and U = -1 and V = 0 give 90. Rounding a value within 0.5 of 360
            // returns 360.
            float bearing = (((asin - 90.0f) + 720.0f) % 360.0f) + 0.0f;
            if (!Float.isNaN(bearing)) {
                return Integer.valueOf(Math.round(bearing));
            }
        }
        return null;
    }

    /**
     * Removes every key present at the time of the getAll call through one editor. apply() then
     * commits asynchronously, so the file may not be empty yet when this returns.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Iterator<String> it = sharedPreferences.getAll().keySet().iterator();
        while (it.hasNext()) {
            editor.remove(it.next());
        }
        editor.apply();
    }

    /**
     * Each suffix maps to its own private preferences file, and the same suffix always returns the
     * same store.
     */
    public static final SharedPreferences getBrowserSignInSessionStore(Context context, String suffix) {
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + suffix, Context.MODE_PRIVATE);
    }

    /**
     * Reads the current field according to its wire type and stores it in the given
     * unknown field set; returns false when a group ends or nothing was read.
     */
    public static boolean readUnknownField(int depth, FieldReader reader, Object fields) throws IOException {
        // The tag packs the field number above three wire-type bits. For example, tag 26 is field
        // 3 with wire type 2 (length-delimited), and tag 43 is field 5 with wire type 3 (start
        // group).
        CodedInput input = (CodedInput) reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.requireWireType(0);
            long value = input.readVarint64();
            ((UnknownFields) fields).store((fieldNumber << 3) | 0, Long.valueOf(value));
            return true;
        } else if (wireType == 1) {
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFields) fields).store((fieldNumber << 3) | 1, Long.valueOf(value));
            return true;
        } else if (wireType != 2) {
            if (wireType == 3) {
                UnknownFields group = UnknownFields.newInstance();
                int startTag = (fieldNumber << 3) | 3;
                int nextDepth = depth + 1;
                // Nesting deeper than 100 groups is rejected before any nested field is read.
                if (nextDepth >= 100) {
                    ErrorLogger.invalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // Reads nested fields into the group until the input ends, signalled by
                // Integer.MAX_VALUE, or until a nested call returns false, which is how an
                // end-group tag or an error stops the loop.
                do {
                    int next = reader.nextFieldNumber();
                    if (next == Integer.MAX_VALUE) {
                        break;
                    }
                } while (readUnknownField(nextDepth, reader, group));
                // The loop must have stopped on the matching end-group tag; for field 5 the start
                // tag 43 must be closed by 44.
                if (((fieldNumber << 3) | 4) != reader.tag) {
                    ErrorLogger.invalidProtocol("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
                // Freezes the group once it is complete, before it is stored under its start tag.
                if (group.mutable) {
                    group.mutable = false;
                }
                ((UnknownFields) fields).store(startTag, group);
                return true;
            } else if (wireType != 4) {
                if (wireType != 5) {
                    ErrorLogger.invalidWireType();
                    return false;
                }
                reader.requireWireType(5);
                int value = input.readFixed32();
                ((UnknownFields) fields).store((fieldNumber << 3) | 5, Integer.valueOf(value));
                return true;
            } else if (depth == 0) {
                ErrorLogger.invalidProtocol("Protocol message end-group tag did not match expected tag.");
                return false;
            } else {
                return false;
            }
        } else {
            ByteString2 bytes = reader.readBytes();
            ((UnknownFields) fields).store((fieldNumber << 3) | 2, bytes);
            return true;
        }
    }

    /**
     * Mirrors readUnknownField step for step, using the Lite field set, the Lite byte reader and
     * the Lite error calls. A change to either reader's wire-type handling needs the same change
     * in the other.
     */
    public static boolean readUnknownFieldLite(int depth, FieldReader reader, Object fields) throws IOException {
        CodedInput input = (CodedInput) reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.requireWireType(0);
            long value = input.readVarint64();
            ((UnknownFieldsLite) fields).store((fieldNumber << 3) | 0, Long.valueOf(value));
            return true;
        } else if (wireType == 1) {
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFieldsLite) fields).store((fieldNumber << 3) | 1, Long.valueOf(value));
            return true;
        } else if (wireType != 2) {
            if (wireType == 3) {
                UnknownFieldsLite group = UnknownFieldsLite.newInstance();
                int startTag = (fieldNumber << 3) | 3;
                int nextDepth = depth + 1;
                if (nextDepth >= 100) {
                    ErrorLogger.invalidProtocolLite("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                do {
                    int next = reader.nextFieldNumber();
                    if (next == Integer.MAX_VALUE) {
                        break;
                    }
                } while (readUnknownFieldLite(nextDepth, reader, group));
                if (((fieldNumber << 3) | 4) != reader.tag) {
                    ErrorLogger.invalidProtocolLite("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
                if (group.mutable) {
                    group.mutable = false;
                }
                ((UnknownFieldsLite) fields).store(startTag, group);
                return true;
            } else if (wireType != 4) {
                if (wireType != 5) {
                    ErrorLogger.invalidWireTypeLite();
                    return false;
                }
                reader.requireWireType(5);
                int value = input.readFixed32();
                ((UnknownFieldsLite) fields).store((fieldNumber << 3) | 5, Integer.valueOf(value));
                return true;
            } else if (depth == 0) {
                ErrorLogger.invalidProtocolLite("Protocol message end-group tag did not match expected tag.");
                return false;
            } else {
                return false;
            }
        } else {
            ByteStrings bytes = reader.readBytesLite();
            ((UnknownFieldsLite) fields).store((fieldNumber << 3) | 2, bytes);
            return true;
        }
    }

    /**
     * Messages start out pointing at the shared EMPTY instance, compared here by identity. The
     * first caller swaps in a private instance, so writes never reach EMPTY and later calls return
     * the same instance.
     */
    public static final UnknownFields getMutableUnknownFields(Object target) {
        GeneratedMessageBase message = (GeneratedMessageBase) target;
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.newInstance();
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Same lazy replacement as getMutableUnknownFields, for GeneratedMessageBase2 and its Lite
     * field set.
     */
    public static final UnknownFieldsLite getMutableUnknownFieldsLite(Object target) {
        GeneratedMessageBase2 message = (GeneratedMessageBase2) target;
        UnknownFieldsLite unknownFields = message.unknownFields;
        if (unknownFields == UnknownFieldsLite.EMPTY) {
            unknownFields = UnknownFieldsLite.newInstance();
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Returns the same constant 0 for every kind.
     */
    @Override
    public float getZeroValue() {
        return 0.0f;
    }

    @Override
    public Object apply(Object value) {
        int ordinal;
        switch (this.kind) {
            case 4:
                OverlayParameterType overlayType = (OverlayParameterType) value;
                overlayType.getClass();
                return overlayType.getParameterType();
            case 6:
                WidgetUpdateResult widgetUpdateResult = (WidgetUpdateResult) value;
                widgetUpdateResult.getClass();
                // The whole result is logged at info level before the status check; an attached
                // exception is logged again at error level.
                Timber.i("Widget update with result %s", new Object[]{widgetUpdateResult});
                GalteviaException exception = widgetUpdateResult.getException();
                if (exception != null) {
                    Timber.e(exception);
                }
                // Status ordinal 0 maps to success, 1 to failure and 2 to retry. Any other ordinal
                // throws before a Result is built, so adding a status constant needs a branch
                // here.
                ordinal = widgetUpdateResult.getStatus().ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return ordinal != 0 ? ordinal != 1 ? ListenableWorker.Result.retry() : ListenableWorker.Result.failure() : ListenableWorker.Result.success();
            default:
                // True only when the data value is a non-null, non-empty collection; a null data
                // value gives false rather than throwing.
                ApiResult apiResult = (ApiResult) value;
                apiResult.getClass();
                Collection collection = (Collection) apiResult.getDataValue();
                return Boolean.valueOf(!(collection == null || collection.isEmpty()));
        }
    }

    @Override
    public Object createEmptyMap() {
        return new TagTable(true);
    }

    /**
     * Converts each TagTable entry to a PreferenceValueProto by its runtime type, puts it into the
     * map message under the key's name, and writes the whole message to the sink.
     */
    @Override
    public void writePreferences(Object preferences, ByteSink sink) throws IOException {
        Map all = ((TagTable) preferences).asMap();
        MessageBuilder builder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            TagKey key = (TagKey) entry.getKey();
            Object value = entry.getValue();
            PreferenceValueProto build;
            if (value instanceof Boolean) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setBoolean(booleanValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setFloat(floatValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setDouble(doubleValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setInteger(intValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setLong(longValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof String) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                String stringValue = (String) value;
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setString(stringValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                MessageBuilder setBuilder = StringSetProto.newBuilder();
                Iterable strings = (Set) value;
                setBuilder.copyOnWrite();
                ((StringSetProto) setBuilder.instance).addAllStrings(strings);
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setStringSet((StringSetProto) setBuilder.build());
                build = (PreferenceValueProto) valueBuilder.build();
            } else if (value instanceof byte[]) {
                MessageBuilder valueBuilder = PreferenceValueProto.newBuilder();
                byte[] bytes = (byte[]) value;
                ByteArrayValue byteValue = ByteArrayValue.copyFrom(bytes, 0, bytes.length);
                valueBuilder.copyOnWrite();
                ((PreferenceValueProto) valueBuilder.instance).setBytes(byteValue);
                build = (PreferenceValueProto) valueBuilder.build();
            } else {
                // Any other value type stops the write before the message is built, so nothing
                // reaches the sink.
                Failures.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }
            String name = key.name;
            builder.getClass();
            name.getClass();
            builder.copyOnWrite();
            ((PreferenceMapProto) builder.instance).getMutablePreferences().put(name, build);
        }
        PreferenceMapProto message = (PreferenceMapProto) builder.build();
        // The output buffer is sized to the message but capped at 4096 bytes. For example, a
        // 200-byte message gets a 200-byte buffer, while a 10,000-byte one gets 4096 and is
        // written out in several flushes.
        int size = message.getSerializedSize(null);
        if (size > 4096) {
            size = 4096;
        }
        CodedOutput output = new CodedOutput(sink, size);
        message.writeTo(output);
        // Pushes whatever is still buffered to the sink; without this step the tail of the message
        // would be lost.
        if (output.position > 0) {
            output.flushBuffer();
        }
    }

    /**
     * Always centers the items without reversing them, whatever the density.
     */
    @Override
    public void layoutLtr(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions) {
        ArrangementUtils.placeCentered(totalSize, sizes, outPositions, false);
    }

    @Override
    public void layoutBidi(ScreenDensity density, int totalSize, int[] sizes, ReadingDirection layoutDirection, int[] outPositions) {
        // Only an explicit Ltr direction keeps the order; every other direction centers the items
        // in reversed order.
        if (layoutDirection == ReadingDirection.Ltr) {
            ArrangementUtils.placeCentered(totalSize, sizes, outPositions, false);
        } else {
            ArrangementUtils.placeCentered(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public Object readPreferences(FileInputStream fileInputStream) {
        try {
            fileInputStream.getClass();
            PreferenceMapProto preferenceMap;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                preferenceMap = PreferenceMapProto.parseFrom(fileInputStream);
            } catch (ProtoParseException e) {
                throw new DataCorruptionException("Unable to parse preferences proto.", e);
            }
            PreferencePair[] pairs = new PreferencePair[0];
            TagTable store = new TagTable(false);
            PreferencePair[] pairsCopy = Arrays.copyOf(pairs, 0);
            store.checkMutable();
            if (pairsCopy.length > 0) {
                PreferencePair pair = pairsCopy[0];
                throw null;
            }
            Map preferences = preferenceMap.getPreferences();
            preferences.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) preferences.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValueProto value = (PreferenceValueProto) entry.getValue();
                key.getClass();
                value.getClass();
                // Value case 0 is mapped to -1 before lookup, so a missing case fails with "Value
                // case is null" instead of indexing the mapping table.
                int valueCase = value.getValueCase();
                switch (valueCase == 0 ? -1 : ValueCaseMappings.map[valueCase]) {
                    case -1:
                        throw new DataCorruptionException("Value case is null.", null);
                    case 1:
                        store.put(new TagKey(key), value.getBoolean());
                        continue;
                    case 2:
                        store.put(new TagKey(key), value.getFloat());
                        continue;
                    case 3:
                        store.put(new TagKey(key), value.getDouble());
                        continue;
                    case 4:
                        store.put(new TagKey(key), value.getInteger());
                        continue;
                    case 5:
                        store.put(new TagKey(key), value.getLong());
                        continue;
                    case 6:
                        store.put(new TagKey(key), value.getString());
                        continue;
                    case 7:
                        {
                            TagKey preferenceKey = new TagKey(key);
                            ProtoStringList strings = value.getStringSet().getStrings();
                            strings.getClass();
                            // Converts the proto's string list to a Kotlin set, which drops
                            // duplicates and keeps the first-seen order.
                            store.put(preferenceKey, CollectionsKt.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            TagKey preferenceKey = new TagKey(key);
                            ByteArrayValue byteValue = value.getBytes();
                            int size = byteValue.size();
                            byte[] bytes;
                            // An empty byte value reuses the shared empty array instead of
                            // allocating a new one.
                            if (size == 0) {
                                bytes = EmptyArrays.BYTES;
                            } else {
                                bytes = new byte[size];
                                byteValue.copyTo(bytes, size);
                            }
                            store.put(preferenceKey, bytes);
                            continue;
                        }
                    case 9:
                        throw new DataCorruptionException("Value not set.", null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The result is a new TagTable over a LinkedHashMap copy of the decoded entries, so
            // the working store is not handed out.
            LinkedHashMap copy = new LinkedHashMap<>(store.asMap());
            return new TagTable(copy, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tests length only, so a text made of spaces counts as not empty; a null text throws
     * NullPointerException.
     */
    public boolean isNotEmpty(CharSequence text) {
        return !(text.length() == 0);
    }

    @Override
    public boolean test(Object value) {
        // Accepts only Long values; a null value throws NullPointerException at getClass, and any
        // other non-zero value passes.
        Long number = (Long) value;
        number.getClass();
        return number.longValue() != 0;
    }

    public String toString() {
        byte kind = this.kind;
        // Kind 23 prints "Arrangement#Center" and kind 26 prints "Empty"; every other kind falls
        // back to Object's default form.
        if (kind == 23) {
            return "Arrangement#Center";
        }
        if (kind != 26) {
            return super.toString();
        }
        return "Empty";
    }

    @Override
    public Object apply(Object result, Object filter) {
        // Pairs the two values in argument order; a value of any other type fails its cast with
        // ClassCastException.
        return new Pair((ApiResult) result, (SearchFilter) filter);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so any throwable passes through without a throws clause.
        throw (T) thrown;
    }
}
