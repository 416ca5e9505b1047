/*
 * A message type whose dispatch method answers the runtime's numbered requests. The class
 * initializer creates the single DEFAULT_INSTANCE and registers it with GeneratedMessageBase
 * before any request can be served.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    // Field names are resolved reflectively by the message runtime.
    private int zzd;
    private int zze;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, ProtoMessage2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // Cases are keyed on method - 1. For example, dispatch(4) reaches case 3 and returns a new
        // empty message, and dispatch(6) returns the shared default instance. Any value that
        // matches no case reaches throw null, which raises NullPointerException.
        switch(method - 1) {
            case 0: return ((byte) 1);
            case 2:
                // Message info describing the fields
                Object verifier = ProtoFieldDefaults.FIELD_VERIFIER;
                String info = "";
                Object[] objects = new Object[3];
                objects[0] = info;
                objects[1] = info;
                objects[2] = verifier;

                return new RawMessageInfo2(ProtoMessage2.DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(ProtoMessage2.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage2.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
