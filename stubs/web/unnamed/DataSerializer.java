/* Stand-in for DataStore's Serializer: reads and writes the stored value. */
package unnamed;

public interface DataSerializer {
    Object readPreferences(java.io.FileInputStream input);

    void writePreferences(Object value, ByteSink sink) throws java.io.IOException;
}
