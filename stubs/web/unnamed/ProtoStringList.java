/* Stand-in for protobuf-lite's ProtobufArrayList of strings of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy). */
package unnamed;

public final class ProtoStringList extends java.util.ArrayList<String> {
}
