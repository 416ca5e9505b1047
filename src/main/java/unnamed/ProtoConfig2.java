/*
 * Lite protobuf message holding a DeviceInfo config, with a shared default instance registered
 * when the class loads. newMessageInstance maps the ordinal of a requested method to message info,
 * a new instance or a builder, and returns null for any other ordinal.
 */
package unnamed;

public final
class ProtoConfig2 extends GeneratedMessageLite2
{
    private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();
    private int       bitField0;
    private DeviceInfo config;

    static
    {
        GeneratedMessageLite2.registerDefaultInstance( ProtoConfig2.class, DEFAULT_INSTANCE );
    }

    public static
    ProtoConfig2Builder newBuilder()
    {
        return ( ProtoConfig2Builder ) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final
    Object newMessageInstance( int i, GeneratedMessageLite2 message )
    {
        switch ( ProtoUtil.toOrdinal( i ) ) {
        case 2:
            Object[] objArr = { "", "" };
            ProtoConfig2 defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo2( defaultInstance, "", objArr );
        case 3:
            return new ProtoConfig2();
        case 4:
            return new ProtoConfig2Builder( DEFAULT_INSTANCE );
        default:
            return null;
        }
    }

    public final
    void setConfig( DeviceInfo country )
    {
        config = country;
        // Sets bit 0 so the config field counts as present.
        bitField0 |= 1;
    }
}
