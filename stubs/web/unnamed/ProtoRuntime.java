/* Stand-in for protobuf-lite's Protobuf schema registry of a shaded protobuf-lite copy: the shrunk code reads this field only to
   load the registry before a parse. */
package unnamed;

public final class ProtoRuntime {
    public static int clinitMarker;

    private ProtoRuntime() {
    }
}
