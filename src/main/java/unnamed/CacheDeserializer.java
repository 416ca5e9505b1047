/*
 * Loads one cached JSON string by key and decodes it, as a single-value Rx source, into one of
 * three data types chosen by a type byte. The constructor fixes the cache, key and type. Each
 * subscription reads the cache again and emits the decoded object wrapped in Optional. A missing
 * key or a decoding failure both give an Optional holding null rather than an error.
 */
package unnamed;

import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.ValidationResult;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;

import timber.log.Timber;

/**
 * Each subscribe call repeats the cache read and decoding, so results are not kept between
 * subscribers.
 */
public final class CacheDeserializer implements io.reactivex.rxjava3.core.SingleOnSubscribe {
    public final byte type;
    public final CacheStore cache;
    public final String key;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        byte type = this.type;
        String key = this.key;
        CacheStore cache = this.cache;

        // The serializers module fetched in each branch is assigned but not read afterwards.
        kotlinx.serialization.json.Json lc;
        kotlinx.serialization.modules.SerializersModule module;
        Object value = null;
        // Type 0 decodes CurrentConditions and type 1 decodes Spot. Any other byte value decodes
        // ValidationResult.
        switch (type) {
            case 0: {
                String json = cache.getString(key);
                // A key absent from the cache skips decoding and leaves value null.
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.getSerializersModule();
                        value = lc.decodeFromString((DeserializationStrategy) CurrentConditions.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.e(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
            case 1: {
                String json = cache.getString(key);
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.getSerializersModule();
                        value = lc.decodeFromString((DeserializationStrategy) Spot.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.e(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
            default: {
                String json = cache.getString(key);
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.getSerializersModule();
                        value = lc.decodeFromString((DeserializationStrategy) ValidationResult.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.e(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
        }

        // The result goes through Optional because RxJava 3 does not allow a Single to emit null,
        // and value is null on a miss or failure.
        Optional data = new Optional<>(value);
        emitter.onSuccess(data);
    }

    public CacheDeserializer(CacheStore cache, String key, byte type) {

        super();
        this.type = type;
        this.cache = cache;
        this.key = key;
    }
}
