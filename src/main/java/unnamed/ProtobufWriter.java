/*
 * Writes objects to an output stream in protobuf wire format, choosing each encoding from the
 * value's runtime type. Field numbers come from the ProtoTag annotation in each FieldSpec's
 * properties. Every field starts with a varint key: the field number shifted left three bits, ORed
 * with the wire type. Nested messages are encoded twice, first into a counting stream to learn
 * their length and then for real after that length prefix; this is why out is swapped temporarily.
 * Object and value encoders are looked up by exact class, and all value-encoder calls share one
 * reusable context.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter
    implements EncoderContext
{
    /**
     * Used for every entry of a Map value, so a map field is written as repeated key/value
     * submessages.
     */
    public static final MapEntryEncoder nullEncoder;

    /**
     * Reused for every value-encoder call; encodeObject resets its encoded flag, field and
     * skipDefault setting before each use instead of allocating a new context.
     */
    public final ScalarEncoderContext context = new ScalarEncoderContext(this);
    public final HashMap objectEncoders;
    /**
     * Not final because encodeMessage points it at a counting stream while measuring and then
     * restores it.
     */
    public OutputStream out;
    public final HashMap valueEncoders;

    public ProtobufWriter(ByteArrayOutputStream stream, HashMap objectEncoders, HashMap valueEncoders)
    {
        out = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Throws EncodingFailure when the field has no ProtoTag, so every field written through this
     * class must carry one.
     */
    public static int tagOf(FieldSpec field)
    {
        ProtoTag tag = (ProtoTag)((Annotation)field.properties.get(ProtoTag.class));
        if (tag == null)
        {
            throw new EncodingFailure("Field has no @Protobuf config");
        } else
        {
            return tag.tag();
        }
    }

    @Override
    public final EncoderContext addObject(FieldSpec field, Object obj)
        throws IOException
    {
        // Always skips defaults: null, empty strings or byte arrays, zero numbers and zero-length
        // messages write nothing.
        encodeObject(field, obj, true);
        return this;
    }

    public final void encodeInt(FieldSpec field, int i, boolean skipDefault)
        throws IOException
    {
        // When skipDefault is set, a zero value is left out entirely, with neither key nor
        // payload.
        if (!skipDefault || i != 0)
        {
            ProtoTag tag = (ProtoTag)((Annotation)field.properties.get(ProtoTag.class));
            if (tag == null)
            {
                throw new EncodingFailure("Field has no @Protobuf config");
            }
            // Ordinal 0 writes a plain varint with wire type 0; a negative int takes five bytes
            // here. Ordinal 1 is zigzag: -1 becomes 1, 1 becomes 2 and -2 becomes 3. Ordinal 2
            // writes four little-endian bytes with wire type 5.
            switch (tag.intEncoding().ordinal())
            {
            case 0:
                writeVarInt32(tag.tag() << 3);
                writeVarInt32(i);
                return;

            case 1:
                // zigzag encoding
                writeVarInt32(tag.tag() << 3);
                writeVarInt32(i >> 31 ^ i << 1);
                return;

            case 2:
                writeVarInt32(tag.tag() << 3 | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                break;
            }
        }
    }

    public final void encodeLong(FieldSpec field, long l, boolean skipDefault)
        throws IOException
    {
        if (!skipDefault || l != 0L)
        {
            ProtoTag tag = (ProtoTag)((Annotation)field.properties.get(ProtoTag.class));
            if (tag == null)
            {
                throw new EncodingFailure("Field has no @Protobuf config");
            }
            // Longs use the same three choices: plain varint, zigzag (l >> 63 ^ l << 1, so -1
            // becomes 1), or eight little-endian bytes with wire type 1. The key itself is always
            // a 32-bit varint.
            switch (tag.intEncoding().ordinal())
            {
            case 0:
                writeVarInt32(tag.tag() << 3);
                writeVarInt64(l);
                return;

            case 1:
                // zigzag encoding
                writeVarInt32(tag.tag() << 3);
                writeVarInt64(l >> 63 ^ l << 1);
                return;

            case 2:
                writeVarInt32(tag.tag() << 3 | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array());
                break;
            }
        }
    }

    @Override
    public final EncoderContext addInt(FieldSpec field, int i)
        throws IOException
    {
        encodeInt(field, i, true);
        return this;
    }

    @Override
    public final EncoderContext addLong(FieldSpec field, long l)
        throws IOException
    {
        encodeLong(field, l, true);
        return this;
    }

    /**
     * Null writes nothing. The type checks run in a fixed order and the first match wins:
     * CharSequence, Collection, Map, Double, Float, other Number, Boolean, byte[], registered
     * message encoder, registered value encoder, NumberedEnum, Enum, and finally the fallback
     * message encoder.
     */
    public final void encodeObject(FieldSpec field, Object obj, boolean skipDefault)
        throws IOException
    {
        if (obj != null)
        {
            if (obj instanceof CharSequence)
            {
                CharSequence sequence = (CharSequence)obj;
                if (skipDefault && sequence.length() == 0)
                {
                    return;
                } else
                {
                    writeVarInt32(tagOf(field) << 3 | 2);
                    // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two
                    // bytes.
                    byte[] bytes = sequence.toString().getBytes(UTF_8);
                    writeVarInt32(bytes.length);
                    out.write(bytes);
                    return;
                }
            }
            if (obj instanceof Collection)
            {
                // Each element becomes its own occurrence of the same field, with skipDefault off,
                // so empty strings and zeros inside a collection are still written. Null elements
                // write nothing.
                for (Object item : (Collection)obj)
                {
                    encodeObject(field, item, false);
                }
                return;
            }
            if (obj instanceof Map)
            {
                // Each entry becomes a length-delimited submessage under this field, written with
                // skipDefault off, so even an empty entry is emitted.
                for (Map.Entry entry : (Set<Map.Entry>)((Map)obj).entrySet())
                {
                    encodeMessage(nullEncoder, field, entry, false);
                }
            } else
            {
                if (obj instanceof Double)
                {
                    double d = (Double)obj;
                    if (!skipDefault || d != 0.0D)
                    {
                        writeVarInt32(tagOf(field) << 3 | 1);
                        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
                    }
                    return;
                }
                if (obj instanceof Float)
                {
                    float f = (Float)obj;
                    if (!skipDefault || f != 0.0F)
                    {
                        writeVarInt32(tagOf(field) << 3 | 5);
                        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
                    }
                    return;
                }
                if (obj instanceof Number)
                {
                    // Every Number that is not a Double or Float goes through encodeLong, using
                    // the field's intEncoding.
                    encodeLong(field, ((Number)obj).longValue(), skipDefault);
                    return;
                }
                if (obj instanceof Boolean)
                {
                    boolean value;
                    if (((Boolean)obj).booleanValue())
                    {
                        value = true;
                    } else
                    {
                        value = false;
                    }
                    // true is written as 1. false is written as 0, which is dropped when
                    // skipDefault is set.
                    encodeInt(field, ((value) ? 1 : 0), skipDefault);
                    return;
                }
                if (obj instanceof byte[])
                {
                    byte[] bytes = (byte[])obj;
                    if (!skipDefault || bytes.length != 0)
                    {
                        writeVarInt32(tagOf(field) << 3 | 2);
                        writeVarInt32(bytes.length);
                        out.write(bytes);
                    }
                    return;
                }
                // Both encoder maps are keyed by exact runtime class, so a subclass of a
                // registered type falls through to the later checks.
                MessageEncoder messageEncoder = (MessageEncoder)objectEncoders.get(obj.getClass());
                if (messageEncoder != null)
                {
                    encodeMessage(messageEncoder, field, obj, skipDefault);
                    return;
                }
                ScalarEncoder valueEncoder = (ScalarEncoder)valueEncoders.get(obj.getClass());
                if (valueEncoder != null)
                {
                    ScalarEncoderContext valueContext = context;
                    valueContext.encoded = false;
                    valueContext.field = field;
                    valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(obj, valueContext);
                    return;
                }
                if (obj instanceof NumberedEnum)
                {
                    // Enums always pass skipDefault true, so a number of 0 is never written, even
                    // inside a collection.
                    encodeInt(field, ((NumberedEnum)obj).getNumber(), true);
                    return;
                }
                if (obj instanceof Enum)
                {
                    // A plain enum is written by its ordinal, so its first constant is never
                    // written.
                    encodeInt(field, ((Enum)obj).ordinal(), true);
                    return;
                }
                // Any type not matched above goes to the fallback message encoder.
                encodeMessage(ByteUtils.FALLBACK_ENCODER, field, obj, skipDefault);
                return;
            }
        }
    }

    /**
     * Calls encoder.encode twice, once to measure and once to write, so the encoder must produce
     * the same bytes on both passes. When skipDefault is set and the measured size is zero,
     * nothing is written at all.
     */
    public final void encodeMessage(MessageEncoder encoder, FieldSpec field, Object obj, boolean skipDefault)
        throws IOException
    {
        // measure the encoded length first, then write it before the message
        CountingOutputStream counter = new CountingOutputStream();
        counter.count = 0L;
        long size;
        try
        {
            OutputStream previous = out;
            out = counter;
            try
            {
                encoder.encode(obj, this);
            }
            finally
            {
                // Restored in finally, so a failing encoder does not leave the writer pointed at
                // the counter.
                out = previous;
            }
            size = counter.count;
        }
        catch (Throwable throwable)
        {
            // On failure the counter is still closed, and any error from closing is attached to
            // the original as a suppressed exception.
            try
            {
                counter.close();
            }
            catch (Throwable suppressed)
            {
                throwable.addSuppressed(suppressed);
            }
            throw throwable;
        }
        counter.close();
        if (skipDefault && size == 0L)
        {
            return;
        }
        writeVarInt32(tagOf(field) << 3 | 2);
        // The length is written as a 64-bit varint because the counter is a long.
        writeVarInt64(size);
        encoder.encode(obj, this);
    }

    /**
     * Emits seven bits per byte, lowest group first, and sets the high bit on every byte except
     * the last. For example, 300 (binary 100101100) gives 0xAC and then 0x02. The unsigned shift
     * means a negative value ends after five bytes.
     */
    public final void writeVarInt32(int value)
        throws IOException
    {
        OutputStream outputStream;
        while (true)
        {
            outputStream = out;
            if ((value & ~0x7f) == 0)
            {
                break;
            }
            outputStream.write(value & 0x7f | 0x80);
            value >>>= 7;
        }
        outputStream.write(value & 0x7f);
    }

    /**
     * Works like writeVarInt32 but on 64 bits, so a negative long takes ten bytes.
     */
    public final void writeVarInt64(long value)
        throws IOException
    {
        OutputStream outputStream;
        while (true)
        {
            outputStream = out;
            if ((~0x7fL & value) == 0L)
            {
                break;
            }
            outputStream.write((int)value & 0x7f | 0x80);
            value >>>= 7;
        }
        outputStream.write((int)value & 0x7f);
    }

    public static final Charset UTF_8;
    /**
     * Field specs with tags 1 and 2, named key and value.
     */
    public static final FieldSpec keyDescriptor;
    public static final FieldSpec valueDescriptor;

    static 
    {
        // Charset used for the bytes of string payloads.
        UTF_8 = Charset.forName("UTF-8");
        HashMap map = ProtoUtil.mapOf(ProtoTag.class, new ProtoTagImpl(1));
        keyDescriptor = new FieldSpec(ProtoUtil.immutableCopy(map), "key");
        HashMap map1 = ProtoUtil.mapOf(ProtoTag.class, new ProtoTagImpl(2));
        valueDescriptor = new FieldSpec(ProtoUtil.immutableCopy(map1), "value");
        nullEncoder = new MapEntryEncoder((byte)1);
    }
}
