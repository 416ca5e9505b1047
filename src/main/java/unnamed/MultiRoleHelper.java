/*
 * Serves as one small object that answers many unrelated single-method interfaces: MAC lookup,
 * hourly forecast filling, database helper creation, preference summaries, task continuation, FLAC
 * extractor loading, byte-range copying and several callbacks that do nothing. Instances carry
 * only the kind byte, and toString is the only method that reads it. The static instances and
 * createInstance differ in that byte alone. No method reads instance state other than kind, so the
 * methods can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.media3.extractor.Extractor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.studioeleven.galtevia.R;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.text.CharsKt;
import timber.log.Timber;
import com.galtevia.data.WeatherData;

public class MultiRoleHelper implements EngineFactory, SupportSQLiteOpenHelper.Factory, Callback, RealtimeClock, EventSink, Combiner, ScrollLimitListener, Preference.SummaryProvider, ResultTransformer, TimestampSink, SuccessContinuation, SeekIndexFactory, ExtensionConstructorLoader, SampleIndexProvider, ByteSlicer {
    public static MultiRoleHelper current;
    public final byte kind;

    public static final MultiRoleHelper zeroInstance = new MultiRoleHelper((byte) 23);
    public static final MultiRoleHelper oneInstance = new MultiRoleHelper((byte) 24);
    public static final MultiRoleHelper twoInstance = new MultiRoleHelper((byte) 27);

    /**
     * Ignores the interpolation argument and builds a kind 13 instance.
     */
    public MultiRoleHelper(Interpolation interpolation) {
        this((byte) 13);
    }

    public MultiRoleHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider searches the default installed providers; otherwise the lookup is bound
        // to the given provider.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        } else {
            return Mac.getInstance(algorithm, provider);
        }
    }

    // Fills the gaps between consecutive forecast entries with hourly interpolated entries.
    @Override
    public Object apply(Object o) {
        ApiResult<ForecastData> apiResult = (ApiResult<ForecastData>) o;

        ApiTimeData apiTimeData = apiResult.getApiTimeData();
        ForecastData forecastData = apiResult.getDataValue();

        // Fewer than two entries leave no gap to fill, so the original result is returned as it
        // is.
        if (forecastData == null || forecastData.getForecasts().size() < 2) {
            return apiResult;
        } else {
            // One hour in milliseconds, 3,600,000.
            final long delta = 1000 * 60 * 60;

            List<WeatherData> forecast = forecastData.getForecasts();
            List<WeatherData> newForecast = new ArrayList<>();

            for (int i = 0, n = forecast.size() - 1; i < n; i++) {
                WeatherData h0 = forecast.get(i);
                WeatherData h1 = forecast.get(i + 1);

                // Steps hourly from h0 up to but not including h1: entries three hours apart give
                // t = h0, h0+1h and h0+2h, while a 90-minute gap gives only h0 and h0+1h.
                for (long t = h0.getDateUTC(); t < h1.getDateUTC(); t += delta) {
                    WeatherData h;

                    if (t == h0.getDateUTC()) {
                        // The starting entry is kept, with its precipitation divided by three, and
                        // passed to rounding with 0.1.
                        h = WeatherDataRounding.rounded(h0.withPrecipitation(
                                h0.getPrecipitation() / 3f), .1f);
                    } else if (t == h1.getDateUTC()) {
                        h = WeatherDataRounding.rounded(h1.withPrecipitation(
                                h1.getPrecipitation() / 3f), .1f);
                    } else {
                        // k and l always add up to 1, and k shrinks while l grows as t moves from
                        // h0 toward h1; at h0+1h between entries three hours apart, k = 2/3 and l
                        // = 1/3.
                        float k = ((float) (h1.getDateUTC() - t)) / (float) (h1.getDateUTC() - h0.getDateUTC());
                        float l = ((float) (t - h0.getDateUTC())) / (float) (h1.getDateUTC() - h0.getDateUTC());

                        Float precipitation = Interpolation.lerp(h0.getPrecipitation(), h1.getPrecipitation(), k, l);
                        // Unknown cloud cover or humidity is passed to lerp as null. The variable
                        // humidity holds cloud cover and cloudBase holds relative humidity, and
                        // each is stored back in its own slot.
                        Float humidity = Interpolation.lerp(h0.getCloudCover() != WeatherData.CLOUDCOVER_UNKNOWN ? (float) h0.getCloudCover() : null,
                                h1.getCloudCover() != WeatherData.CLOUDCOVER_UNKNOWN ? (float) h1.getCloudCover() : null, k, l);
                        Float cloudBase = Interpolation.lerp(h0.getRelativeHumidity() != WeatherData.HUMIDITY_UNKNOWN ? (float) h0.getRelativeHumidity() : null,
                                h1.getRelativeHumidity() != WeatherData.HUMIDITY_UNKNOWN ? (float) h1.getRelativeHumidity() : null, k, l);

                        // A direction becomes unknown if either side is unknown. Precipitation
                        // type and tide take the nearer entry, where l > k means t is past the
                        // midpoint.
                        h = WeatherDataRounding.rounded(new WeatherData(t, Interpolation.lerp(h0.getWindSpeed(), h1.getWindSpeed(), k, l),
                                Interpolation.lerp(h0.getGustsSpeed(), h1.getGustsSpeed(), k, l),
                                h0.getWindDirection() == WeatherData.WIND_DIRECTION_UNKNOWN || h1.getWindDirection() == WeatherData.WIND_DIRECTION_UNKNOWN ? WeatherData.WIND_DIRECTION_UNKNOWN : Interpolation.lerpInt(h0.getWindDirection(), h1.getWindDirection(), k, l),
                                Interpolation.lerp(h0.getAirTemperature(), h1.getAirTemperature(), k, l),
                                Interpolation.lerp(h0.getFeelsLikeTemperature(), h1.getFeelsLikeTemperature(), k, l),
                                Interpolation.lerp(h0.getAirPressure(), h1.getAirPressure(), k, l),
                                Interpolation.lerp(h0.getWaveHeight(), h1.getWaveHeight(), k, l),
                                h0.getWaveDirection() == WeatherData.WAVE_DIRECTION_UNKNOWN || h1.getWaveDirection() == WeatherData.WAVE_DIRECTION_UNKNOWN ? WeatherData.WAVE_DIRECTION_UNKNOWN : Interpolation.lerpInt(h0.getWaveDirection(), h1.getWaveDirection(), k, l),
                                Interpolation.lerp(h0.getWavePeriod(), h1.getWavePeriod(), k, l),
                                precipitation / 3f,
                                humidity != null ? MathKt.roundToInt(humidity) : WeatherData.CLOUDCOVER_UNKNOWN,
                                cloudBase != null ? MathKt.roundToInt(cloudBase) : WeatherData.HUMIDITY_UNKNOWN,
                                l > k ? h1.getPrecipitationType() : h0.getPrecipitationType(), l > k ? h1.getTide() : h0.getTide()), .1f);
                    }
                    newForecast.add(h);
                }
            }

            // The loop stops before each h1, so the final entry is appended separately and
            // unchanged.
            newForecast.add(CollectionsKt.last(forecast));

            // Builds a new result that keeps the original time data, wind alert matches and error,
            // with only the forecast list replaced.
            return new ApiResult<>(apiTimeData, new ForecastData(apiResult.getApiTimeData(), newForecast, forecastData.getWindAlertMatches()), apiResult.getError());
        }
    }

    @Override
    public long getDefaultValue(TrackSampleTable trackSampleTable) {
        // Returns -1 for every sample table, ignoring its contents.
        return -1L;
    }

    @Override
    public long currentRealtime() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void setTimestamp(long duration) {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // Null or empty text shows the localized not-set string instead of a blank summary.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            Context context = editTextPreference.getContext();
            return context.getString(R.string.not_set);
        } else {
            return editTextPreference.getText();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration component) {
        // Copies each configuration field into a framework-backed helper, including the
        // no-backup-directory and data-loss-on-recovery flags.
        Context contextComponent = (Context) component.context;
        String databaseName = (String) component.name;
        SupportSQLiteOpenHelper.Callback baseEventFactory = (SupportSQLiteOpenHelper.Callback) component.callback;

        FrameworkSQLiteOpenHelper analyticsLoggerImpl = new FrameworkSQLiteOpenHelper(
                contextComponent,
                databaseName,
                baseEventFactory,
                component.useNoBackupDirectory,
                component.allowDataLossOnRecovery
        );

        // Sentry's SQLite tracing wrapper (sentry-android-sqlite) is not served: the helper is used as it is.
        return analyticsLoggerImpl;
    }

    @Override
    public void run() {
        Timber.Forest.e("AdHandler whenAdFreeAuthorizationChanges %s", io.reactivex.rxjava3.core.Notification.createOnComplete());
    }

    @Override
    public Task then(Object o) {
        Bundle bundle = (Bundle) o;
        // A bundle holding the google.messenger key is replaced by a null result, and the returned
        // task is always already completed.
        bundle = (bundle != null && bundle.containsKey("google.messenger")) ? null : bundle;
        return Tasks.forResult(bundle);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 20:
                // Only kind 20 gets custom text: hash 255 yields CreationExtras.Key@ff followed by
                // the Application class name in angle brackets, and other kinds use the default
                // Object text.
                int radix = 16;
                int hash = hashCode();
                CharsKt.checkRadix(radix);
                String charSequence = Integer.toString(hash, radix);
                return "CreationExtras.Key@" + charSequence + "<" + Reflection.getOrCreateKotlinClass(Application.class).getQualifiedName() + ">";

            default:
                return super.toString();
        }
    }

    // Returns the FLAC extractor constructor when the FLAC extension is present and its native library is available.
    @Override
    public Constructor loadFlacExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Class.forName throws ClassNotFoundException when the FLAC extension is absent;
        // isAvailable is a static method, so it is invoked with no receiver.
        Class<?> libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        Method method = libraryClass.getMethod("isAvailable", null);
        Object available = method.invoke(null, null);
        if (Boolean.TRUE.equals(available)) {
            Class<?> extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor");
            // Throws ClassCastException if the loaded class is not an Extractor, before any
            // constructor is returned.
            extractorClass.asSubclass(Extractor.class);
            Class intType = Integer.TYPE;
            // Returns the constructor that takes a single int argument.
            return extractorClass.getConstructor(intType);
        }
        // Null tells the caller that the library reported itself unavailable.
        return null;
    }

    @Override
    public SeekIndex createSeekMap() {
        return new UnseekableSeekIndex(-9223372036854775807L, 0L);
    }

    /**
     * Returns 1 whatever the input.
     */
    public float scaleFactor(float roleModel) {
        return 1.0F;
    }

    @Override
    public byte byteAt(ByteHolder aiPic, int i) {
        return aiPic.byteAt(i);
    }

    @Override
    public void onEvent(int cid, Object regionAi) {
    }

    @Override
    public void onScrollProgress(int scrollAi, int col, int criterionSelectCard, int remainLow) {
    }

    @Override
    public void onScrollLimit(int row, int col, int max, boolean qgAi) {
    }

    @Override
    public ByteHolder copyRange(ByteHolder aiPic, int neApply, int buf) {
        // Requires 0 <= neApply <= buf <= bytes.length. The copy covers [neApply, buf), so neApply
        // = 2 and buf = 5 copy 3 bytes starting at index 2.
        if (neApply < 0 || neApply > buf) {
            throw new IndexOutOfBoundsException();
        } else {
            byte[] copy;
            byte[] lookupRanges = aiPic.bytes;
            int byId = lookupRanges.length;
            if (buf <= byId && neApply <= buf) {
                int count = buf - neApply;
                // Equal start and end yield an empty array without a copy call.
                if (count == 0) {
                    copy = new byte[0];
                } else {
                    copy = new byte[count];
                    System.arraycopy(lookupRanges, neApply, copy, 0, count);
                }

                return new ByteHolder(copy);
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }

    @Override
    public ByteSlicer createInstance() {
        // Each call returns a fresh kind 29 instance.
        return new MultiRoleHelper((byte) 29);
    }
}
