/*
 * Static helpers for several unrelated jobs, plus an abstract base class whose instance methods
 * either return neutral defaults or are left abstract for subclasses. The helpers cover: reading
 * weather values from a JSON object, copying arrays with slots removed or inserted, resuming a
 * continuation with a task's result, and small Compose, ViewModel and serialization lookups.
 * Others parse audio bitstream headers through a BitReader, split text into tokens, hash strings
 * and escape bytes. Shared state is limited to static caches filled on first use: the icon built
 * by getIconVector and the Canvas barrier methods looked up by setZEnabled. parseStreamInfo and
 * parseLayerInfo write into an AudioPresentation from wherever the caller left the reader, and
 * both use skipLanguageTag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;
import com.galtevia.data.PrecipitationType;
import com.galtevia.data.WeatherData;

public abstract class AppUtils2 {

    /**
     * Holds the icon built by getIconVector; null until its first call, then returned as is on
     * every later call.
     */
    public static VectorIcon cachedImageVector;
    /**
     * Filled by setZEnabled on SDK levels below 29; either can stay null if the lookup fails, and
     * the calls that use them then do nothing.
     */
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    /**
     * Set by setZEnabled after the first lookup attempt, whether or not it succeeded, so the
     * reflective lookup runs at most once per process.
     */
    public static boolean barrierMethodsResolved;
    public static Field firstReflectedField;
    public static boolean firstReflectedFieldResolved;
    public static Class reflectedClass;
    public static boolean reflectedClassResolved;
    public static Field secondReflectedField;
    public static boolean secondReflectedFieldResolved;
    public static Field thirdReflectedField;
    public static boolean thirdReflectedFieldResolved;

    public static final Continuation2[] EMPTY_ARRAY = new Continuation2[0];
    /**
     * Paired by index with BLOCK_LENGTH_BITS, 26 entries each; each offset plus 2 to the power of
     * the bit count at the same index gives the next offset, e.g. 17 + 2^3 = 25 and 497 + 2^8 =
     * 753.
     */
    public static final int[] BLOCK_LENGTH_OFFSETS = {1, 5, 9, 13, 17, 25, 33, 41, 49, 65, 81, 97, 113, 145, 177, 209,
            241, 305, 369, 497, 753, 1265, 2289, 4337, 8433, 16625};
    public static final int[] BLOCK_LENGTH_BITS = {2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 7, 8, 9, 10,
            11, 12, 13, 24};
    /**
     * Paired by index with INSERT_LENGTH_BITS, 24 entries each, following the same rule: 10 + 2^2
     * = 14 and 2114 + 2^12 = 6210.
     */
    public static final int[] INSERT_LENGTH_OFFSETS = {0, 1, 2, 3, 4, 5, 6, 8, 10, 14, 18, 26, 34, 50, 66, 98, 130,
            194, 322, 578, 1090, 2114, 6210, 22594};
    public static final int[] INSERT_LENGTH_BITS = {0, 0, 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 7, 8, 9, 10, 12,
            14, 24};
    /**
     * Paired by index with COPY_LENGTH_BITS, 24 entries each, following the same rule: 10 + 2^1 =
     * 12 and 1094 + 2^10 = 2118.
     */
    public static final int[] COPY_LENGTH_OFFSETS = {2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 14, 18, 22, 30, 38, 54, 70, 102,
            134, 198, 326, 582, 1094, 2118};
    public static final int[] COPY_LENGTH_BITS = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 7, 8, 9, 10,
            24};
    /**
     * Nine entries, each 0, 8 or 16, read at the same index as COPY_RANGE_OFFSETS.
     */
    public static final int[] INSERT_RANGE_OFFSETS = {0, 0, 8, 8, 0, 16, 8, 16, 16};
    public static final int[] COPY_RANGE_OFFSETS = {0, 8, 0, 8, 16, 0, 16, 8, 16};
    /**
     * Indexed by the 4-bit frame rate field in parseSyncFrameInfo; index 13 is the only entry used
     * at 44100, and indexes 14 and 15 have no entry, so they give a count of 0.
     */
    public static final int[] FRAME_SAMPLE_COUNTS = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480,
            400, 400, 2048};
    public static final SharedCallback SHARED_CALLBACK = new SharedCallback((byte) 12);
    public static final SharedFunction SHARED_FUNCTION = new SharedFunction((byte) 18);

    /**
     * Returns null only when the key is absent; a key that is present but not numeric gives
     * org.json's optInt default of 0 rather than null.
     */
    public static Integer getOptionalInt(final String key, final JSONObject json) {
        if (json.has(key)) {
            return json.optInt(key);
        }
        return null;
    }

    /**
     * Every field is optional: a missing number becomes NaN or the matching WeatherData UNKNOWN
     * constant, so callers test for those instead of null.
     */
    public static WeatherData parseCurrentWeather(final JSONObject viewObject) {

        final Double wsd = getOptionalDouble("ws", viewObject);
        // The cast binds to doubleValue before the multiply, so the scaling is done in float; a
        // JSON value of 10 gives about 19.44.
        final Float windSpeed = wsd == null ? null : (float) wsd.doubleValue() * 1.9438444F;

        final Integer windDirection = getOptionalInt("wd", viewObject);

        final Double wgs = getOptionalDouble("wg", viewObject);
        final Float windGust = wgs == null ? null : (float) wgs.doubleValue() * 1.9438444F;

        final Double atd = getOptionalDouble("at", viewObject);
        // Subtracts 273.15, so 293.15 in the JSON becomes 20.0; feelsLike further down is scaled
        // the same way.
        final Float temperatureCelsius = atd == null ? null : (float) atd.doubleValue() - 273.15F;

        final Integer cloudCover = getOptionalInt("cl", viewObject);
        final Integer relativeHumidity = getOptionalInt("rh", viewObject);

        final Double apd = getOptionalDouble("p", viewObject);
        final Float airPressure = apd == null ? null : (float)(apd.doubleValue());
        final Locale locale = Locale.US;
        // optString gives an empty string for a missing key, so the value is never null here;
        // trimming and lower-casing with Locale.US makes " RA " match "ra".
        final String pt = StringOutlines.toLowerCase(locale, viewObject.optString("pt").trim(), locale);
        final PrecipitationType precipitationType;
        // Only these exact strings match; order matters in input, so "sn ra" or an empty value
        // falls through to UNKNOWN.
        if ("ra sn".equals(pt)) {
            precipitationType = PrecipitationType.RAINSNOW;
        } else if ("ra".equals(pt)) {
            precipitationType = PrecipitationType.RAIN;
        } else if ("sn".equals(pt)) {
            precipitationType = PrecipitationType.SNOW;
        } else {
            precipitationType = PrecipitationType.UNKNOWN;
        }

        final Double wahd = getOptionalDouble("wah", viewObject);
        final Float waveHeight = wahd == null ? null : (float)(wahd.doubleValue());

        final Integer waveDirection = getOptionalInt("wad", viewObject);

        final Double wapd = getOptionalDouble("wap", viewObject);
        final Float wavePeriod = wapd == null ? null : (float)(wapd.doubleValue());

        final Double apparentHeightd = getOptionalDouble("ap", viewObject);
        final Float apparentHeight = apparentHeightd == null ? null : (float)(apparentHeightd.doubleValue());

        final Double flad = getOptionalDouble("fl", viewObject);
        final Float feelsLike = flad == null ? null : (float) flad.doubleValue() - 273.15F;

        // Stays 0 when "dtl" is missing (getString throws) or cannot be parsed; either exception
        // is swallowed.
        long d = 0L;
        try {
            final String value = viewObject.getString("dtl");
            d = IsoDateParser.parseDateTime(value, true).getTimeInMillis();
        } catch (final Exception ignored) {
        }

        // The order of arguments must match the WeatherData constructor exactly, since most of
        // them are floats or ints and a swap would still compile.
        return new WeatherData(d,
                windSpeed == null ? Float.NaN : windSpeed,
                windGust == null ? Float.NaN : windGust,
                windDirection == null ? WeatherData.WIND_DIRECTION_UNKNOWN : windDirection,
                temperatureCelsius == null ? Float.NaN : temperatureCelsius,
                feelsLike == null ? Float.NaN : feelsLike,
                apparentHeight == null ? Float.NaN : apparentHeight,
                waveHeight == null ? Float.NaN : waveHeight,
                waveDirection == null ? WeatherData.WAVE_DIRECTION_UNKNOWN : waveDirection,
                wavePeriod == null ? Float.NaN : wavePeriod,
                airPressure == null ? Float.NaN : airPressure,
                cloudCover == null ? WeatherData.CLOUDCOVER_UNKNOWN : cloudCover,
                relativeHumidity == null ? WeatherData.HUMIDITY_UNKNOWN : relativeHumidity,
                precipitationType,
                null
        );
    }

    /**
     * Drops the elements at index and index + 1; for [a, b, c, d] and index 1 the result is [a,
     * d]. index must lie in 0..length-2, or arraycopy throws.
     */
    public static final Object[] removeTwoAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        System.arraycopy(array, 0, result, 0, index);
        System.arraycopy(array, index + 2, result, index, array.length - index - 2);
        return result;
    }

    /**
     * Drops the single element at index; for [a, b, c] and index 0 the result is [b, c]. An empty
     * array fails on the negative length.
     */
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        System.arraycopy(array, 0, result, 0, index);
        System.arraycopy(array, index + 1, result, index, array.length - index - 1);
        return result;
    }

    /**
     * Reads the task's state once and resumes the continuation with either a Failure wrapping the
     * error or the extracted value.
     */
    public static final void resumeContinuation(Cancellable task, Continuation2 continuation, boolean shouldUseDirectResume) {
        final Object state = task.currentState();
        final Throwable error = task.extractError(state);
        // The error is checked first, so a state that holds an error never reaches extractValue.
        final Object result = error != null ? new Failure(error) : task.extractValue(state);
        // With direct resume the continuation must be a DispatchingContinuation, or the cast
        // throws ClassCastException; the delegate is resumed on the current thread with the
        // dispatcher's context value installed.
        if (shouldUseDirectResume) {
            final DispatchingContinuation dispatchedContinuation = (DispatchingContinuation) continuation;
            final Continuation2 delegate = dispatchedContinuation.delegate;
            final Object contextValue = dispatchedContinuation.value;
            final ContextElementSet context = delegate.getContext();
            final Object oldValue = ThreadContextUtils.updateThreadContext(context, contextValue);
            // An undispatched-completion record is only made when installing the value actually
            // replaced some state; otherwise it stays null and the context is always restored
            // afterwards.
            final ContextState undispatchedCompletion = oldValue != ThreadContextUtils.EMPTY_THREAD_STATE
                    ? ContextUtils.enterContext(delegate, context, oldValue)
                    : null;
            try {
                delegate.resumeWith(result);
            } catch (final Throwable th) {
                // On failure the previous thread context is put back under the same rule as the
                // normal path, then the throwable is passed on unchanged.
                if (undispatchedCompletion == null || undispatchedCompletion.isDirty()) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue);
                }
                throw th;
            }
            // The restore is skipped only when a completion record exists and is not dirty; in
            // every other case the old value is put back.
            if (undispatchedCompletion != null && !undispatchedCompletion.isDirty()) {
                return;
            }
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            return;
        }
        // Without direct resume the result is handed straight to the given continuation with no
        // thread-context work.
        continuation.resumeWith(result);
    }

    /**
     * Reads the Context from the current composition through LocalContext, so it only works while
     * the composer is composing.
     */
    public static final String getResourceString(Composer composer, int id) {
        final CompositionLocal resourcesKey = AndroidCompositionLocals_androidKt.getLocalContext();
        final Resources resources = ((Context) composer.consume(resourcesKey)).getResources();
        return resources.getString(id);
    }

    /**
     * Builds "name(element: type, ...)" over indices 0 until the element count; e.g. descriptor P
     * with elements a of serial name A and b of serial name B gives "P(a: A, b: B)". A limit of -1
     * means no element is cut off.
     */
    public static final String toDescriptorString(SerialDescriptor descriptor) {
        return CollectionsKt.joinToString(RangesKt.until(0, descriptor.getElementsCount()), ", ",
                descriptor.getSerialName() + "(", ")", -1, "...", index -> descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName());
    }

    /**
     * Gets or creates the model in the owner's ViewModelStore; the scope argument plays no part in
     * the lookup.
     */
    public static final ViewModel getViewModel(KClass modelClass, ViewModelStoreOwner viewModelStoreOwner, CreationExtras extras, Object scope) {
        // Owners that supply a default factory use it; others get a factory that calls the class's
        // no-argument constructor.
        ViewModelProvider.Factory factory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory()
                : new ViewModelProvider.NewInstanceFactory();
        ViewModelStore owner = viewModelStoreOwner.getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(owner, factory, extras);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName != null) {
            // The key is the fixed prefix plus the qualified class name, so repeated calls for the
            // same class on the same store return the same instance.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), JvmClassMappingKt.getJavaClass(modelClass));
        }
        // Local and anonymous classes have no qualified name, so they always take this path.
        Failures.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Both inputs must be positive; the byte count, the factor 8000000 and the duration go to
     * divideRounded with half-up rounding.
     */
    public static int computeBitrate(long byteCount, long durationUs) {
        if (byteCount > 0L && durationUs > 0L) {
            long validLong = PcmFormats.divideRounded(byteCount, 8000000L, durationUs, RoundingMode.HALF_UP);
            if (0 < validLong && validLong <= Integer.MAX_VALUE) {
                return (int) validLong;
            }
        }
        // Equals Integer.MIN_VALUE + 1, returned when an input is zero or negative or the result
        // falls outside 1..Integer.MAX_VALUE.
        return -2147483647;
    }

    /**
     * 32-bit MurmurHash3 over the UTF-8 bytes with a seed of zero, since h1 starts at 0. The empty
     * string hashes to 0: no blocks, no tail, and the final mixing maps 0 to 0.
     */
    public static int murmurHash3(final String s) {
        final byte[] BYTES = s.getBytes(StandardCharsets.UTF_8);
        final int C1 = 0xcc9e2d51;
        final int C2 = 461845907;
        final int FMIX1 = -2048144789;
        final int FMIX2 = -1028477387;

        final int length = BYTES.length;
        final int INPUTS = length >> 2; // input length divided by 4
        final int REM_INPUTS = length & 0b11; // count of remaining input

        int h1 = 0;

        for (int i = 0; i < INPUTS; i++) {
            final int offset = i << 2;
            // Assembles each 4-byte block little-endian; the top byte needs no mask because
            // shifting by 24 discards the sign-extended bits.
            int k = (BYTES[offset] & 0xff)
                    | (BYTES[offset + 1] & 0xff) << 8
                    | (BYTES[offset + 2] & 0xff) << 16
                    | BYTES[offset + 3] << 24;

            k *= C1;
            k = Integer.rotateLeft(k, 15);
            k *= C2;

            h1 ^= k;
            h1 = Integer.rotateLeft(h1, 13);
            // Mixes the scrambled block into the running hash; the rotate and multiply-add must
            // stay in this order to keep the same outputs.
            h1 = h1 * 5 + 0xe6546b64;
        }

        final int tail = INPUTS << 2;
        int k1 = 0;

        // The cases fall through on purpose, so 3 leftover bytes pick up all three shifts before
        // the single scramble under case 1; a 5-byte string has 1 block and 1 leftover byte at
        // offset 4.
        switch (REM_INPUTS) {
            case 3:
                k1 ^= (BYTES[tail + 2] & 0xff) << 16;
            case 2:
                k1 ^= (BYTES[tail + 1] & 0xff) << 8;
            case 1:
                k1 ^= (BYTES[tail] & 0xff);
                k1 *= C1;
                k1 = Integer.rotateLeft(k1, 15);
                k1 *= C2;
                h1 ^= k1;
        }

        // Folding in the byte length makes inputs that differ only in trailing zero bytes hash
        // apart.
        h1 ^= length;

        // Final avalanche step so that every input bit affects every output bit.
        h1 ^= h1 >>> 16;
        h1 *= FMIX1;
        h1 ^= h1 >>> 13;
        h1 *= FMIX2;
        h1 ^= h1 >>> 16;

        return h1;
    }

    /**
     * Returns a fresh Bundle on each call with the server client id and nonce as given; filtering
     * by authorized accounts is off, auto-select is on, and the remaining optional keys are stored
     * as null or false.
     */
    public static final Bundle createGoogleIdBundle(final String serverClientId, final String nonce) {
        final Bundle bundleA = new Bundle();

        bundleA.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundleA.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);
        bundleA.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false);
        bundleA.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null);
        bundleA.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null);
        bundleA.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false);
        bundleA.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", true);
        bundleA.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null);
        return bundleA;
    }

    /**
     * Renders bytes as a quoted-string body: named escapes for the listed control and quote bytes,
     * printable ASCII as is, and every other byte as a backslash plus three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128..255 arrive negative and always take the
                    // octal path.
                    if (value >= 32 && value <= 126) {
                        builder.append((char) value);
                        break;
                    }
                    // Three-digit octal escape
                    builder.append('\\');
                    // The byte widens to an int with sign extension before the shifts, so -1 gives
                    // digits 3, 7, 7, i.e. "\377", and 0 gives "\000"; the mask of 3 keeps the
                    // first digit at most 3.
                    builder.append((char) ((value >>> 6 & 3) + 48));
                    builder.append((char) ((value >>> 3 & 7) + 48));
                    builder.append((char) ((value & 7) + 48));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns the future before the task finishes; the forwarder registered below completes it
     * when the task does.
     */
    public static TaskFuture toFuture(Task task) {
        TaskFuture future = new TaskFuture();
        future.task = task;
        CompletionForwarder listener = new CompletionForwarder(future, (byte) 28);
        // The task is stored on the future before the listener is added, so an already-finished
        // task that calls back at once still finds it.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, listener);
        return future;
    }

    /**
     * A null handler gives null rather than a proxy; otherwise type must be an interface, since
     * Proxy only implements interfaces.
     */
    public static Object createProxy(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy implements only type and is defined in this class's loader; the cast cannot
        // fail because the proxy implements type.
        return type.cast(Proxy.newProxyInstance(AppUtils2.class.getClassLoader(), new Class[]{type}, handler));
    }

    /**
     * Does nothing unless the debug-logging flag is on and the device's developer settings are
     * turned on.
     */
    public static void updateAdDebugLogging(Context context) {
        if ((Boolean) DebugFlags.debugLogging.get()) {
            int developmentSettings;
            try {
                // Defaults to 0 when the setting is absent; a failure to read it is logged and
                // ends the method without a change.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (final Exception exception) {
                DebugLog.logException("Fail to determine debug setting.", exception);
                return;
            }

            // Any non-zero value counts as enabled.
            if (developmentSettings != 0) {
                boolean enabled;
                // The enabled flag is read under the shared lock; the task is only built and run
                // when it is still false.
                synchronized (AdDebugLock.LOCK) {
                    enabled = AdDebugLock.enabled;
                }

                if (!enabled) {
                    final DebugUpdateTask task = new DebugEnablementLoader(context).buildTask();
                    DebugLog.logInfo("Updating ad debug logging enablement.");
                    Executors2.DIRECT.execute(task); // the SDK's "AdDebugLogUpdater.updateEnablement" run
                }
            }
        }
    }

    /**
     * Keeps a running type while XML values are read: the first candidate is adopted, a repeat of
     * the same one is accepted, and any other one throws.
     */
    public static ValueType resolveType(TypedValue value, ValueType current, ValueType candidate, String typeName, String foundName) throws XmlPullParserException {
        // Compares by reference; e.g. current X with candidate Y throws "Type is <typeName> but
        // found <foundName>: <data>", using the TypedValue's raw data.
        if (current != null && current != candidate) {
            int data = value.data;
            String message = StringOutlines.concatToBuilder("Type is ", typeName, " but found ", foundName, ": ").append(data).toString();
            throw new XmlPullParserException(message);
        }
        if (current == null) {
            return candidate;
        }
        return current;
    }

    /**
     * Reads a frame header from the reader's current position and returns the sample rate, the
     * total frame size in bytes and the samples per frame; the fields must be read in exactly this
     * order.
     */
    public static SyncFrameInfo parseSyncFrameInfo(BitReader reader) {
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        int headerSize;
        // A size field of all ones means the real size follows in 24 bits, and the header counted
        // with it grows from 4 to 7 bytes.
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // Frames with this sync word carry 2 more bytes, added to the total size.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A value of 3 is followed by a chain of 2-bit fields, each followed by a flag that says
        // whether another comes.
        if (reader.readBits(2) == 3) {
            do {
                reader.readBits(2);
            } while (reader.readFlag());
        }
        // Kept because it decides below which frames in a five-frame run get one extra sample.
        int sequenceCounter = reader.readBits(10);
        if (reader.readFlag() && reader.readBits(3) > 0) {
            reader.skipBits(2);
        }
        int sampleRate;
        // A clear flag means 44100, a set flag 48000.
        if (!reader.readFlag()) {
            sampleRate = 44100;
        } else {
            sampleRate = 48000;
        }
        int frameRateIndex = reader.readBits(4);
        int[] sampleCounts = FRAME_SAMPLE_COUNTS;
        int sampleCount;
        // At 44100 only index 13 is known; any other index there yields a sample count of 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = sampleCounts[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = sampleCounts[frameRateIndex];
            // Some frame rates alternate the sample count over a five-frame sequence
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Covers 44100 with any index but 13, and 48000 with index 14 or 15.
            sampleCount = 0;
        }
        return new SyncFrameInfo(sampleRate, totalSize, sampleCount);
    }

    /**
     * Splits text into word tokens and returns null for null input; e.g. "don't 東京" gives
     * ["don't", "東", "京"] with allowApostrophe true and ["don", "t", "東", "京"] with it false.
     */
    public static String[] tokenize(String text, boolean allowApostrophe) {
        if (text == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        char[] chars = text.toCharArray();
        int i = 0;
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; i < text.length(); i += charCount) {
            // Walks by code point, so surrogate pairs are read whole and i always lands on the
            // start of a character.
            int codePoint = Character.codePointAt(chars, i);
            charCount = Character.charCount(codePoint);
            if (Character.isLetter(codePoint)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                // The block test only runs for letters; two fixed code point ranges also count
                // along with the listed blocks.
                boolean isCjk = block.equals(Character.UnicodeBlock.BOPOMOFO)
                        || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                        || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                        || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                        || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                        || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                        || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                        || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                        || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                        || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                        || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                        || block.equals(Character.UnicodeBlock.HIRAGANA)
                        || block.equals(Character.UnicodeBlock.KATAKANA)
                        || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                        || codePoint >= 65382 && codePoint <= 65437
                        || codePoint >= 65441 && codePoint <= 65500;
                // A CJK letter ends any word in progress before it and becomes its own token, so
                // letters on either side of it are never joined.
                if (isCjk) {
                    // Each CJK character becomes a token of its own
                    if (inWord) {
                        list.add(new String(chars, wordStart, i - wordStart));
                    }
                    list.add(new String(chars, i, charCount));
                    inWord = false;
                    continue;
                }
            }
            // Letters, digits and combining marks extend or start a word, so an accented letter
            // written as base plus mark stays in one token.
            if (Character.isLetterOrDigit(codePoint)
                    || Character.getType(codePoint) == Character.NON_SPACING_MARK
                    || Character.getType(codePoint) == Character.COMBINING_SPACING_MARK) {
                if (!inWord) {
                    wordStart = i;
                }
                inWord = true;
                continue;
            }
            // Only a plain ASCII apostrophe counts, and it can also start a word, so "'tis" stays
            // whole.
            if (allowApostrophe && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                if (!inWord) {
                    wordStart = i;
                }
                inWord = true;
                continue;
            }
            // Any other character, such as space or punctuation, ends the current word and is
            // dropped.
            if (inWord) {
                list.add(new String(chars, wordStart, i - wordStart));
            }
            inWord = false;
        }
        // Flushes a word that runs to the end of the text, which the loop itself never emits.
        if (inWord) {
            list.add(new String(chars, wordStart, i - wordStart));
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Appends the draw element after the existing chain, so it takes effect after the modifiers
     * already in it.
     */
    public static final ModifierChain withDrawCallback(ModifierChain modifier, DrawCallback callback) {
        return modifier.then(new DrawElement(callback));
    }

    /**
     * Writes a 7-byte header: four fixed bytes, then size as a 24-bit big-endian number.
     */
    public static void writeIdHeader(int size, final ByteArrayBuffer buffer) {
        buffer.reset(7);
        final byte[] headerBytes = buffer.data;
        headerBytes[0] = -84;
        headerBytes[1] = 64;
        headerBytes[2] = -1;
        headerBytes[3] = -1;
        // Only the low 24 bits of size survive; e.g. 1000 is stored as 0x00, 0x03, 0xE8.
        headerBytes[4] = (byte) (size >> 16 & 0xFF);
        headerBytes[5] = (byte) (size >> 8 & 0xFF);
        headerBytes[6] = (byte) (size & 0xFF);
    }

    /**
     * A node that is not attached always gives Bounds.EMPTY and its coordinator is never looked
     * up.
     */
    public static final Bounds computeBounds(NodeHandle handle, boolean inWindow, boolean clipBounds) {
        if (!handle.node.isAttached) {
            return Bounds.EMPTY;
        }
        if (!inWindow) {
            Coordinator coordinator = NodeUtils.requireCoordinator(handle, 8);
            // Outside window mode, bounds are measured relative to the root coordinator, with
            // clipBounds passed through.
            return LayoutUtils.findRootCoordinator(coordinator).localBoundsOf(coordinator, clipBounds);
        }
        return NodeUtils.requireCoordinator(handle, 8).boundsInWindow();
    }

    /**
     * From SDK 29 the public Canvas calls are used; below that the barrier methods are found by
     * reflection and called, and a failure just leaves the canvas unchanged.
     */
    public static void setZEnabled(Canvas canvas, boolean enabled) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            if (enabled) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        // The lookup runs only once; after that, the cached Method fields, possibly null, are all
        // that is used.
        if (!barrierMethodsResolved) {
            try {
                // On SDK 28 the lookup goes through a reflective call of getDeclaredMethod rather
                // than a direct one.
                if (sdk == 28) {
                    // Looks the methods up by calling getDeclaredMethod reflectively
                    Method declaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    insertReorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", (Class<?>[]) null);
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", (Class<?>[]) null);
                }
                AccessibleObject reorderBarrier = insertReorderBarrierMethod;
                if (reorderBarrier != null) {
                    reorderBarrier.setAccessible(true);
                }
                AccessibleObject inorderBarrier = insertInorderBarrierMethod;
                if (inorderBarrier != null) {
                    inorderBarrier.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            // Set even when the lookup threw, so a failed lookup is not retried on later calls.
            barrierMethodsResolved = true;
        }
        try {
            // Enabling inserts a reorder barrier and disabling an in-order barrier; a method that
            // could not be found is skipped silently.
            if (enabled) {
                Method reorderBarrier = insertReorderBarrierMethod;
                if (reorderBarrier != null) {
                    reorderBarrier.invoke(canvas, (Object[]) null);
                }
            }
            if (!enabled) {
                Method inorderBarrier = insertInorderBarrierMethod;
                if (inorderBarrier != null) {
                    inorderBarrier.invoke(canvas, (Object[]) null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Reads fields from the reader's current position and may set info.presentationLevel; the
     * version, not the type, is what gets stored.
     */
    public static void parseStreamInfo(BitReader dataReader, AudioPresentation info) throws BitstreamException {
        final int version = dataReader.readBits(5);
        dataReader.skipBits(2);
        if (dataReader.readFlag()) {
            dataReader.skipBits(5);
        }
        // Versions 7 to 10 move the reader to the next byte boundary before the optional block.
        if (version >= 7 && version <= 10) {
            dataReader.alignToByte();
        }
        if (dataReader.readFlag()) {
            int type = dataReader.readBits(3);
            // Only the first match is kept: once presentationLevel is no longer -1, later calls
            // leave it alone. The 5-bit version can reach 31, so the 0..15 bound does filter.
            if (info.presentationLevel == -1 && version >= 0 && version <= 15 && (type == 0 || type == 1)) {
                info.presentationLevel = version;
            }

            if (dataReader.readFlag()) {
                skipLanguageTag(dataReader);
            }
        }
    }

    /**
     * Integer.MAX_VALUE in a max argument means no upper limit and is passed on unchanged. The
     * second pair is clamped to 262142, and the size it implies sets the cap applied to the first
     * pair.
     */
    public static long computeBufferSize(int minFirst, int maxFirst, int minSecond, int maxSecond) {
        int maxSize = 262142;
        int safeA = Math.min(minSecond, 262142);
        int safeB = maxSecond == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxSecond, 262142);
        // The second pair's max decides when it is bounded, otherwise its min does.
        int effectiveSize = (safeB == Integer.MAX_VALUE) ? safeA : safeB;
        // Caps by range: below 8191 the cap stays 262142; 8191..32766 gives 65534; 32767..65534
        // gives 32766; 65535..262142 gives 8190. E.g. maxSecond 40000 caps minFirst 50000 to
        // 32766.
        if (effectiveSize >= 8191) {
            if (effectiveSize < 32767) {
                maxSize = 65534;
            } else if (effectiveSize < 65535) {
                maxSize = 32766;
            } else if (effectiveSize >= 262143) {
                BufferSizeCalculator.validate(effectiveSize);
                ErrorReporter.report();
                return 0L;
            } else {
                maxSize = 8190;
            }
        }

        // The first pair is capped by maxSize and the second pair goes through as clamped, in the
        // order first min, first max, second min, second max.
        return BufferSizeCalculator.calculate(Math.min(maxSize, minFirst), maxFirst != Integer.MAX_VALUE ? Math.min(maxSize, maxFirst) : Integer.MAX_VALUE, safeA, safeB);
    }

    /**
     * Walks layerCount layer entries, sets info.channelCount from each entry that carries a
     * channel field, then reads an optional trailer.
     */
    public static void parseLayerInfo(BitReader dataReader, AudioPresentation info) throws BitstreamException {
        dataReader.skipBits(2);
        final boolean hasSubLayers = dataReader.readFlag();
        final int layerCount = dataReader.readBits(8);

        for (int i = 0; i < layerCount; ++i) {
            dataReader.skipBits(2);
            if (dataReader.readFlag()) {
                dataReader.skipBits(5);
            }

            // With sub-layers each entry is a fixed 24-bit skip and no channel count is read.
            if (hasSubLayers) {
                dataReader.skipBits(24);
            } else {
                if (dataReader.readFlag()) {
                    if (!dataReader.readFlag()) {
                        dataReader.skipBits(4);
                    }

                    // The 6-bit field is stored plus one, so it ranges 1..64; each later entry
                    // that has the field overwrites the earlier value.
                    info.channelCount = dataReader.readBits(6) + 1;
                }

                dataReader.skipBits(4);
            }
        }

        // The optional trailer skips 3 bits and may end with a language tag.
        if (dataReader.readFlag()) {
            dataReader.skipBits(3);
            if (dataReader.readFlag()) {
                skipLanguageTag(dataReader);
            }
        }
    }

    /**
     * Mirrors computeBufferSize with the roles swapped: the first pair is clamped and picks the
     * cap, which then applies to the second pair; e.g. minFirst 10000 with an unlimited maxFirst
     * caps the second pair at 65534.
     */
    public static long computeBufferSizeAlt(int minFirst, int maxFirst, int minSecond, int maxSecond) {
        int maxSize = 262142;
        int safeA = Math.min(minFirst, 262142);
        int safeB = maxFirst == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxFirst, 262142);

        int effectiveSize = (safeB == Integer.MAX_VALUE) ? safeA : safeB;
        if (effectiveSize >= 8191) {
            if (effectiveSize < 32767) {
                maxSize = 65534;
            } else if (effectiveSize < 65535) {
                maxSize = 32766;
            } else if (effectiveSize >= 262143) {
                BufferSizeCalculator.validate(effectiveSize);
                ErrorReporter.report();
                return 0L;
            } else {
                maxSize = 8190;
            }
        }

        return BufferSizeCalculator.calculate(safeA, safeB, Math.min(maxSize, minSecond), maxSecond != Integer.MAX_VALUE ?
                Math.min(maxSize, maxSecond) :
                Integer.MAX_VALUE);
    }

    /**
     * Reads a 6-bit byte count, which must be 2..42 or a BitstreamException is thrown, then skips
     * that many bytes; e.g. a count of 5 skips 40 bits.
     */
    public static void skipLanguageTag(BitReader dataReader) throws BitstreamException {
        int byteCount = dataReader.readBits(6);
        if (2 > byteCount || byteCount > 42) {
            throw BitstreamException.create(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(byteCount)));
        }

        dataReader.skipBits(byteCount * 8);
    }

    /**
     * The first call builds a 24 by 24 icon with a black fill and stores it; later calls return
     * the stored icon without rebuilding.
     */
    public static final VectorIcon getIconVector() {
        final VectorIcon cached = cachedImageVector;
        if (cached != null) {
            return cached;
        }
        final VectorIconBuilder builder = new VectorIconBuilder(24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        final SolidBrush solidBrush = new SolidBrush(ColorPalette.BLACK);
        final ArrayList pathList = new ArrayList(32);
        // Traced, the path draws a left-pointing arrow: the tip at (4, 12), the head edges running
        // to (12, 4) and (12, 20), and the shaft from x 7.83 to 20 between y 11 and 13.
        pathList.add(new MoveTo(20.0f, 11.0f));
        pathList.add(new HorizontalTo(7.83f));
        pathList.add(new RelativeLineTo(5.59f, -5.59f));
        pathList.add(new LineTo(12.0f, 4.0f));
        pathList.add(new RelativeLineTo(-8.0f, 8.0f));
        pathList.add(new RelativeLineTo(8.0f, 8.0f));
        pathList.add(new RelativeLineTo(1.41f, -1.41f));
        pathList.add(new LineTo(7.83f, 13.0f));
        pathList.add(new HorizontalTo(20.0f));
        pathList.add(new RelativeVerticalTo(-2.0f));
        pathList.add(PathEnd.CLOSE);
        // A fresh builder is made just above, so this check only fails if that changes.
        if (builder.consumed) {
            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        final GroupNode group = (GroupNode) ListOutlines.peek(1, builder.groupStack);
        group.children.add(new VectorPath("", pathList, 0, solidBrush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
        // The assignment and the return happen in one step, so the cache field and the caller get
        // the same instance.
        return cachedImageVector = builder.build();
    }

    /**
     * Combines the serial name, the type parameters, the element serial names and the element
     * kinds with factor 31; the loops visit elements in index order 0 until count.
     */
    public static final int descriptorHashCode(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParameters);
        int namesHash = 1;
        // remaining counts down, so count - remaining gives 0, 1, 2 and so on; with no elements
        // both partial hashes stay 1.
        for (int remaining = descriptor.getElementsCount(); remaining > 0; remaining--) {
            SerialDescriptor element = descriptor.getElementDescriptor(descriptor.getElementsCount() - remaining);
            String name = element.getSerialName();
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
        }
        int kindsHash = 1;
        for (int remaining = descriptor.getElementsCount(); remaining > 0; remaining--) {
            SerialKind kind = descriptor.getElementDescriptor(descriptor.getElementsCount() - remaining).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        // Element names and kinds are hashed separately, so two descriptors that differ only in
        // one of them still hash apart.
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Returns the 5 bits starting at shift; e.g. value 0b1101100000 with shift 5 gives 0b11011,
     * which is 27.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 0x1F;
    }

    /**
     * Returns a copy two longer with item and item2 placed at index and index + 1; e.g. [a, b]
     * with index 1 gives [a, x, y, b]. index must lie in 0..length.
     */
    public static final Object[] insertTwoAt(Object[] array, int index, Object item, Object item2) {
        Object[] result = new Object[array.length + 2];
        System.arraycopy(array, 0, result, 0, index);
        System.arraycopy(array, index, result, index + 2, array.length - index);
        result[index] = item;
        result[index + 1] = item2;
        return result;
    }

    /**
     * Asks the owner found for the node to invalidate; the node must have an owner for the lookup
     * to succeed.
     */
    public static final void invalidateNode(ModifierNodeRef node) {
        NodeUtils.requireOwner(node).invalidate();
    }

    /**
     * Binds the block to the given context with the default start mode, then wraps it as a flow.
     */
    public static AsyncFlow createFlow(ContextElementSet context, SuspendBlock block) {
        return FlowUtils.wrap(new ContextBoundBlock(context, StartMode.DEFAULT, block, (byte) 7));
    }

    /**
     * Returns null only when the key is absent; a present non-numeric value gives NaN, which
     * parseCurrentWeather passes through as NaN.
     */
    public static Double getOptionalDouble(final String key, final JSONObject json) {
        if (json.has(key)) {
            return json.optDouble(key);
        }
        return null;
    }

    /**
     * Instance hooks from here to the abstract section return neutral values or do nothing;
     * subclasses override only the ones they need.
     */
    public void onEnabledChanged(final boolean enabled) {}

    public void onVisibilityChanged(final boolean visible) {}

    public SessionInfo getSessionInfo(BitmapShareCallback callback) {
        return null;
    }

    public int getCountInternal() {
        return 0;
    }

    public boolean hasPendingUpdate() {
        return false;
    }

    /**
     * Both indexed metadata reads throw for every index, matching getCountInternal's count of 0
     * and getMetadataValueFor's null.
     */
    public Identifier getMetadataEntry(int index) {
        final String message = "cannot read from empty metadata";
        throw new IndexOutOfBoundsException(message);
    }

    public Object getMetadataValue(int index) {
        final String message = "cannot read from empty metadata";
        throw new IndexOutOfBoundsException(message);
    }

    public Object getMetadataValueFor(final Identifier key) {
        return null;
    }

    public boolean isEmptyState() {
        return false;
    }

    public void onStopInternal() {}

    public void onFinish() {}

    public boolean onKeyPreIme(final KeyEvent event) {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }

    /**
     * Subclasses must supply these hooks; none of the static helpers above call them.
     */
    public abstract void setFocusable(boolean focusable);

    public abstract void onPrepare();

    public abstract void onRelease();

    public abstract void onReset();

    public abstract void setTitleText(String title);

    public abstract void onClear();

    public abstract void setSubtitleText(CharSequence subtitle);

    public abstract void setHintText(CharSequence hint);

    public abstract void onRefresh();

    public abstract boolean isRunning();

    public abstract void setAnimating(boolean animating);

    public abstract int getLayoutId();

    public abstract Context getHostContext();

    public abstract void onStartInternal();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);
}
