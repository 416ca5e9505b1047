/* Stand-in for protobuf-lite's GeneratedMessageLite of a shaded protobuf-lite copy: the default-instance registry, the generated
   method dispatch and the unknown fields. */
package unnamed;

public abstract class GeneratedMessageBase2 {
    private static final java.util.concurrent.ConcurrentHashMap<Class, GeneratedMessageBase2> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    public UnknownFieldsLite unknownFields = UnknownFieldsLite.EMPTY;

    public static void registerDefaultInstance(Class type, GeneratedMessageBase2 defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static void registerDefault(Class type, GeneratedMessageBase2 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /** Loads the class, so its static block registers its default instance. */
    public static void register(Class type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static GeneratedMessageBase2 getDefaultInstance(Class type) {
        register(type);
        return DEFAULTS.get(type);
    }

    /** Generated code answers here: build info, new instance, new builder, default instance. */
    public Object dynamicMethod(int method, GeneratedMessageBase2 argument) {
        throw new UnsupportedOperationException("method " + method);
    }

    /**
     * A new builder of this message type: the generated code's answer to NEW_BUILDER, passed as its
     * ordinal (4) plus one, as the shrunk copy numbers the methods (the generated code subtracts one).
     */
    public Object createBuilder() {
        return dynamicMethod(5, null);
    }

    /** A fresh instance of the same message type, for a builder to fill. */
    public GeneratedMessageBase2 newMutableInstance() {
        try {
            java.lang.reflect.Constructor<? extends GeneratedMessageBase2> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No no-argument constructor in " + getClass().getName(), e);
        }
    }

    /**
     * Parses a message of the default instance's type from input: a fresh instance reads the fields
     * (mergeFrom). The copies' schemas are shrunk away, so only a message that overrides mergeFrom
     * with its own wire format can be read; the others refuse.
     */
    public static GeneratedMessageBase2 parsePartialFrom(GeneratedMessageBase2 defaultInstance, CodedInput input, ExtensionRegistry registry) {
        GeneratedMessageBase2 message = defaultInstance.newMutableInstance();
        message.mergeFrom(input, registry);
        return message;
    }

    /** Reads this message's fields from input; see parsePartialFrom. */
    public void mergeFrom(CodedInput input, ExtensionRegistry registry) {
        throw new UnsupportedOperationException("The wire format of " + getClass().getName() + " is not known");
    }

    /**
     * Writes this message to output (MessageLite.writeTo), buffered and flushed: its fields through
     * writeTo(CodedOutput). As with mergeFrom, only a message that overrides that with its own wire
     * format can be written; the others refuse. A write error surfaces unchecked.
     */
    public void writeTo(java.io.OutputStream output) {
        try {
            CodedOutput out = new CodedOutput(output, 4096);
            writeTo(out);
            out.flushBuffer();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Writes this message's fields to out; see writeTo(OutputStream). */
    public void writeTo(CodedOutput out) throws java.io.IOException {
        throw new UnsupportedOperationException("The wire format of " + getClass().getName() + " is not known");
    }

    public static GeneratedMessageBase2 checkInitialized(GeneratedMessageBase2 message) {
        return message;
    }
}
