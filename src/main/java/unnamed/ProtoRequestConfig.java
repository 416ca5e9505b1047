/*
 * Protobuf-style request configuration message. It holds a timeout, nested settings, error,
 * request, header, status, extras and client-info messages, a priority and two list fields. A
 * shared default instance is registered at class load, and dynamicMethod lets the runtime obtain
 * its schema, new instances and builders. The setters record presence in bitField.
 */
package unnamed;

public final class ProtoRequestConfig extends GeneratedMessageBase2 {
    private static final ProtoRequestConfig defaultInstance = new ProtoRequestConfig();
    private int bitField;
    private int timeoutMillis;
    private SettingsMessage settings;
    private ErrorInfoMessage errorInfo;
    private RequestDataMessage requestData;
    private HeaderMessage header;
    private StatusMessage status;
    private ExtrasMessage extras;
    private ClientInfoMessage clientInfo;
    private int priority;
    private ProtoList unknownFields;
    private ProtoList unknownFieldsCopy;
    public static final int FIELD_7 = 7;
    public static final int FIELD_8 = 8;
    public static final int FIELD_9 = 9;
    public static final int FIELD_10 = 10;
    public static final int FIELD_11 = 11;
    public static final int FIELD_12 = 12;
    public static final int FIELD_13 = 13;
    public static final int FIELD_14 = 14;
    public static final int FIELD_15 = 15;
    public static final int FIELD_16 = 16;
    public static final int FIELD_17 = 17;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoRequestConfig.class, defaultInstance);
    }

    public ProtoRequestConfig() {
        // New messages start with timeoutMillis at 1000, and both list fields point at the same
        // ProtoLists.EMPTY list, so neither is null.
        this.timeoutMillis = 1000;
        this.unknownFields = ProtoLists.EMPTY;
        this.unknownFieldsCopy = this.unknownFields;
    }

    public static ProtoRequestConfig getDefaultInstance() {
        return defaultInstance;
    }

    public final void setSettings(SettingsMessage settings) {
        this.settings = settings;
        this.bitField |= 8;
    }

    public final SettingsMessage getSettings() {
        // An unset settings field reads as the SettingsMessage default instance rather than null.
        return this.settings == null ? SettingsMessage.getDefaultInstance() : this.settings;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 message) {
        switch (ProtoUtil.toMethodIndex(methodToInvoke)) {
            case 2: {
                // Index 2 builds the schema from the default instance, with enum verifiers and
                // nested message classes among its entries. Indexes 3 and 4 give a new message and
                // a builder, and any other index gives null.
                Object[] objectArray0 = {"", "", EnumVerifiers.FIRST_ENUM_VERIFIER, "", EnumVerifiers.SECOND_ENUM_VERIFIER, "", "", "", ProtoListEntry.class, "", "", "", "", "", "", ProtoAdsConfig.class};
                return new MessageInfo2(ProtoRequestConfig.defaultInstance, "", objectArray0);
            }
            case 3: {
                return new ProtoRequestConfig();
            }
            case 4: {
                return new ProtoRequestConfigBuilder(ProtoRequestConfig.defaultInstance);
            }
        }
        return null;
    }

    public final void setPriority(Priority priority) {
        // Stores the enum's numeric value rather than the enum itself, and marks bit 1; settings
        // use bit 8.
        this.priority = priority.value;
        this.bitField |= 1;
    }
}
