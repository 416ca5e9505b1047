package unnamed;

import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.ValidationResult;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;

import timber.log.Timber;

public final class CacheDeserializer implements CacheConsumer {
    public final byte type;
    public final MultiFunctionHolder cache;
    public final String key;

    @Override
    public final void subscribe(Emitter emitter) {
        byte type = this.type;
        String key = this.key;
        MultiFunctionHolder cache = this.cache;

        LiveCache lc;
        ModuleConfig module;
        Object value = null;
        switch (type) {
            case 0: {
                String json = cache.getString(key);
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.module;
                        value = lc.decode((DeserializationStrategy) CurrentConditions.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.a.k(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
            case 1: {
                String json = cache.getString(key);
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.module;
                        value = lc.decode((DeserializationStrategy) Spot.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.a.k(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
            default: {
                String json = cache.getString(key);
                if (json != null) {
                    try {
                        lc = cache.getJson();
                        module = lc.module;
                        value = lc.decode((DeserializationStrategy) ValidationResult.Companion.serializer(), json);
                    } catch (SerializationException se) {
                        Timber.a.k(se, "failed to deserialize key %s ", key);
                    }
                }
                break;
            }
        }

        Optional data = new Optional<>(value);
        emitter.onSuccess(data);
    }

    public CacheDeserializer(MultiFunctionHolder cache, String key, byte type) {

        super();
        this.type = type;
        this.cache = cache;
        this.key = key;
    }
}
