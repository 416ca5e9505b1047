/* Stand-in for protobuf-lite's WireFormat.FieldType of a shaded protobuf-lite copy: the types a map field's keys and values have
   (those the copies name). */
package unnamed;

public enum FieldType {
    STRING,
    MESSAGE
}
