/*
 * Message class whose f method answers numbered requests. Op 1 gives the byte 1, op 3 builds a vp9
 * from the default instance, op 4 creates a new instance, op 5 creates a builder and op 6 returns
 * the shared default instance.
 */
package unnamed;

public final class ProtoMessage3 extends en9 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    private int zzd;
    private SessionInfo zze;
    private StateInfo zzf;
    private LatencyInfo zzg;
    private int zzh;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // The default instance is created and passed to en9.k during class initialization, before
        // f can return it.
        en9.k(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object f(int op) {
        Object[] objArr;
        ProtoMessage3 defaultInstance;
        switch (op - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                objArr = new Object[]{"", "", "", "", "", ProtoEnumVerifiers.typeVerifier};
                defaultInstance = DEFAULT_INSTANCE;
                return new vp9(defaultInstance, "", objArr);
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                // Any other op, including 2, throws a NullPointerException through throw null.
                throw null;
        }
    }
}
