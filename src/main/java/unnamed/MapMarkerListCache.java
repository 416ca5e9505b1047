package unnamed;

import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The map's last markers kept in the app's cache (TaggedHolder's marker display, kind 12): read
 * once when the display is made, written on the io scheduler each time the markers change. The
 * list is stored as JSON under one key.
 */
public final class MapMarkerListCache {
    static final String KEY = "map_markers";

    private MapMarkerListCache() {
    }

    /** Reads the stored list: empty when nothing is stored or what is stored cannot be read. */
    public static Callable<Optional<List>> reader(CacheStore cache) {
        return () -> {
            String json = cache.getString(KEY);
            if (json == null) {
                return new Optional<>(null);
            }
            try {
                List markers = new Gson().fromJson(json, new TypeToken<ArrayList<MapMarker>>() { }.getType());
                return new Optional<>(markers);
            } catch (JsonParseException e) {
                timber.log.Timber.w(e, "stored map markers unreadable");
                return new Optional<>(null);
            }
        };
    }

    /** Stores markers (whatever value triggers it). */
    public static Consumer<Object> writer(CacheStore cache, List markers) {
        return trigger -> cache.putString(KEY, new Gson().toJson(markers));
    }
}
