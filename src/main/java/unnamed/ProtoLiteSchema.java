/*
 * Implements LiteSchema for messages whose only state handled here is the unknown-field store.
 * Equality, hashing and serialized size are all computed from LiteMessage.unknownFields. The size
 * is cached in the store's memoizedSize, where -1 means not yet computed. newInstance starts from
 * the messageInfo instance, and merging one message into another is delegated to
 * Preconditions.mergeMessages.
 */
package unnamed;

public final class ProtoLiteSchema implements LiteSchema {
    public final ProtoMessage messageInfo;

    public ProtoLiteSchema(ProtoMessage messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public final boolean messagesEqual(LiteMessage first, LiteMessage second) {
        // Only the unknown-field stores are compared.
        if(!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFrom(Object message, byte[] data, int start, int end, ParseRegisters registers) {
        LiteMessage liteMessage = (LiteMessage) message;
        if(liteMessage.unknownFields == UnknownFieldStore.EMPTY) {
            liteMessage.unknownFields = UnknownFieldStore.create();
        }
        throw ProtoUtil.wrongTypeError(message);
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        UnknownFieldStore unknownFieldDataLite = message.unknownFields;
        // A value of -1 marks a size that has not been computed yet. The computed result is stored
        // back, so later calls return it directly.
        int memoized = unknownFieldDataLite.memoizedSize;
        if(memoized == -1) {
            int total = 0;
            for(int index = 0; index < unknownFieldDataLite.count; index++) {
                // Shifting the tag right by 3 drops its low three bits, leaving the field number.
                int fieldNumber = unknownFieldDataLite.tags[index] >>> 3;
                ByteSequence value = (ByteSequence) unknownFieldDataLite.values[index];
                // Each term (352 - 9 * leading zeros) >>> 6 is grouped this way because >>> binds
                // looser than minus. Worked example: 8 has 28 leading zeros, so 352 - 252 = 100,
                // and 100 >>> 6 = 1. Field number 200 has 24 leading zeros, so 352 - 216 = 136,
                // which gives 2.
                int tag8Bits = Integer.numberOfLeadingZeros(8) * 9;
                int tag16Bits = Integer.numberOfLeadingZeros(16) * 9;
                int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int tag24Bits = Integer.numberOfLeadingZeros(24) * 9;
                int valueSize = value.size();
                // The value's share of the size is its byte count plus the varintBits result for
                // that count, shifted right by 6.
                int lengthDelimitedSize = (ProtoUtil.varintBits(valueSize, 9, 352) >>> 6) + valueSize;
                int tag8Size = 352 - tag8Bits >>> 6;
                // total is fed back into addSizes on every pass, so the value carries over from
                // one entry to the next.
                total = ProtoUtil.addSizes(352 - tag24Bits >>> 6, lengthDelimitedSize,
                        (352 - tag16Bits >>> 6) + (352 - fieldNumberBits >>> 6) + (tag8Size + tag8Size), total);
            }
            unknownFieldDataLite.memoizedSize = total;
            return total;
        }
        return memoized;
    }

    @Override
    public final void mergeFrom(Object message, FieldReader reader, ExtensionLookup extensions) {
        MessageChecks.checkMessage(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int hashCodeOf(LiteMessage message) {
        // Hashes the same field that messagesEqual compares.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        throw ProtoUtil.wrongTypeError(message);
    }

    @Override
    public final LiteMessage newInstance() {
        ProtoMessage defaultInstance = this.messageInfo;
        // When the stored instance is a LiteMessage, the result of its newMutableInstance call is
        // returned directly.
        if(defaultInstance instanceof LiteMessage) {
            return ((LiteMessage) defaultInstance).newMutableInstance();
        }
        MessageBuilder builder = (MessageBuilder) ((LiteMessage) defaultInstance).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        LiteMessage instance = builder.instance;
        if(!mutable) {
            return instance;
        }
        instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFieldStore unknownFields = ((LiteMessage) message).unknownFields;
        if(unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        throw ProtoUtil.wrongTypeError(message);
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        Preconditions.mergeMessages(message, other);
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw ProtoUtil.wrongTypeError(message);
    }
}
