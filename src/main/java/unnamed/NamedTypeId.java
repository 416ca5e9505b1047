/*
 * Holds a string key and reports a constant type id that never depends on the key.
 */
package unnamed;

public final class NamedTypeId implements TypeIdentifiable {
    public final String key;

    public NamedTypeId(String key) {
        this.key = key;
    }

    @Override
    public final int typeId() {
        return 1852994675;
    }
}
