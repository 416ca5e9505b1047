/* Stand-in for the undo of a key registration: removes the key if it still maps to the same value. */
package unnamed;

public final class KeyRemoval implements kotlin.jvm.functions.Function0 {
    public final KeyRegistry registry;
    public final Object key;
    public final Object value;
    public final byte kind;

    public KeyRemoval(KeyRegistry registry, Object key, Object value, byte kind) {
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (registry.map.get(key) == value) {
            registry.map.remove(key);
        }
        return kotlin.Unit.INSTANCE;
    }
}
