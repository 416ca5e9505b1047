/* Stand-in for a message of the shaded protobuf-lite copy: an entry of DeviceInfo's repeated field (DeviceInfo lists its
   class in its schema and adds entries); its fields are not read anywhere. */
package unnamed;

public final class DeviceEntry extends GeneratedMessageBase2 {
    private static final DeviceEntry DEFAULT_INSTANCE = new DeviceEntry();

    static {
        GeneratedMessageBase2.registerDefaultInstance(DeviceEntry.class, DEFAULT_INSTANCE);
    }
}
