package unnamed;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

/** Preferences kept as strings, JSON values among them (the last visited spots: DispatchHolder.subscribe). */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** Stores value under key (a JSON value among them, see getJson). */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Reads stored JSON leniently: fields an older or newer version wrote are skipped. */
    public Json getJson() {
        return JsonHolder.JSON;
    }

    static final class JsonHolder {
        static final Json JSON = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return kotlin.Unit.INSTANCE;
        });
    }
}
