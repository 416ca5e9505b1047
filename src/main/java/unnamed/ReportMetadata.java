/*
 * Protobuf-style message with a timestamp and a source value. Each has its own presence bit
 * (source 0x1, timestamp 0x2), set by static setters that take the target instance.
 */
package unnamed;

public final class ReportMetadata extends ProtoMessageBase {
    private static final ReportMetadata defaultInstance = new ReportMetadata();
    private int bitField;
    private long timestamp;
    private SourceValue source;

    static {
        ProtoMessageBase.registerDefaultInstance(ReportMetadata.class, defaultInstance);
    }

    public ReportMetadata() {
    }

    public static ReportMetadataBuilder newBuilder() {
        return (ReportMetadataBuilder) (defaultInstance.createBuilder());
    }

    public static void setSource(ReportMetadata metadata, SourceValue source) {
        metadata.source = source;
        metadata.bitField |= 0x1;
    }

    public static void setTimestamp(ReportMetadata metadata, long timestamp) {
        metadata.bitField |= 0x2;
        metadata.timestamp = timestamp;
    }

    @Override
    public final Object newMessage(int method) {
        // Dispatches on method - 1: method 1 returns the byte 1, 3 the schema, 4 a new message, 5
        // a builder and 6 the default instance. Anything else, such as 2, throws a
        // NullPointerException through throw null.
        switch (method - 1) {
            case 0 :
                return Byte.valueOf((byte) 1);
            case 2 :
                Object[] fieldInfo = {"", "", ""};
                return new ProtoMessageInfo(defaultInstance, "", fieldInfo);
            case 3 :
                return new ReportMetadata();
            case 4 :
                return new ReportMetadataBuilder(defaultInstance);
            case 5 :
                return defaultInstance;
        }
        throw null;
    }
}
