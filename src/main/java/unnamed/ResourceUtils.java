/*
 * Collects static helpers and a few Compose screens used across the app. The helpers cover
 * Play-services feature constants, a cached reader for debug-only flag override files, argument
 * and index checks, number and byte conversions, XML pull-parser tests, a middle-snake diff over
 * index ranges, binary searches over paragraph lists, a CAM16-style colour conversion and a
 * kotlinx.serialization write-mode choice. The only shared mutable state is the volatile
 * cachedOverrides, filled once under the class lock; DEFAULT_TAG is the comparator that sorts diff
 * diagonals. Each instance carries a type byte that picks its toString behaviour, and type 24
 * emits Base64 text that decodeMap can read back. The Composable functions follow the Compose
 * restart-group protocol and build columns, texts and lazy lists from string, colour and dimension
 * resources.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.Feature;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.main.ActivityMain;
import com.galtevia.units.DistanceUnit;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Matcher;

import androidx.collection.SimpleArrayMap;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonExceptionsKt;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;

import org.xmlpull.v1.XmlPullParser;

/**
 * Abstract base whose subclasses supply isEqual, hashOf and withValue; the static members need no
 * instance, while equalsNullable, createSample and toString depend on the instance's type byte and
 * on the subclass's isEqual.
 */
public abstract class ResourceUtils {
    /**
     * Null until getHermeticOverrides first finishes; afterwards it holds either an empty Optional
     * or the parsed overrides and is never reset. Being volatile lets the unlocked first read see
     * a value published by another thread.
     */
    public static volatile Optional cachedOverrides;
    public static final long MIN_TIME;
    /**
     * Used as the Comparator for Collections.sort of diagonals in diffSequences, so the order of
     * the returned diagonals depends on it.
     */
    public static final u71 DEFAULT_TAG;
    /**
     * Shared zero-length array, so callers needing an empty stack trace do not allocate one each
     * time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final Feature CLEAR_RESTORE_CREDENTIAL;
    /**
     * Filled in the static block with eight blockstore features and three restore-credential
     * features, each paired with the version number passed to the Play-services Feature
     * constructor.
     */
    public static final Feature[] FEATURES;
    public final byte type;

    static {
        MIN_TIME = Long.MIN_VALUE;
        DEFAULT_TAG = new u71((byte) 10);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // The length 11 must match the highest index written below (10); adding a feature means
        // growing this size too.
        Feature[] features = new Feature[11];
        features[0] = new Feature("auth_blockstore", 3L);
        features[1] = new Feature("blockstore_data_transfer", 1L);
        features[2] = new Feature("blockstore_notify_app_restore", 1L);
        features[3] = new Feature("blockstore_store_bytes_with_options", 2L);
        features[4] = new Feature("blockstore_is_end_to_end_encryption_available", 1L);
        features[5] = new Feature("blockstore_enable_cloud_backup", 1L);
        features[6] = new Feature("blockstore_delete_bytes", 2L);
        features[7] = new Feature("blockstore_retrieve_bytes_with_options", 3L);
        // Created before the array is filled and stored at index 8, so the public constant and
        // FEATURES[8] are the same instance.
        CLEAR_RESTORE_CREDENTIAL = new Feature("auth_clear_restore_credential", 1L);
        Feature createRestoreCredential = new Feature("auth_create_restore_credential", 1L);
        Feature getRestoreCredential = new Feature("auth_get_restore_credential", 1L);
        features[8] = CLEAR_RESTORE_CREDENTIAL;
        features[9] = createRestoreCredential;
        features[10] = getRestoreCredential;
        FEATURES = features;
    }

    /**
     * The flag is ignored; every instance built this way gets type 11, which falls to the default
     * toString branch.
     */
    public ResourceUtils(boolean flag) {
        this.type = 11;
    }

    /**
     * The type byte picks the toString branch; only 24 has special handling in the code shown.
     */
    public ResourceUtils(byte type) {
        this.type = type;
    }

    /**
     * Packs a nullable Boolean into one byte: null becomes -1, false 0 and true 1. byteToBoolean
     * reverses this exactly for those three values.
     */
    public static byte booleanToByte(Boolean value) {
        if (value != null) {
            if (!value) {
                return 0;
            }
            return 1;
        }
        return -1;
    }

    /**
     * Shifts the codes 0 to 4 up by one (0 gives 1, 4 gives 5); any other input, including
     * negatives and 5, gives 0.
     */
    public static int toOneBased(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            return 0;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * The narrowing cast keeps only the low 32 bits, so comparing it with the original detects
     * overflow; for example 2147483648L casts to -2147483648, differs, and throws, while -5L
     * round-trips and returns -5.
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        if (result != value) throw new IllegalArgumentException(String.format("Out of range: %s", value));
        return result;
    }

