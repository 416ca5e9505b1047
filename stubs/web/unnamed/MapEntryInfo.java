/* Stand-in for protobuf-lite's MapEntryLite metadata of a shaded protobuf-lite copy: a map field's key and value types and the
   value's default, as a message's schema lists them. */
package unnamed;

public final class MapEntryInfo {
    public final FieldType keyType;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryInfo(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
