/* Stand-in for DataStore's Serializer.defaultValue: the value of an empty store. */
package unnamed;

public interface DefaultValueFactory {
    Object createEmptyMap();
}
