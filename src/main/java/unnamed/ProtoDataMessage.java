/*
 * Generated protobuf message with one default instance registered at class load; invokeMethod
 * answers runtime requests by number, returning the field layout, a new instance, a builder or the
 * default.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessageBase {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private NestedProtoMessage zzk;
    private ProtoList zzi = ProtoLists.EMPTY;
    private String zzj = "";

    static {
        ProtoDataMessage protoDataMessage = new ProtoDataMessage();
        DEFAULT_INSTANCE = protoDataMessage;
        // Registering during class loading lets the runtime find this default by its class.
        GeneratedMessageBase.registerDefault(ProtoDataMessage.class, protoDataMessage);
    }

    @Override
    public final Object invokeMethod(int method) {
        Object[] fieldInfo;
        ProtoDataMessage protoDataMessage;
        // Requests are 1-based: 1 yields the value 1, 3 the layout, 4 a new message, 5 a builder,
        // 6 the default; 2 or any other number throws NullPointerException.
        int step = method - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (step != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoDataMessage();
        }
        fieldInfo = new Object[]{"", "", "", ValueMapper.TYPE_19, "", ResultMappers.TWENTY, "", MiscHelper.TYPE_NINETEEN, "", PolicyHolder.VERIFIER, "", ""};
        protoDataMessage = DEFAULT_INSTANCE;
        return new MessageLayout(protoDataMessage, "", fieldInfo);
    }
}
