/*
 * Consumer that, on any Integer it receives, writes value as JSON into store under key, using the
 * store's Json instance. selector picks the serializer: 0 encodes value as CurrentConditions, and
 * any other byte encodes it as Spot.
 */
package unnamed;

import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.functions.Consumer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class FieldSerializerConsumer implements Consumer {
    public final byte selector;
    public final CacheStore store;
    public final Object value;
    public final String key;

    public FieldSerializerConsumer(CacheStore store, Object value, String key, byte selector) {
        this.selector = selector;
        this.store = store;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        // In both branches the received number is only cast and checked: null throws
        // NullPointerException and a non-Integer throws ClassCastException before anything is
        // stored.
        switch (this.selector) {
            case 0: {
                ((Integer) obj).getClass();
                CacheStore store = this.store;
                Json json = store.getJson();
                SerializersModule jsonSettings = json.getSerializersModule();
                store.putString(this.key, json.encodeToString((KSerializer) CurrentConditions.Companion.serializer(), this.value));
                break;
            }
            // value must be of the type the chosen serializer expects, or encoding fails and
            // nothing is written.
            default: {
                ((Integer) obj).getClass();
                CacheStore store2 = this.store;
                Json json2 = store2.getJson();
                SerializersModule jsonSettings2 = json2.getSerializersModule();
                store2.putString(this.key, json2.encodeToString((KSerializer) Spot.Companion.serializer(), this.value));
                break;
            }
        }
    }
}