    /**
     * Reads flag overrides from "phenotype_hermetic/overrides.txt" on debug builds only.
     * Each line holds a package name, a URI-encoded flag name and a URI-encoded value.
     */
    public static Optional getHermeticOverrides(Context context) {
        // First unlocked read: once the cache holds any Optional, later calls return it without
        // taking the class lock.
        Optional overrides = cachedOverrides;
        if (overrides == null) {
            // Double-checked locking: the second read inside the lock stops two threads that both
            // saw null from parsing the file twice.
            synchronized (ResourceUtils.class) {
                overrides = cachedOverrides;
                if (overrides == null) {
                    String buildType = Build.TYPE;
                    String buildTags = Build.TAGS;
                    Boolean debugFlag = Boolean.FALSE;
                    // Overrides are looked for only when the build type is eng or userdebug and
                    // the tags include dev-keys or test-keys; any other build caches an empty
                    // Optional without touching the disk.
                    if (!buildType.equals("eng") && !buildType.equals("userdebug")
                            || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
                        overrides = Optional.empty();
                    } else {
                        Context storageContext;
                        // The overrides file lives in device-protected storage so it can be read
                        // before the user unlocks; a context already in that storage is used as
                        // is.
                        if (context.isDeviceProtectedStorage()) {
                            storageContext = context;
                        } else {
                            storageContext = context.createDeviceProtectedStorageContext();
                        }
                        // Disk reads and writes are allowed for this thread while the directory is
                        // created and the file is read; the finally block puts back the saved
                        // policy even when parsing throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            StrictMode.allowThreadDiskWrites();
                            Optional fileOverride;
                            File overridesFile;
                            try {
                                // getDir creates the directory if needed; a RuntimeException here
                                // is logged and treated like a missing file, giving an empty
                                // result.
                                overridesFile = new File(storageContext.getDir("phenotype_hermetic", 0),
                                        "overrides.txt");
                            } catch (RuntimeException e) {
                                io.sentry.android.core.SentryLogcatAdapter.e("HermeticFileOverrides", "no data dir", e);
                                overridesFile = null;
                            }
                            if (overridesFile == null) {
                                fileOverride = Optional.empty();
                            } else if (overridesFile.exists()) {
                                fileOverride = Optional.of(overridesFile);
                            } else {
                                fileOverride = Optional.empty();
                            }
                            if (!fileOverride.isPresent()) {
                                overrides = Optional.empty();
                            } else {
                                File file = (File) fileOverride.get();
                                // Try-with-resources closes the reader, and through it the
                                // Sentry-wrapped FileInputStream, on every exit path.
                                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                                        io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(file), file)))) {
                                    // Two-level map: package name to a map of flag name to decoded
                                    // value; a later line for the same package and flag replaces
                                    // the earlier value.
                                    SimpleArrayMap overridesByPackage = new SimpleArrayMap(0);
                                    // Cache of raw to decoded values so repeated values across
                                    // lines share one decoded string instead of decoding again.
                                    HashMap<String, String> decodedValues = new HashMap<>();
                                    while (true) {
                                        String line = reader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // The limit of 3 keeps any spaces inside the third field;
                                        // for example "pkg flag a b" yields "pkg", "flag" and "a
                                        // b". Lines with fewer than three fields are logged as
                                        // Invalid and skipped.
                                        String[] parts = line.split(" ", 3);
                                        if (parts.length != 3) {
                                            // Capacity is the line length plus the nine characters
                                            // of "Invalid: ", so the builder needs no growth.
                                            int capacity = line.length() + 9;
                                            io.sentry.android.core.SentryLogcatAdapter.e("HermeticFileOverrides",
                                                    new StringBuilder(capacity).append("Invalid: ").append(line)
                                                    .toString());
                                            continue;
                                        }
                                        String packageName = new String(parts[0]);
                                        // Flag names and values are URI-encoded in the file, so a
                                        // space inside a value can be written as %20 while the raw
                                        // space still separates fields.
                                        String flagName = Uri.decode(new String(parts[1]));
                                        String value = decodedValues.get(parts[2]);
                                        if (value == null) {
                                            String rawValue = new String(parts[2]);
                                            value = Uri.decode(rawValue);
                                            // Only decoded values shorter than 1024 characters, or
                                            // those for which Uri.decode returned the very same
                                            // string object, are kept in the cache, which bounds
                                            // memory spent on long values.
                                            if (value.length() < 1024 || value == rawValue) {
                                                decodedValues.put(rawValue, value);
                                            }
                                        }
                                        SimpleArrayMap flags = (SimpleArrayMap) overridesByPackage.get(packageName);
                                        if (flags == null) {
                                            flags = new SimpleArrayMap(0);
                                            overridesByPackage.put(packageName, flags);
                                        }
                                        flags.put(flagName, value);
                                    }
                                    String fileName = file.toString();
                                    String packageName = storageContext.getPackageName();
                                    // Capacity covers the file name, the 28 fixed characters of
                                    // "Parsed " and " for Android package ", and the package name.
                                    int capacity = fileName.length() + 28 + String.valueOf(packageName).length();
                                    io.sentry.android.core.SentryLogcatAdapter.w("HermeticFileOverrides",
                                            new StringBuilder(capacity).append("Parsed ").append(fileName)
                                            .append(" for Android package ").append(packageName).toString());
                                    // The cache stores the whole parsed map; a caller looks up its
                                    // own package inside it.
                                    overrides = Optional.of(new HermeticOverrides(overridesByPackage));
                                } catch (IOException e) {
                                    // An IOException while reading propagates as a
                                    // RuntimeException before cachedOverrides is assigned, so the
                                    // cache stays null and the next call tries the file again.
                                    throw new RuntimeException(e);
                                }
                            }
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                    }
                    // Written while the lock is still held and after the Optional is complete, so
                    // threads reading the volatile field without the lock see a finished value.
                    cachedOverrides = overrides;
                }
            }
        }
        return overrides;
    }

    /**
     * Builds a new ju5 from one of two field pairs of the source: when source.e is non-empty, c
     * and e are copied into config.b and config.e; otherwise a and b go into config.c and
     * config.d. Flag d is copied into config.a either way.
     */
    public static ju5 toConfig(e73 source) {
        // TextUtils.isEmpty treats null and "" alike, so a null e also selects the second branch.
        if (!TextUtils.isEmpty(source.e)) {
            String name = source.c;
            String value = source.e;
            boolean flag = source.d;
            ju5 config = new ju5();
            // requireNonNull makes a null name or value fail at once with NullPointerException
            // instead of leaving a half-filled config.
            Objects.requireNonNull(name);
            config.b = name;
            Objects.requireNonNull(value);
            config.e = value;
            config.a = flag;
            return config;
        }
        // In this branch e is null or empty, so a and b must both be non-null or the checks below
        // throw.
        String name = source.a;
        String value = source.b;
        boolean flag = source.d;
        ju5 config = new ju5();
        Objects.requireNonNull(name);
        config.c = name;
        Objects.requireNonNull(value);
        config.d = value;
        config.a = flag;
        return config;
    }

    /**
     * Retries compareAndSet while the field still holds expected and returns true once a swap
     * succeeds; as soon as the field holds a different reference (compared with ==), it gives up
     * and returns false without writing.
     */
    public static boolean casLoop(AtomicReferenceFieldUpdater updater, Object node, Object expected, Object update) {
        do {
            if (updater.compareAndSet(node, expected, update)) {
                return true;
            }
        } while (updater.get(node) == expected || updater.get(node) == expected);
        return false;
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the name test is case-sensitive. Exceptions,
     * including the checked XmlPullParserException, leave unchanged through sneakyThrow instead of
     * being wrapped.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) {
        try {
            return parser.getEventType() == 3 && parser.getName().equals(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE, -3000000000L gives
     * Integer.MIN_VALUE, and values already in range are returned unchanged.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Inverse of booleanToByte: 0 gives FALSE, 1 gives TRUE, and any other byte, including -1,
     * gives null.
     */
    public static Boolean byteToBoolean(byte value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Reads back the text produced by toString for type 24: Base64 with DEFAULT flags (0), then
     * Java object deserialization cast to HashMap.
     */
    public static HashMap decodeMap(String encoded) {
        try {
            // Null or empty input skips decoding and falls through to return null.
            if (!TextUtils.isEmpty(encoded)) {
                ByteArrayInputStream stream = new ByteArrayInputStream(Base64.decode(encoded.getBytes(), 0));
                return (HashMap) new ObjectInputStream(stream).readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // Only IOException and ClassNotFoundException are caught, including the
            // IllegalArgumentException-free bad-stream case; they are logged at debug level and
            // the method returns null.
            Log.d("xh9", "decode object failure");
        }
        return null;
    }

    /**
     * Passes when 0 <= index < size; for example index 5 with size 5 throws
     * IndexOutOfBoundsException with "index (5) must be less than size (5)".
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        // A negative size is a caller error of a different kind, so it throws
        // IllegalArgumentException rather than an index error.
        if (index >= 0) {
            if (size < 0) {
                int capacity = String.valueOf(size).length() + 15;
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = String.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG; otherwise this mirrors isEndTag, including how
     * exceptions are rethrown.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) {
        try {
            return parser.getEventType() == 2 && parser.getName().equals(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Linear scan over the current tag's attributes; the first name that matches exactly wins and
     * null means absent. It must be called while the parser is on a start tag.
     */
    public static String getAttribute(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Reads the first four bytes as a big-endian int and ignores any bytes after them; for example
     * {0x01, 0x02, 0x03, 0x04} gives 0x01020304.
     */
    public static int readInt(byte[] input) {
        int length = input.length;
        if (length >= 4) {
            // The first byte needs no 0xff mask because shifting by 24 pushes its sign-extended
            // bits out of the int.
            int first = input[0] << 24;
            // The other bytes are masked so that a negative byte such as 0xff adds 255 and not
            // sign-extended ones.
            int second = input[1] & 0xff;
            int third = input[2] & 0xff;
            return input[3] & 0xff | (first | second << 16 | third << 8);
        }
        throw new IllegalArgumentException(String.format("array too small: %s < %s", length, 4));
    }

    /**
     * Checks that [start, end) lies within [0, size]; end may equal size, so an empty range at the
     * end is allowed.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first broken rule: a bad start, then a bad end, then end
            // before start. For example start 2, end 1, size 5 gives "end index (1) must not be
            // less than start index (2)".
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Builds the message for a position index, where index == size is valid; it is called only
     * after the range check has already failed.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        int length = String.valueOf(size).length();
        // A negative size throws here instead of returning a message, so checkRange then throws
        // IllegalArgumentException in place of IndexOutOfBoundsException.
        throw new IllegalArgumentException("negative size: " + size);
    }

    /**
     * Converts a collection of Numbers to an int array in iteration order; a th8 from listOf takes
     * a fast path that copies its array between b and c.
     */
    public static int[] toIntArray(AbstractCollection collection) {
        if (collection instanceof th8) {
            th8 view = (th8) collection;
            // copyOfRange gives a new array, so changes to the result never reach the list's
            // backing array.
            return Arrays.copyOfRange(view.a, view.b, view.c);
        }
        Object[] values = collection.toArray();
        int length = values.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object value = values[i];
            // Each element must be a non-null Number; Long or Double values are narrowed by
            // intValue, so 3000000000L becomes a wrapped int.
            result[i] = ((Number) value).intValue();
        }
        return result;
    }

    /**
     * With no values the shared immutable empty list is returned; otherwise the varargs array is
     * wrapped with start 0 and end length, the shape toIntArray copies back.
     */
    public static List listOf(int... values) {
        int length = values.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new th8(0, length, values);
    }

    /**
     * Parses an optional leading minus and decimal digits into an Integer, returning null for an
     * empty string, a lone "-", any non-digit character or a value outside int range; for example
     * "-12" gives -12 and "2147483648" gives null.
     */
    public static Integer parseIntOrNull(String s) {
        Long parsed;
        parse: {
            if (!s.isEmpty()) {
                int index = 0;
                char first = s.charAt(0);
                // Only '-' is accepted as a sign; a leading '+' fails the digit check and gives
                // null.
                if (first == '-') {
                    index = 1;
                }
                if (index != s.length()) {
                    int nextIndex = index + 1;
                    char c = s.charAt(index);
                    byte digit;
                    if (c < '\u0080') {
                        // Characters below 0x80 are looked up in the uh8.a table; anything else
                        // counts as -1, which fails the digit range test below.
                        digit = uh8.a[c];
                    } else {
                        digit = -1;
                    }
                    if (digit >= 0 && digit < 10) {
                        // accumulated negatively to cover Long.MIN_VALUE
                        long accum = -digit;
                        while (true) {
                            if (nextIndex >= s.length()) {
                                if (first == '-') {
                                    parsed = accum;
                                    break parse;
                                }
                                // For a positive number the negative total must be negated;
                                // Long.MIN_VALUE has no positive counterpart, so that case gives
                                // null.
                                if (accum == Long.MIN_VALUE) {
                                    break;
                                }
                                parsed = -accum;
                                break parse;
                            }
                            int followingIndex = nextIndex + 1;
                            char next = s.charAt(nextIndex);
                            byte nextDigit;
                            if (next < '\u0080') {
                                nextDigit = uh8.a[next];
                            } else {
                                nextDigit = -1;
                            }
                            // The bound is Long.MIN_VALUE / 10: once the total is below it,
                            // multiplying by 10 would overflow, so parsing stops and gives null.
                            if (nextDigit < 0 || nextDigit >= 10 || accum < -922337203685477580L) {
                                break;
                            }
                            long scaled = accum * 10L;
                            long digitValue = nextDigit;
                            // Second overflow guard: subtracting the digit must not go below
                            // Long.MIN_VALUE; for example a total of -922337203685477580 times 10
                            // leaves room only for digits up to 8.
                            if (scaled < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accum = scaled - digitValue;
                            nextIndex = followingIndex;
                        }
                    }
                }
            }
            // Reached from every failed check, including a loop that ended with break instead of
            // break parse.
            parsed = null;
        }
        // The parse works on a long, so values that fit a long but not an int are rejected here by
        // comparing the long with its narrowed int.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    /**
     * Shows a danger-coloured panel with a bold failure headline and a description below it, drawn
     * as a column padded by the base gutter.
     */
    public static final void ErrorContent(Composer composer, int changed) {
        // The fixed key lets the composer match this group in its slot table across
        // recompositions; startRestartGroup must pair with endRestartGroup below.
        Composer composerImpl = composer.startRestartGroup(-1664006044);
        // With no parameters, any nonzero changed value, such as the force bit set on restart,
        // means recompose; otherwise it skips when the composer allows.
        if (changed != 0 || !composerImpl.getSkipping()) {
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.state_danger_background, composerImpl, 0);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifier = Modifier.Companion;
            // The background is applied before the padding, so the danger colour also fills the
            // padded border.
            Modifier paddedModifier = ComposeInterop.padding(ComposeInterop.background(modifier, backgroundColor, shape),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.column_gutter_base, composerImpl, 0));
            // Column layout with children stacked from the top and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // startReusableNode opens the layout node: when inserting, a new node is created with
            // the constructor, otherwise the existing node is reused. The measure policy,
            // composition locals, key hash and modifier must then be set before the children and
            // before endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeInterop.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeInterop.setLocalsAndKeyHash(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeInterop.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The headline uses the danger text colour and bold weight; the trailing numbers are
            // Compose change and default flags for that call.
            ComposeInterop.BodyText(StringResources_androidKt.stringResource(R.string.error_loading_data_failed, composerImpl, 0), null,
                    ColorResources_androidKt.colorResource(R.color.state_danger_text_on_background, composerImpl, 0), FontWeight.Companion.getBold(), composerImpl, 3072, 2);
            // The description gets only top padding of one gutter, spacing it from the headline.
            ComposeInterop.BodyText(StringResources_androidKt.stringResource(R.string.error_server_problem_description, composerImpl, 0),
                    ComposeInterop.padding(modifier, 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.column_gutter_base, composerImpl, 0), 0.0F, 0.0F),
                    ColorResources_androidKt.colorResource(R.color.state_danger_text_on_background, composerImpl, 0), null, composerImpl, 0, 8);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own, so it is handed a lambda
        // that calls this function again.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Calling again with changed | 1 sets the force bit, so the restarted call does not
            // skip.
            scope.updateScope((next, flags) -> { ErrorContent(next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Wraps caller content in a start-aligned column whose width is limited by the single-column
     * max-width dimension and which has horizontal gutter padding; content runs inside
     * ColumnScopeInstance so it can use column modifiers.
     */
    public static final void ResponsiveContent(Function3<ColumnScope, Composer, Integer, Unit> content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1065705486);
        // Skips only when the low two change bits report the lambda as unchanged without force and
        // the composer allows skipping.
        if ((changed & 3) != 2 || !composerImpl.getSkipping()) {
            float maxWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.layout_responsive_single_column_max_width, composerImpl, 0);
            // widthIn with the max-width dimension comes before fillMaxWidth, so the column fills
            // the available width but no more than that limit; the gutter applies horizontally
            // only.
            Modifier modifier = ComposeInterop.padding(ComposeInterop.widthIn(Modifier.Companion, maxWidth)
                    .then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.column_gutter_base, composerImpl, 0), 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeInterop.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeInterop.setLocalsAndKeyHash(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeInterop.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            Integer contentFlags = 54;
            // The content is invoked between the node setters and endNode, so anything it emits
            // becomes children of this column.
            content.invoke(ColumnScopeInstance.INSTANCE, composerImpl, contentFlags);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { ResponsiveContent(content, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Row for one station: remembers one interaction source and provides a ripple colour for
     * pressed state, then composes StationItemContent with that source, the click callback, the
     * station and the unit.
     */
    public static final void StationItem(SpotEntry station, DistanceUnit unit, Function1 onStationClick, Composer composer,
            int changed) {
        Composer composerImpl = composer.startRestartGroup(2006015326);
        int dirty;
        if ((changed & 6) == 0) {
            // Per-parameter change bits: when the caller has not stated whether station changed,
            // it is compared by equals, or by instance when bit 8 is set, and marked different (4)
            // or same (2).
            dirty = (((changed & 8) == 0 ? composerImpl.changed(station) : composerImpl.changedInstance(station)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The unit is compared by its enum ordinal, an int, so switching to another unit
            // always counts as a change.
            dirty |= composerImpl.changed(unit.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onStationClick) ? 256 : 128;
        }
        // 146 means all three parameters reported same with the force bit clear; only then, and
        // only if the composer allows, is the body skipped.
        if ((dirty & 0x93) != 146 || !composerImpl.getSkipping()) {
            Object remembered = composerImpl.rememberedValue();
            // Composer.Companion.getEmpty() marks an empty slot, so the interaction source is created once and then reused
            // across recompositions.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            // Pressed ripples use the interactive tertiary pressed colour with every alpha at 1,
            // and the setting applies only inside the provided content lambda.
            CompositionLocalKt.CompositionLocalProvider(RippleKt.getLocalRippleConfiguration().provides(ComposeInterop.rippleConfiguration(ColorResources_androidKt.colorResource(R.color.interactive_tertiary_fill_pressed, composerImpl, 0),
                    new RippleAlpha(1.0F, 1.0F, 1.0F, 1.0F))),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1845984738, true, new StationItemContent(interactionSource, onStationClick, station, unit), composerImpl, 54),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { StationItem(station, unit, onStationClick, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE; });
        }
    }

    /**
     * Footer shown after the spot list: a 32 dp spacer, a headline and body chosen by a boolean
     * from the view model, a go-to-map link button and an 80 dp bottom spacer.
     */
    public static final void MoreSpotsMessage(Spot spot, StateViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-2101352386);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(spot) : composerImpl.changedInstance(spot)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // viewModel's change bits sit in the second parameter slot (0x30 mask, 0x40 instance bit);
        // spot uses the first slot.
        int allDirty = (changed & 0x30) == 0
                ? dirty | (((changed & 0x40) == 0 ? composerImpl.changed(viewModel) : composerImpl.changedInstance(viewModel)) ? 32 : 16)
                : dirty;
        // 18 means both parameters reported same and no force; otherwise the body recomposes.
        if ((allDirty & 0x13) != 18 || !composerImpl.getSkipping()) {
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(ComposeInterop.size(modifier, 32.0F), composerImpl, 0);
            // Headline and body each call the same provider; true selects the stations text, false
            // the spots text.
            ComposeInterop.HeadlineText(StringResources_androidKt.stringResource(
                    ((Boolean) ((BooleanProvider) viewModel.analytics.provider).invoke()).booleanValue() ? R.string.spot_morestations_headline
                    : R.string.spot_morespots_headline, composerImpl, 0), null, 0L, composerImpl, 0, 6);
            ComposeInterop.BodyText(StringResources_androidKt.stringResource(
                    ((Boolean) ((BooleanProvider) viewModel.analytics.provider).invoke()).booleanValue() ? R.string.spot_morestations_body
                    : R.string.spot_morespots_body, composerImpl, 0), ComposeInterop.padding(modifier, 0.0F, 16.0F), 0L, null, composerImpl, 48, 12);
            // The composition's context is cast to Activity, so this must be composed inside an
            // Activity context or the cast throws ClassCastException.
            Activity activity = (Activity) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String label = StringResources_androidKt.stringResource(R.string.generic_action_gotomap, composerImpl, 0);
            Integer icon = R.drawable.ic_chevron_right_accent;
            // The click action must be rebuilt when the activity, the view model or the spot
            // changes; otherwise the remembered TaskRunner would act on stale objects.
            boolean invalid = composerImpl.changedInstance(activity)
                    | ((allDirty & 0x70) == 32 || (allDirty & 0x40) != 0 && composerImpl.changedInstance(viewModel))
                    | ((allDirty & 0xe) == 4 || (allDirty & 8) != 0 && composerImpl.changedInstance(spot));
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The remembered TaskRunner is passed as the link's click function; type byte 13
                // is passed as is to its constructor.
                remembered = new TaskRunner(activity, viewModel, spot, (byte) 13);
                composerImpl.updateRememberedValue(remembered);
            }
            ComposeInterop.LinkButton(label, icon, (Function0) remembered, composerImpl, 0);
            SpacerKt.Spacer(ComposeInterop.size(modifier, 80.0F), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { MoreSpotsMessage(spot, viewModel, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Section header: the nearby-stations headline followed by a 16 dp spacer; like ErrorContent
     * it skips only when changed is zero.
     */
    public static final void NearbyStationsHeader(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-2009488914);
        if (changed != 0 || !composerImpl.getSkipping()) {
            ComposeInterop.HeadlineText(StringResources_androidKt.stringResource(R.string.spot_nearby_stations, composerImpl, 0), null, 0L, composerImpl, 0, 6);
            SpacerKt.Spacer(ComposeInterop.size(Modifier.Companion, 16.0F), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { NearbyStationsHeader(next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Full-size lazy column of nearby spots with 32 dp of bottom padding and centred items; the
     * item content is built by NearbySpotsListContent from the list, its size, the view model,
     * unit, click callback and current spot.
     */
    public static final void SpotList(List spots, Spot spot, DistanceUnit unit, StateViewModel viewModel,
            Function1 onSpotClick, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-969939649);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(spots) : composerImpl.changedInstance(spots)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(spot) : composerImpl.changedInstance(spot)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(unit.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(viewModel) : composerImpl.changedInstance(viewModel)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onSpotClick) ? 16384 : 8192;
        }
        // 9362 means all five parameters reported same and no force, the only case where the body
        // may skip.
        if ((dirty & 0x2493) != 9362 || !composerImpl.getSkipping()) {
            int size = spots.size();
            PaddingValues contentPadding = ComposeInterop.paddingValues(0.0F, 0.0F, 0.0F, 32.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // The list size is checked separately so that the remembered content is rebuilt when
            // the size changes even if the list compares as the same.
            boolean sizeChanged = composerImpl.changed(size);
            boolean viewModelChanged = ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composerImpl.changedInstance(viewModel))
                    | sizeChanged;
            boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(spots)) | viewModelChanged
                    | (dirty & 0x380) == 256
                    | (0xe000 & dirty) == 16384 | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(spot));
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Rebuilt whenever any input or the size changed, so the lazy list never draws
                // from an outdated list or callback.
                NearbySpotsListContent listContent = new NearbySpotsListContent(size, viewModel, spots, unit, onSpotClick, spot);
                composerImpl.updateRememberedValue(listContent);
                remembered = listContent;
            }
            // Defaults (218): state, reverseLayout, verticalArrangement, flingBehavior, userScrollEnabled.
            LazyDslKt.LazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, contentPadding, false, null,
                    alignment, null, false, (Function1) remembered, composerImpl, 196998, 218);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { SpotList(spots, spot, unit, viewModel, onSpotClick, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE; });
        }
    }

    /**
     * Warning panel for a missing report: a full-width warning-coloured outer column with centred
     * children holding an inner column limited by the single-column max width, with an icon,
     * headline and body.
     */
    public static final void NoDataReport(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1793826380);
        if (changed != 0 || !composerImpl.getSkipping()) {
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.state_warning_background, composerImpl, 0);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifier = Modifier.Companion;
            // The outer modifier fills the width after drawing the background, so the warning
            // colour spans the whole row while the inner column stays narrower.
            Modifier backgroundModifier = ComposeInterop.background(modifier, backgroundColor, shape).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // Centre alignment of the outer column places the width-limited inner column in the
            // middle.
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 48);
            int outerKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeInterop.set(composerImpl, policySetter, outerPolicy);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeInterop.setLocalsAndKeyHash(composerImpl, outerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerKey, keyHashSetter);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            ComposeInterop.set(composerImpl, modifierSetter, outerModifier);
            // Inner column: width limited by the single-column max-width dimension and padded by
            // the base gutter on every side.
            Modifier innerBaseModifier = ComposeInterop.padding(ComposeInterop.widthIn(modifier,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.layout_responsive_single_column_max_width, composerImpl, 0)),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.column_gutter_base, composerImpl, 0));
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 0);
            int innerKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, innerBaseModifier);
            // The inner node reuses the constructor and setters fetched for the outer node; it
            // opens inside the outer one, so it becomes its child.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeInterop.set(composerImpl, policySetter, innerPolicy);
            ComposeInterop.setLocalsAndKeyHash(composerImpl, innerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), innerKey, keyHashSetter);
            ComposeInterop.set(composerImpl, modifierSetter, innerModifier);
            ComposeInterop.AppIcon(PainterResources_androidKt.painterResource(R.drawable.ic_report_no_data, composerImpl, 0), null,
                    ComposeInterop.size(modifier, 32.0F),
                    ColorResources_androidKt.colorResource(R.color.state_warning_icon_on_background, composerImpl, 0), composerImpl, 440, 0);
            ComposeInterop.HeadlineText(StringResources_androidKt.stringResource(R.string.report_nodata_headline, composerImpl, 0), ComposeInterop.padding(modifier, 0.0F, 8.0F),
                    ColorResources_androidKt.colorResource(R.color.state_warning_text_on_background, composerImpl, 0), composerImpl, 48, 0);
            ComposeInterop.BodyText(StringResources_androidKt.stringResource(R.string.report_nodata_body, composerImpl, 0), null,
                    ColorResources_androidKt.colorResource(R.color.state_warning_text_on_background, composerImpl, 0), null, composerImpl, 0, 10);
            // The first endNode closes the inner column and the second closes the outer one; the
            // counts must match the two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { NoDataReport(next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Spot detail screen: starts the load effect for the spot, watches the view model's state flow
     * and shows a loading wrapper whose content lambda gets the state, the spot and the view
     * model.
     */
    public static final void SpotDetails(Spot spot, StateViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-155123411);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(spot) : composerImpl.changedInstance(spot)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(viewModel) : composerImpl.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((dirty & 0x13) != 18 || !composerImpl.getSkipping()) {
            // The spot id and the distance unit are the effect keys: a change to either cancels
            // the running effect and starts it again.
            String spotKey = spot.getSpotId();
            // The unit is read from the view model's preferences on every recomposition, so a unit
            // change made elsewhere restarts the effect.
            DistanceUnit unit = ((AppPreferences) viewModel.preferences).getDistanceUnit();
            boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(viewModel))
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(spot));
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The suspend block is remembered so a new instance is made only when the spot or
                // view model changes; type byte 7 is passed as is.
                remembered = new MapSuspendTask(viewModel, spot, null, (byte) 7);
                composerImpl.updateRememberedValue(remembered);
            }
            EffectsKt.LaunchedEffect(spotKey, unit, (Function2) remembered, composerImpl, 0);
            // collectAsState starts from null, so the state flow's value holder is cast to
            // LoadState; a null value would throw when loading is read below.
            State state = SnapshotStateKt.collectAsState(viewModel.stateFlow, null, composerImpl, 8, 1);
            // The loading flag picks between loading UI and the content lambda, which is
            // remembered with a fixed key and read from the same state.
            ComposeInterop.LoadingContent(((LoadState) state.getValue()).loading, (Function2) ComposableLambdaKt.rememberComposableLambda(789283819, true, new SpotDetailsContent(state, spot, viewModel), composerImpl, 54),
                    composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, flags) -> { SpotDetails(spot, viewModel, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Binary search over the first c entries of intervals.a, sorted by their a field, for the last
     * entry whose a is at most index; for starts [0, 5, 10], index 7 gives 1, index 12 gives 2 and
     * index 3 gives 0.
     */
    public static final int binarySearchIndex(int index, gp2 intervals) {
        // The upper bound is one below the count, so the loop never reads past the filled part of
        // the array.
        int high = intervals.c - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] items = intervals.a;
            int start = ((xw1) items[mid]).a;
            if (start == index) {
                return mid;
            }
            if (start >= index) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // After moving low past mid, if index is before the next start, mid is the last entry
            // starting at or before index and is returned at once.
            if (index < ((xw1) items[low]).a) {
                return mid;
            }
        }
        // Reached when low meets high; for an index below the first start this is still 0, so the
        // result is never negative.
        return low;
    }

    /** Myers difference algorithm working through a stack of ranges, searching forward and backward. */
    public static zo0 diffSequences(aq9 callback) {
        // s() supplies the old length and r() the new length; the first range covers both
        // sequences in full.
        int oldSize = callback.s();
        int newSize = callback.r();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        bp0 initialRange = new bp0();
        initialRange.a = 0;
        initialRange.b = oldSize;
        initialRange.c = 0;
        initialRange.d = newSize;
        stack.add(initialRange);
        // The arrays need an odd size large enough for every diagonal k in [-D, D]; for sizes 3
        // and 4 this gives (8 / 2) * 2 + 1 = 9 with center 4, so diagonal k is stored at k + 4.
        int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[arraySize];
        int center = arraySize / 2;
        int[] backward = new int[arraySize];
        // Ranges that end without a snake are kept here and reused as left halves of later splits,
        // which saves allocations.
        ArrayList rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            // Work is taken from the end of the stack; each split pushes the left part, then the
            // right part, so the right part is searched first.
            bp0 range = (bp0) stack.remove(stack.size() - 1);
            cp0 snake;
            search: {
                // Only ranges with a positive a() and b() are searched; any other range gets no
                // snake and is retired to the pool.
                if (range.b() >= 1 && range.a() >= 1) {
                    int oldLength = range.b();
                    // Half the combined size, rounded up, is the most edit steps either direction
                    // needs before the two searches must meet.
                    int maxD = (range.a() + oldLength + 1) / 2;
                    int oldStart = range.a;
                    // Seeds diagonal 1 so that the d = 0 step starts the forward path at the
                    // range's old start and the backward path at its old end.
                    int seedIndex = 1 + center;
                    forward[seedIndex] = oldStart;
                    backward[seedIndex] = range.b;
                    for (int d = 0; d < maxD; d++) {
                        boolean checkInForward;
                        // With an odd size difference the paths can first overlap during a forward
                        // step, with an even one during a backward step; this flag and
                        // checkInBackward split those cases.
                        if (Math.abs(range.b() - range.a()) % 2 == 1) {
                            checkInForward = true;
                        } else {
                            checkInForward = false;
                        }
                        int delta = range.b() - range.a();
                        int minK = -d;
                        int k = minK;
                        while (true) {
                            if (k > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // The standard Myers choice: step down from diagonal k + 1 (an
                            // insertion, x unchanged) or right from k - 1 (a deletion, x + 1),
                            // whichever reaches further along the old sequence.
                            if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            int newStart = range.c;
                            // y follows from x and the diagonal: relative to the range start, k is
                            // the old offset minus the new offset.
                            int y = x - range.a + newStart - k;
                            int startY;
                            if (d != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // Extends the snake while callback.e reports that positions x and y
                            // match and both stay inside the range.
                            for (; x < range.b && y < range.d && callback.e(x, y); x++, y++) {}
                            forward[k + center] = x;
                            if (checkInForward) {
                                int backwardK = delta - k;
                                // Overlap test: the backward path on the matching diagonal must
                                // lie within the previous round's diagonals and be at or before
                                // the forward x; the snake then spans from the step's start to x.
                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                    snake = new cp0();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        // Backward search mirrors the forward one, walking from the range's ends
                        // toward its starts and comparing the items just before x and y.
                        boolean checkInBackward = (range.b() - range.a()) % 2 == 0;
                        int backwardDelta = range.b() - range.a();
                        int backwardK = minK;
                        while (true) {
                            if (backwardK > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            if (backwardK != minK && (backwardK == d
                                    || backward[backwardK + 1 + center] >= backward[backwardK - 1 + center])) {
                                startX = backward[backwardK - 1 + center];
                                x = startX - 1;
                            } else {
                                startX = backward[backwardK + 1 + center];
                                x = startX;
                            }
                            // y is measured back from the range's new end using the same diagonal
                            // relation as in the forward search.
                            int y = range.d - (range.b - x - backwardK);
                            int startY = d != 0 && x == startX ? y + 1 : y;
                            for (; x > range.a && y > range.c && callback.e(x - 1, y - 1); x--, y--) {}
                            backward[backwardK + center] = x;
                            if (checkInBackward) {
                                int forwardK = backwardDelta - backwardK;
                                // Backward overlap test against this round's forward values; the
                                // snake found this way is marked reverse (e = true) and runs from
                                // the reached point to where the step began.
                                if (forwardK >= minK && forwardK <= d && forward[forwardK + center] >= x) {
                                    snake = new cp0();
                                    snake.a = x;
                                    snake.b = y;
                                    snake.c = startX;
                                    snake.d = startY;
                                    snake.e = true;
                                    break;
                                }
                            }
                            backwardK += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                snake = null;
            }
            // A found snake splits the range: the part before its start and the part after its end
            // are searched next, and snake.a() > 0 gates whether a diagonal is recorded.
            if (snake != null) {
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yDiff = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xDiff = endX - startX;
                    // When the snake's x and y lengths differ, the extra step is an insertion or
                    // deletion at one end; a forward snake's diagonal is moved one place past that
                    // step, while a reverse snake keeps its start.
                    diagonals.add(yDiff != xDiff
                            ? snake.e ? new yo0(startX, startY, snake.a())
                            : yDiff > xDiff ? new yo0(startX, startY + 1, snake.a())
                            : new yo0(startX + 1, startY, snake.a())
                            : new yo0(startX, startY, xDiff));
                }
                bp0 left;
                // A pooled range is reused if one exists; all four bounds are overwritten below,
                // so stale values cannot leak.
                if (rangePool.isEmpty()) {
                    left = new bp0();
                } else {
                    left = (bp0) rangePool.remove(rangePool.size() - 1);
                }
                // Left part: from the current range's starts to the snake's start point.
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                stack.add(left);
                range.b = range.b;
                range.d = range.d;
                // The popped range object becomes the right part, from the snake's end point to
                // the range's ends, and is pushed after the left part.
                range.a = snake.c;
                range.c = snake.d;
                stack.add(range);
            } else {
                // A range with no snake is finished and its object goes back to the pool.
                rangePool.add(range);
            }
        }
        // Diagonals are found in split order, not position order, so they are sorted with
        // DEFAULT_TAG before building the result, which also keeps both search arrays.
        Collections.sort(diagonals, DEFAULT_TAG);
        return new zo0(callback, diagonals, forward, backward);
    }

    public static final SerialDescriptor unwrapInline(SerialDescriptor descriptor, SerializersModule module) {
        // Descriptors of kind ux3.R are replaced by the uj0.y result, or returned as they are when
        // none is found. Other inline descriptors are unwrapped through element 0 until a
        // non-inline one remains.
        if (kotlin.jvm.internal.Intrinsics.areEqual(descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            // The module's contextual serializer is looked up; if one is found the unwrapping
            // continues on its descriptor, so a contextual type that is itself inline is unwrapped
            // too.
            SerialDescriptor contextual = ContextAwareKt.getContextualDescriptor(module, descriptor);
            return contextual != null ? unwrapInline(contextual, module) : descriptor;
        }
        return descriptor.isInline() ? unwrapInline(descriptor.getElementDescriptor(0), module) : descriptor;
    }

    /**
     * Permission check that returns 0 when granted, -1 when the permission itself is denied or no
     * package can be found, and -2 when it is granted but its app-op is not allowed.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED; only a granted permission goes on to the app-op
        // check.
        if (context.checkPermission(permission, pid, uid) != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null) {
                // Without a package name the first package registered for this uid is used; a uid
                // with none counts as denied.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int mode;
                if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                    // From API 29 the op is checked with checkOpNoThrow, first for the Binder
                    // calling uid and then, if allowed, for this process with its op package name;
                    // both must give mode 0 (MODE_ALLOWED).
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        if (appOpsManager == null) {
                            mode = 1;
                        } else {
                            mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                        }
                        // A missing AppOpsManager gives mode 1, which is not 0 and so ends as -2.
                        if (mode == 0) {
                            String opPackageName = context.getOpPackageName();
                            mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, uid, opPackageName) : 1;
                        }
                    } else {
                        // Before API 29, and for a package other than this process's own, the op
                        // is noted through noteProxyOpNoThrow instead.
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // A permission with no app-op skips this block and counts as granted.
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Searches from the given offset, resetting the matcher first, and returns an immutable
     * snapshot of the match, or null when nothing matches at or after that offset.
     */
    public static final java.util.regex.MatchResult matchAt(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return matcher.toMatchResult();
    }

    /**
     * Finds the paragraph whose [b, c) span contains index by binary search; with spans [0,5) and
     * [5,10), index 7 gives 1. An index above the last paragraph's end throws before searching.
     */
    public static final int findParagraphIndex(int index, List paragraphs) {
        int lastEnd = ((h43) CollectionsKt.last(paragraphs)).c;
        if (index > ((h43) CollectionsKt.last(paragraphs)).c) {
            throw new IllegalArgumentException("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }
        int high = paragraphs.size() - 1;
        int low = 0;
        int result;
        while (true) {
            if (low > high) {
                result = -(low + 1);
                break;
            }
            // Unsigned shift of the sum keeps the midpoint correct even if low + high overflows an
            // int.
            result = low + high >>> 1;
            h43 paragraph = (h43) paragraphs.get(result);
            int comparison;
            // Paragraphs must be sorted by their spans and must not overlap, or the search can
            // miss the one that holds index.
            if (paragraph.b > index) {
                comparison = 1;
            } else if (paragraph.c <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = result + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = result - 1;
        }
        // A miss leaves result as a negative insertion point, which fails this check and throws
        // with every paragraph listed for diagnosis.
        if (result >= 0 && result < paragraphs.size()) {
            return result;
        }
        int size = paragraphs.size();
        String paragraphsText = CollectionsKt.joinToString(paragraphs, ", ", "", "", -1, "...", null);
        throw new IllegalArgumentException(new StringBuilder("Found paragraph index ").append(result).append(" should be in range [0, ").append(size).append(").\nDebug info: index=")
                .append(index).append(", paragraphs=[").append(paragraphsText).append("]").toString());
    }

    /**
     * Same search over the d and e fields, but a miss returns -(insertion point + 1) instead of
     * throwing; with spans [0,5) and [5,10), index 12 gives -3.
     */
    public static final int binarySearchParagraph(int index, List paragraphs) {
        int high = paragraphs.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            h43 paragraph = (h43) paragraphs.get(mid);
            int comparison;
            if (paragraph.d > index) {
                comparison = 1;
            } else if (paragraph.e <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    /**
     * Builds the list subtitle: the location text is placed in a format string chosen by spot
     * kind, and an empty string is returned when the country is null or blank.
     */
    public static String spotSubtitle(ActivityMain activity, Spot spot) {
        String location = spot.getCountry();
        String region = spot.getRegion();
        if (location != null && !StringsKt.isBlank(location)) {
            // The region is added in front only when it is non-blank and differs from the country,
            // giving "Region, Country"; equal values appear once.
            if (region != null && !location.equals(region) && !StringsKt.isBlank(region)) {
                location = region + ", " + location;
            }
            // City wins over report: a place that is a city and also has a report uses the place
            // format, a spot with a report uses the station format and all others use the spot
            // format.
            if (spot.getFeatures().isSomeCity()) {
                Locale locale = Locale.getDefault();
                String format = activity.getString(R.string.search_list_item_place_subtitle);
                return String.format(locale, format, Arrays.copyOf(new Object[]{location}, 1));
            }
            if (spot.getFeatures().getHasReport()) {
                Locale locale = Locale.getDefault();
                String format = activity.getString(R.string.search_list_item_weather_station_subtitle);
                return String.format(locale, format, Arrays.copyOf(new Object[]{location}, 1));
            }
            Locale locale = Locale.getDefault();
            String format = activity.getString(R.string.search_list_item_spot_subtitle);
            return String.format(locale, format, Arrays.copyOf(new Object[]{location}, 1));
        }
        return "";
    }

    /**
     * Converts a packed ARGB colour to hue, chroma, J and the J*, a* and b* values under the fixed
     * conditions ah1.k, following the CAM16 appearance model steps; alpha is ignored.
     */
    public static vy argbToCam16(int argb) {
        ah1 conditions = ah1.k;
        // Each 8-bit channel is taken from its byte position and converted by s66.u before the
        // matrix step.
        float red = s66.u(argb >> 16 & 0xff);
        float green = s66.u(argb >> 8 & 0xff);
        float blue = s66.u(argb & 0xff);
        // Rows of s66.f turn the three channel values into the x, y and z components by dot
        // products.
        double[][] toXyz = s66.f;
        double redLinear = red;
        double[] xRow = toXyz[0];
        double xRed = xRow[0] * redLinear;
        double greenLinear = green;
        double xRedGreen = xRow[1] * greenLinear + xRed;
        double blueLinear = blue;
        double x = xRow[2] * blueLinear + xRedGreen;
        double[] yRow = toXyz[1];
        double yRed = yRow[0] * redLinear;
        double yRedGreen = yRow[1] * greenLinear + yRed;
        double y = yRow[2] * blueLinear + yRedGreen;
        double[] zRow = toXyz[2];
        double zRed = redLinear * zRow[0];
        double zRedGreen = greenLinear * zRow[1] + zRed;
        float[] xyz = {(float) x, (float) y, (float) (blueLinear * zRow[2] + zRedGreen)};
        // Rows of s66.c turn those components into three cone responses the same way.
        float[][] toCone = s66.c;
        float xValue = xyz[0];
        float[] rRow = toCone[0];
        float rFromX = rRow[0] * xValue;
        float yValue = xyz[1];
        float rFromXy = rRow[1] * yValue + rFromX;
        float zValue = xyz[2];
        float rCone = rRow[2] * zValue + rFromXy;
        float[] gRow = toCone[1];
        float gFromX = gRow[0] * xValue;
        float gFromXy = gRow[1] * yValue + gFromX;
        float gCone = gRow[2] * zValue + gFromXy;
        float[] bRow = toCone[2];
        float bFromX = xValue * bRow[0];
        float bFromXy = yValue * bRow[1] + bFromX;
        float bCone = zValue * bRow[2] + bFromXy;
        // Per-channel factors from the conditions scale the cone responses before the nonlinear
        // step.
        float[] rgbD = conditions.g;
        float surroundFactor = conditions.e;
        float whiteAchromatic = conditions.b;
        float rD = rgbD[0] * rCone;
        float gD = rgbD[1] * gCone;
        float bD = rgbD[2] * bCone;
        float adaptation = conditions.h;
        // The 0.42 power of the scaled absolute response is the compression step; the sign is
        // restored on the next line.
        float rAF = (float) Math.pow(Math.abs(rD) * adaptation / 100.0F, 0.41999998688697815);
        float gAF = (float) Math.pow(Math.abs(gD) * adaptation / 100.0F, 0.41999998688697815);
        float bAF = (float) Math.pow(Math.abs(bD) * adaptation / 100.0F, 0.41999998688697815);
        // Adapted response 400 f / (f + 27.13) with the original sign, so it is bounded in
        // magnitude by 400.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // a and b are opponent signals whose atan2 gives the hue; u and p2 feed the eccentricity
        // divisor and the achromatic signal.
        float a = (-12.0F * gA + rA * 11.0F + bA) / 11.0F;
        float b = (rA + gA - bA * 2.0F) / 9.0F;
        float gScaled = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gScaled + bA) / 20.0F;
        // Radians to degrees, then wrapped into [0, 360); for example atan2 giving -30 degrees
        // becomes 330.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = hue * 3.1415927F / 180.0F;
        // J is the achromatic signal relative to the white point's, raised by the conditions'
        // exponent product and scaled so the white point gives 100.
        float j = (float) Math.pow(p2 * conditions.c / whiteAchromatic, conditions.j * surroundFactor) * 100.0F;
        // Hues below 20.14 degrees get 360 added before the eccentricity cosine; the result
        // combines the a, b magnitude with the conditions' factors to give alpha.
        float alpha = (float) Math.pow(((float) Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.1415927F / 180.0F + 2.0F)
                + 3.8F) * 0.25F * 3846.1538F * conditions.f * conditions.d * (float) Math.sqrt(b * b + a * a) / (u + 0.305F),
                0.8999999761581421)
                * (float) Math.pow(1.64F - (float) Math.pow(0.28999999165534973, conditions.a), 0.7300000190734863);
        // Chroma is alpha times the square root of J / 100, so a black colour with J = 0 has
        // chroma 0.
        float chroma = alpha * (float) Math.sqrt(j / 100.0F);
        float colorfulness = conditions.i * chroma;
        Math.sqrt(alpha * surroundFactor / (whiteAchromatic + 4.0F));
        // M* = ln(1 + 0.0228 M) / 0.0228, since 43.85965 equals 1 / 0.0228; a* and b* then place
        // M* at the hue angle.
        float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansValue = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRadiansValue);
        float bStar = mStar * (float) Math.sin(hueRadiansValue);
        // J* = 1.7 J / (1 + 0.007 J); for J = 100 that is 170 / 1.7 = 100, so white keeps 100.
        return new vy(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Builds the same result from given J, chroma and hue under ah1.k, using the same M*, a*, b*
     * and J* formulas as argbToCam16 without any ARGB input.
     */
    public static vy camToCam16Color(float j, float chroma, float hue) {
        ah1 conditions = ah1.k;
        float colorfulness = conditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(j / 100.0) * conditions.e / (conditions.b + 4.0F));
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new vy(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Collects every string reachable from start through source, depth first, in first-found
     * order; start is included only if some path leads back to it. For A to [B], B to [C, A], C to
     * nothing, the result is [B, A, C].
     */
    public static final List transitiveClosure(Function1 source, String start) {
        Set reached = new LinkedHashSet<>();
        ArrayList pending = new ArrayList<>((java.util.Collection) source.invoke(start));
        while (!pending.isEmpty()) {
            String next = (String) CollectionsKt.removeLast(pending);
            // Only a newly added string has its neighbours pushed, so cycles and repeated edges
            // end instead of looping.
            if (reached.add(next)) {
                pending.addAll((java.util.Collection) source.invoke(next));
            }
        }
        return CollectionsKt.toList(reached);
    }

    /**
     * Loads the drawable through AppCompatResources rather than the context's own resources.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    public static final Function0 attachComposition(AbstractComposeView composition, androidx.lifecycle.Lifecycle lifecycle) {
        // Disposes the composition at ON_DESTROY (throws when the lifecycle is already destroyed); the result removes
        // the observer.
        return new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(composition);
    }

    /**
     * Chooses how kotlinx.serialization JSON writes a value of this descriptor: polymorphic, list,
     * map or plain object.
     */
    public static final WriteMode jsonKindOf(Json json, SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
            // Map keys are checked after unwrapping inline and contextual descriptors, so an
            // inline value class over String is accepted as a key.
            SerialDescriptor keyDescriptor = unwrapInline(descriptor.getElementDescriptor(0), json.getSerializersModule());
            SerialKind keyKind = keyDescriptor.getKind();
            if (!(keyKind instanceof PrimitiveKind) && !kotlin.jvm.internal.Intrinsics.areEqual(keyKind, SerialKind.ENUM.INSTANCE)) {
                // The library's own exception, with the hint about allowStructuredMapKeys.
                throw JsonExceptionsKt.InvalidKeyKindException(keyDescriptor);
            }
            return WriteMode.MAP;
        }
        // Classes, objects, primitives and enums all fall back to object mode.
        return WriteMode.OBJ;
    }

    /**
     * Empty hooks that subclasses may override; nothing in this class calls them.
     */
    public void prepare() {}

    public void release() {}

    /**
     * Fixed sample map {0 to 0L, 1 to 0L} with Integer keys and Long values; toString for type 24
     * serializes it.
     */
    public HashMap createSample() {
        HashMap map = new HashMap<>();
        Integer key = 0;
        Long zero = 0L;
        map.put(key, zero);
        map.put(1, zero);
        return map;
    }

    /**
     * Identity first, so the same reference or two nulls give true; exactly one null gives false,
     * and only two non-null values reach the subclass's isEqual.
     */
    public boolean equalsNullable(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null && second != null) {
            return isEqual(first, second);
        }
        return false;
    }

    @Override
    public String toString() {
        // Only type 24 gets special output; every other type uses Object's class-and-hash form.
        switch (type) {
            case 24:
                {
                    // Serializes createSample with Java serialization and Base64 DEFAULT flags,
                    // the form decodeMap reads back into a two-entry HashMap.
                    String encoded = null;
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                        objectStream.writeObject(createSample());
                        objectStream.close();
                        // On an IOException encoded stays null and that null is returned as the
                        // string.
                        encoded = Base64.encodeToString(stream.toByteArray(), 0);
                    } catch (IOException e) {}
                    return encoded;
                }
            default:
                return super.toString();
        }
    }

    /**
     * Subclasses return an instance built around the given value.
     */
    public abstract ResourceUtils withValue(Serializable value);

    /**
     * Called by equalsNullable only with two non-null values.
     */
    public abstract boolean isEqual(Object first, Object second);

    /**
     * Hash for one value, to be kept consistent with isEqual.
     */
    public abstract int hashOf(Object value);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable leaves as it is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
