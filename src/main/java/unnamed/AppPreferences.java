/*
 * Reads and writes the app's settings in one SharedPreferences instance: unit choices, per-spot
 * state and widget strings, alert muting, a sync timestamp and announcement bookkeeping. Unit
 * getters treat a stored int as a position in the unit enum's entries list. Other display options
 * store an enum name and fall back to a fixed constant when that name does not parse. Announcement
 * sets and maps and the last sent device token are kept as JSON strings, using one lazily created
 * kotlinx Json. Writes go through apply, so the in-memory change is visible at once and the disk
 * write happens in the background.
 */
package unnamed;

import android.content.SharedPreferences;

import com.galtevia.data.DeviceTokenInformation;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.CloudCover;
import com.galtevia.units.DistanceUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.PrecipitationUnit;
import com.galtevia.units.SpeedUnit;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindDirection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class AppPreferences implements WindDataSource {

    /**
     * Keys of the seven unit and display-format settings (wind speed, wave height, distance,
     * temperature, wind/wave direction, air pressure, precipitation); the cloud cover key is not
     * among them.
     */
    public static final List UNIT_PREFERENCE_KEYS;
    /**
     * Holds Json.Default, produced on the first getJson call and reused afterwards.
     */
    public final Lazy lazyHolder;
    public final SharedPreferences preferences;

    static {
        UNIT_PREFERENCE_KEYS = CollectionsKt.listOf(new String[]{"preference_key_wind_speed_unit_new", "preference_key_wave_height_unit_new", "preference_key_distance_unit", "preference_key_temperature_unit_new", "preference_key_windwavedirection", "preference_key_airpressure", "preference_key_precipitation"});
    }

    /** The app's preferences file (the default shared preferences the component wraps), as the map pages listen to it. */
    public static SharedPreferences of(android.content.Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public AppPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
        lazyHolder = LazyKt.lazy(() -> Json.Default);
    }

    /**
     * Accepts both int and numeric-string storage: an absent key gives 0, a value stored as the
     * string "3" gives 3, and a non-numeric string gives 0.
     */
    public int getIntPreference(String key) {
        int i;
        try {
            i = preferences.getInt(key, 0);
        } catch (ClassCastException e) {
            // The value may be stored as a string; parse it, or fall back to 0.
            try {
                String string = preferences.getString(key, "0");
                // getClass() only forces a NullPointerException if the stored string is null; the
                // same idiom recurs below.
                string.getClass();
                String getString = string;
                i = Integer.parseInt(getString);
            } catch (Exception exception) {

                i = 0;
            }
        }
        return i;
    }

    public Json getJson() {
        return (Json) lazyHolder.getValue();
    }


    public SpeedUnit getSpeedUnit() {
        List getEntries = SpeedUnit.getEntries();
        int i = getIntPreference("preference_key_wind_speed_unit_new");
        // The int is an index into the enum's entries, so 0 (also the absent-key result) gives the
        // first entry; a stored index outside the list makes get throw IndexOutOfBoundsException.
        return (SpeedUnit) getEntries.get(i);
    }

    public DistanceUnit getDistanceUnit() {
        List getEntries = DistanceUnit.getEntries();
        int i = getIntPreference("preference_key_distance_unit");
        return (DistanceUnit) getEntries.get(i);
    }

    public HeightUnit getHeightUnit() {
        List getEntries = HeightUnit.getEntries();
        int i = getIntPreference("preference_key_wave_height_unit_new");
        return (HeightUnit) getEntries.get(i);
    }

    /**
     * Per-spot state lives under the prefix plus spotId, e.g. spot "abc" uses
     * preference_key_state_abc; -1 means nothing was stored.
     */
    public int getStoredState(String spotId) {
        String key = "preference_key_state_".concat(spotId);
        return preferences.getInt(key, -1);
    }

    /**
     * setStoredState(2, "abc") is read back by getStoredState("abc") as 2.
     */
    public void setStoredState(int state, String spotId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("preference_key_state_".concat(spotId), state);
        editor.apply();
    }

    public TemperatureUnit getTemperatureUnit() {
        List getEntries = TemperatureUnit.getEntries();
        int i = getIntPreference("preference_key_temperature_unit_new");
        return (TemperatureUnit) getEntries.get(i);
    }

    /**
     * A stored name that matches no constant makes valueOf throw IllegalArgumentException, which
     * yields HPA.
     */
    public AirPressureUnit getAirPressureUnit() {
        try {
            String getString = preferences.getString("preference_key_airpressure", AirPressureUnit.HPA.toString());
            getString.getClass();
            return AirPressureUnit.valueOf(getString);
        } catch (IllegalArgumentException unused) {
            return AirPressureUnit.HPA;
        }
    }

    /**
     * Same lookup and fallback as getAirPressureUnit with MM; getCloudCover and getWindDirection
     * repeat it with SYMBOL and DEGREES.
     */
    public PrecipitationUnit getPrecipitationUnit() {
        try {
            String getString = preferences.getString("preference_key_precipitation", PrecipitationUnit.MM.toString());
            getString.getClass();
            return PrecipitationUnit.valueOf(getString);
        } catch (IllegalArgumentException unused) {
            return PrecipitationUnit.MM;
        }
    }

    public CloudCover getCloudCover() {
        try {
            String getString = preferences.getString("preference_key_cloudcover", CloudCover.SYMBOL.toString());
            getString.getClass();
            return CloudCover.valueOf(getString);
        } catch (IllegalArgumentException unused) {
            return CloudCover.SYMBOL;
        }
    }

    public WindDirection getWindDirection() {
        try {
            String getString = preferences.getString("preference_key_windwavedirection", WindDirection.DEGREES.toString());
            getString.getClass();
            return WindDirection.valueOf(getString);
        } catch (IllegalArgumentException unused) {
            return WindDirection.DEGREES;
        }
    }

    /**
     * Returns the empty string when no widget string is stored for the spot.
     */
    public String getWidgetPreference(String spotId) {
        String key = "preference_widgets_".concat(spotId);
        String getString = preferences.getString(key, "");
        getString.getClass();
        return getString;
    }

    /**
     * Yields true both when the key is absent and when getBoolean raises IllegalArgumentException.
     */
    public boolean getShowLabelsArrows() {
        try {
            return preferences.getBoolean("preference_key_wind_direction_show_labels_arrows", true);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    /** Wind alerts are muted until this time (0: not muted); synced with the settings. */
    public long getAlertsMutedUntil() {
        return preferences.getLong("preference_key_alerts_muted_until", 0L);
    }

    public void setAlertsMutedUntil(long millis) {
        preferences.edit().putLong("preference_key_alerts_muted_until", millis).apply();
    }

    @Override
    public void setSyncSettingsChangedAt(long millis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("preference_key_sync_settings_changed_at", millis);
        editor.apply();
    }

    /**
     * Decodes a JSON array of strings into a Set; an absent key gives an empty mutable HashSet.
     * Malformed JSON is not caught here, so the decoder's exception reaches the caller.
     */
    public Set getDisplayedAnnouncementIds() {
        String getString = preferences.getString("key_displayed_announcement_ids", null);

        if (getString != null) {
            Json getJson = getJson();

            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            return (Set) getJson.decodeFromString(BuiltinSerializersKt.SetSerializer(stringSerializer), getString);

        } else {
            return new HashSet();
        }
    }

    /**
     * Decodes a JSON object of string keys to long values, e.g. {"a":123} gives "a" mapped to
     * 123L; an absent key gives an empty HashMap.
     */
    public Map getAnnouncementResubmissions() {
        String getString = preferences.getString("key_announcement_resubmissions", null);

        if (getString != null) {
            Json getJson = getJson();

            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            LongSerializer longSerializer = LongSerializer.INSTANCE;

            return (Map) getJson.decodeFromString(BuiltinSerializersKt.MapSerializer(stringSerializer, longSerializer), getString);
        } else {
            return new HashMap();
        }
    }

    /**
     * Encodes the whole map as one JSON object and replaces the stored string, so entries left out
     * of the argument are gone after the write.
     */
    public void setAnnouncementResubmissions(LinkedHashMap linkedHashMap) {
        Json getJson = getJson();

        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        LongSerializer longSerializer = LongSerializer.INSTANCE;

        String encoded = getJson.encodeToString((KSerializer) BuiltinSerializersKt.MapSerializer(stringSerializer, longSerializer), linkedHashMap);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_announcement_resubmissions", encoded);
        editor.apply();
    }

    /** Forgets which floating announcements were shown and when they come back, so they show again. */
    public void clearAnnouncementState() {
        preferences.edit().remove("key_displayed_announcement_ids").remove("key_announcement_resubmissions").apply();
    }

    /**
     * The nullable form of the serializer lets a null argument be stored as the JSON text null
     * instead of being rejected.
     */
    public void setLastSentDeviceToken(DeviceTokenInformation deviceTokenInformation) {
        Json getJson = getJson();
        String str = getJson.encodeToString((KSerializer) BuiltinSerializersKt.getNullable(SerializersKt.serializer(DeviceTokenInformation.class)), deviceTokenInformation);
        preferences.edit().putString("preference_key_last_sent_device_token", str).apply();
    }
}
