package unnamed;

import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Spot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

/**
 * Reads several entries of the app's JSON cache at once and gives them as a map of cache key to
 * the decoded value; keys with no entry, or whose text does not decode, are left out. The kind
 * picks the type, as in CacheDeserializer: 0 current conditions, 1 spots.
 */
public final class CacheListDeserializer implements SingleOnSubscribe {
    public final List keys;
    public final CacheStore cache;
    public final byte kind;

    public CacheListDeserializer(List keys, CacheStore cache, byte kind) {
        this.keys = keys;
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        Class type = kind == 0 ? CurrentConditions.class : Spot.class;
        Json json = cache.getJson();
        Map values = new LinkedHashMap();
        for (Object keyObject : keys) {
            String key = (String) keyObject;
            String text = cache.getString(key);
            if (text == null) {
                continue;
            }
            try {
                KSerializer serializer = SerializersKt.serializer(type);
                values.put(key, json.decodeFromString(serializer, text));
            } catch (IllegalArgumentException e) { // SerializationException is one too
                Timber.Forest.w(e, "failed to deserialize key %s", key);
            }
        }
        emitter.onSuccess(values);
    }
}
