package unnamed;

import android.content.SharedPreferences;

import com.galtevia.map.data.MapStateSaveable;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The map state storage a map view model is tied to (TaggedHolder.buildMapState): the whole map
 * state as one JSON string under {@link #KEY} in a named preferences file (as MapSuspendTask kind 2
 * writes it). {@link #changes} gives each state another writer stores there; {@link #subscriptions}
 * holds what the view model's settings are saved through.
 */
public final class StateBinding {
    /** The key the map state is stored under. */
    public static final String KEY = "norteVioState";

    public final PreferencesProvider preferences;
    /** What the storage was made for (the map's session); nothing here reads it. */
    public final Object session;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** Each MapStateSaveable stored while the binding lives. */
    public final PublishSubject<MapStateSaveable> changes = PublishSubject.create();
    /** The settings' change events (TypedAdapter kind 20 posts one per changed setting). */
    public final PublishSubject<String> settingChanges = PublishSubject.create();
    // Held here: SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public StateBinding(PreferencesProvider preferences, Object session) {
        this.preferences = preferences;
        this.session = session;
        this.listener = (prefs, key) -> {
            if (KEY.equals(key)) {
                MapStateSaveable state = read();
                if (state != null) {
                    changes.onNext(state);
                }
            }
        };
        open().registerOnSharedPreferenceChangeListener(listener);
    }

    /** The stored map state; null when none is stored or it cannot be read. */
    public MapStateSaveable read() {
        String json = open().getString(KEY, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MapStateSaveable.class);
        } catch (JsonParseException e) {
            timber.log.Timber.w(e, "stored map state unreadable");
            return null;
        }
    }

    private SharedPreferences open() {
        if (preferences.preferences == null) {
            preferences.preferences = preferences.context.getSharedPreferences(preferences.name, 0);
        }
        return preferences.preferences;
    }
}
