/*
 * Protobuf-style message holding two booleans and an int level, registered as a default instance
 * at class load so the runtime can look it up. Each setter sets its own presence bit in bitField
 * (1, 2 or 4) before storing the value, so setting flagA and level gives a bitField of 5.
 */
package unnamed;

public final class ConsentFlags extends GeneratedMessageBase2 {
    private static final ConsentFlags defaultInstance = new ConsentFlags();
    private int bitField;
    private boolean flagA;
    private boolean flagB;
    private int level;
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;
    public static final int FIELD_3 = 3;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ConsentFlags.class, defaultInstance);
    }

    public ConsentFlags() {
    }

    public static ConsentFlagsBuilder newBuilder() {
        return (ConsentFlagsBuilder) (defaultInstance.createBuilder());
    }

    public final void setFlagA(boolean flagA) {
        this.bitField |= 1;
        this.flagA = flagA;
    }

    public final void setFlagB(boolean flagB) {
        this.bitField |= 2;
        this.flagB = flagB;
    }

    public final void setLevel(int level) {
        this.bitField |= 4;
        this.level = level;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 message) {
        switch (ProtoUtil.toMethodIndex(methodToInvoke)) {
            case 2 :
                Object[] fieldInfo = {"", "", "", ""};
                return new MessageInfo2(defaultInstance, "", fieldInfo);
            case 3 :
                return new ConsentFlags();
            case 4 :
                return new ConsentFlagsBuilder(defaultInstance);
        }
        return null;
    }
}
