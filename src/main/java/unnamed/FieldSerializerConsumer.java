package unnamed;

import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Spot;

public final class FieldSerializerConsumer implements oc0 {
    public final byte selector;
    public final KeyValueStore store;
    public final Object value;
    public final String key;

    public FieldSerializerConsumer(KeyValueStore store, Object value, String key, byte selector) {
        this.selector = selector;
        this.store = store;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0: {
                ((Integer) obj).getClass();
                KeyValueStore store = this.store;
                vy1 json = store.getJson();
                cu0 jsonSettings = json.b;
                store.putString(this.key, json.b((z02) CurrentConditions.Companion.serializer(), this.value));
                break;
            }
            default: {
                ((Integer) obj).getClass();
                KeyValueStore store2 = this.store;
                vy1 json2 = store2.getJson();
                cu0 jsonSettings2 = json2.b;
                store2.putString(this.key, json2.b((z02) Spot.Companion.serializer(), this.value));
                break;
            }
        }
    }
}
