/*
 * Message type with five singular fields, a label string and a repeated string list, built on
 * GeneratedMessageBase. Static setters write a field and set its presence bit in bitField0:
 * request 1, label 2, response 4, timing 8, error 0x10. dynamicMethod supplies by number the
 * pieces the base class asks for, and the static block registers a shared default instance with
 * the base.
 */
package unnamed;

public final class StatusReport extends GeneratedMessageBase
{

    private int bitField0;
    private VersionedMessage request;
    private RequestSpec response;
    private TimingSpec timing;
    private ErrorSpec error;
    private String label;
    private ProtoList entries;
    private static final StatusReport defaultInstance;

    public static RequestWrapper newBuilder()
    {
        return (RequestWrapper)defaultInstance.createBuilder();
    }

    public StatusReport()
    {
        bitField0 = 0;
        label =  "";
        entries = EmptyProtoList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method)
    {
        // Method numbers map as follows: 1 to the byte 1, 3 to message info, 4 to a new instance,
        // 5 to a builder and 6 to the default instance; 2 and any other number throw
        // NullPointerException.
        switch (method - 1)
        {
        default:
            throw null;

        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object[] fieldInfo = {
                "", "", "", "", "", "", ""
            };
            return new RawMessageInfo2(defaultInstance, "", fieldInfo);

        case 3:
            return new StatusReport();

        case 4:
            return new RequestWrapper(defaultInstance);

        case 5:
            return defaultInstance;
        }
    }

    static 
    {
        defaultInstance = new StatusReport();
        GeneratedMessageBase.registerDefaultInstance(StatusReport.class, defaultInstance);
    }

    public static void addEntries(StatusReport statusReport, String s) {
        // Forces a NullPointerException for a null string before the list is touched.
        s.getClass();
        ProtoList list = statusReport.entries;
        // Grow into a mutable copy when the current list is frozen
        if (!((ProtoListFlags) list).isMutable)
        {
            int size = list.size();
            // A frozen list is replaced by a copy with room for twice its size (3 elements give a
            // capacity of 6), and the copy is stored back in the field before the add.
            list = list.copyWithCapacity(size + size);
            statusReport.entries = list;
        }
        list.add(s);
    }

    public static void setLabel(StatusReport statusReport, String s) {
        statusReport.bitField0 = 2 | statusReport.bitField0;
        statusReport.label = s;
    }

    public static void setError(StatusReport statusReport, ErrorSpec errorSpec) {
        statusReport.error = errorSpec;
        statusReport.bitField0 = 0x10 | statusReport.bitField0;
    }

    public static void setTiming(StatusReport statusReport, TimingSpec timingSpec) {
        statusReport.timing = timingSpec;
        statusReport.bitField0 = 8 | statusReport.bitField0;
    }

    public static void setRequest(StatusReport statusReport, VersionedMessage versionedMessage) {
        statusReport.request = versionedMessage;
        statusReport.bitField0 = 1 | statusReport.bitField0;
    }

    public static void setResponse(StatusReport statusReport, RequestSpec requestSpec) {
        statusReport.response = requestSpec;
        statusReport.bitField0 = 4 | statusReport.bitField0;
    }
}
