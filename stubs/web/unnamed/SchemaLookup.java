/* Stand-in for a library's protobuf-lite message on a shaded protobuf-lite copy: the value of AccountMessage's map, kept under
   its name (MapSuspendTask's last role puts one in). */
package unnamed;

public final class SchemaLookup extends GeneratedMessageBase2 {
    private static final SchemaLookup DEFAULT_INSTANCE = new SchemaLookup();

    static {
        GeneratedMessageBase2.registerDefaultInstance(SchemaLookup.class, DEFAULT_INSTANCE);
    }

    private String name = "";

    public SchemaLookup() {
    }

    public static SchemaLookup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase2 argument) {
        switch (method - 1) {
            case 3:
                return new SchemaLookup();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
