/*
 * Message with an int mode and a long timestamp. A default instance is created and registered at
 * class load, and it serves as the template for builders and for dispatch.
 */
package unnamed;

public final class SequenceMessage extends GeneratedMessageBase2 {
    private static final SequenceMessage DEFAULT_INSTANCE;
    private int mode_;
    private long timestamp_;

    static {
        SequenceMessage sequenceMessage = new SequenceMessage();
        DEFAULT_INSTANCE = sequenceMessage;
        GeneratedMessageBase2.registerDefaultInstance(SequenceMessage.class, sequenceMessage);
    }

    public static SequenceMessageBuilder newBuilder() {
        return (SequenceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setMode(int i) {
        // Stores the value minus two, so setMode(2) stores 0 and setMode(5) stores 3.
        this.mode_ = i - 2;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp_ = timestamp;
    }

    @Override // unnamed.GeneratedMessageBase2
    public final Object dispatch(int i, GeneratedMessageBase2 arg) {
        // Kind 2 yields message info built on the default instance, 3 a fresh message, 4 a new
        // builder, and any other kind null.
        int methodKind = ProtoUtil.getMethodKind(i);
        if (methodKind == 2) {
            Object[] objArr = {"", ""};
            SequenceMessage sequenceMessage = DEFAULT_INSTANCE;
            return new MessageInfo2(sequenceMessage, "", objArr);
        }
        if (methodKind != 3) {
            if (methodKind != 4) {
                return null;
            }
            return new SequenceMessageBuilder(DEFAULT_INSTANCE);
        }
        return new SequenceMessage();
    }
}
