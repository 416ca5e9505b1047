/*
 * Converts raw sample buffers between the encodings identified by inputFormat.c, in one of two
 * directions chosen by mode. Mode 0 turns every supported encoding into two bytes per sample, low
 * byte first. Any other mode turns them into four-byte float samples. negotiateFormat fixes the
 * output format for a given input. On each call, convertBuffer sizes an output buffer for the
 * whole input, fills it sample by sample, marks the input consumed and flips the output for
 * reading.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmConverter extends FormatConverter {
    /**
     * A value of 0 selects 16-bit output; any other value selects float output, in both
     * convertBuffer and negotiateFormat.
     */
    public final byte mode;

    public PcmConverter(byte mode) {
        this.mode = mode;
    }

    /**
     * Scales a signed int to a float by dividing by Integer.MAX_VALUE, so MAX_VALUE becomes 1.0
     * and 1 << 30 becomes about 0.5. It then writes the float's bits as one int.
     */
    public static void putNormalizedInt(int value, ByteBuffer output) {
        float normalized = (float) (value * 4.656612875245797E-10d);
        output.putInt(Float.isNaN(normalized) ? 0 : Float.floatToIntBits(normalized));
    }

    @Override
    public final void convertBuffer(ByteBuffer inputBuffer) {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                int position = inputBuffer.position();
                int limit = inputBuffer.limit();
                // size starts as the input byte count and is rescaled to the output byte count
                // using the input's bytes per sample. For example, 12 input bytes of a three-byte
                // encoding (case 21) give 12 / 3 * 2 = 8 output bytes.
                int size = limit - position;
                switch (inputFormat.c) {
                    case 3:
                        size += size;
                        break;
                    case 4:
                        size /= 2;
                        break;
                    case 21:
                        size = (size / 3) * 2;
                        break;
                    case 22:
                        size /= 2;
                        break;
                    case 268435456:
                        break;
                    case 1342177280:
                        size = (size / 3) * 2;
                        break;
                    case 1610612736:
                        size /= 2;
                        break;
                    case 1879048192:
                        size /= 4;
                        break;
                    case 1895825408:
                        size /= 2;
                        break;
                    case 1912602624:
                        size /= 4;
                        break;
                    // An encoding with no size rule reports an illegal state and returns before
                    // any output is allocated or any input is consumed.
                    default:
                        ErrorReporter.illegalState();
                        return;
                }
                ByteBuffer output = allocate(size);
                switch (inputFormat.c) {
                    case 3:
                        while (position < limit) {
                            // Masks the byte to 0..255, recentres it by 128 and writes it as the
                            // high byte over a zero low byte, so 0xFF becomes 0x7F00, that is
                            // 32512.
                            int sample = inputBuffer.get(position) & 255;
                            output.put((byte) 0);
                            output.put((byte) (sample - 128));
                            position++;
                        }
                        break;
                    case 4:
                        while (position < limit) {
                            float sample = inputBuffer.getFloat(position);
                            String tag = PcmFormats.TAG;
                            // Clamps to [-1, 1] before scaling by 32767 so out-of-range floats
                            // can't leave the 16-bit range. For example, 0.5 gives 16383, written
                            // as 0xFF then 0x3F.
                            int clamped = (int) (Math.min(1.0f, Math.max(-1.0f, sample)) * 32767.0f);
                            output.put((byte) (clamped & 255));
                            output.put((byte) ((clamped >> 8) & 255));
                            position += 4;
                        }
                        break;
                    case 21:
                        while (position < limit) {
                            // Drops the byte at position and copies the next two in order; the
                            // float branch treats position as the least significant byte of this
                            // encoding.
                            output.put(inputBuffer.get(position + 1));
                            output.put(inputBuffer.get(position + 2));
                            position += 3;
                        }
                        break;
                    case 22:
                        while (position < limit) {
                            // Same truncation for four-byte samples: only the bytes at offsets 2
                            // and 3 are kept.
                            output.put(inputBuffer.get(position + 2));
                            output.put(inputBuffer.get(position + 3));
                            position += 4;
                        }
                        break;
                    case 268435456:
                        while (position < limit) {
                            // Writes each two-byte sample with its bytes swapped.
                            output.put(inputBuffer.get(position + 1));
                            output.put(inputBuffer.get(position));
                            position += 2;
                        }
                        break;
                    case 1342177280:
                        while (position < limit) {
                            // Writes offsets 1 and then 0 of each three-byte sample, the reverse
                            // of their stored order, and skips offset 2. The float branch treats
                            // offset 0 as the most significant byte here.
                            output.put(inputBuffer.get(position + 1));
                            output.put(inputBuffer.get(position));
                            position += 3;
                        }
                        break;
                    case 1610612736:
                        while (position < limit) {
                            // As above with a four-byte stride: offsets 0 and 1 are kept and
                            // swapped, and offsets 2 and 3 are skipped.
                            output.put(inputBuffer.get(position + 1));
                            output.put(inputBuffer.get(position));
                            position += 4;
                        }
                        break;
                    case 1879048192:
                        while (position < limit) {
                            // Double samples use the same clamp and scale; getDouble reads them in
                            // the input buffer's byte order.
                            double sample = inputBuffer.getDouble(position);
                            String tag = PcmFormats.TAG;
                            int clamped = (int) (Math.min(1.0d, Math.max(-1.0d, sample)) * 32767.0d);
                            output.put((byte) (clamped & 255));
                            output.put((byte) ((clamped >> 8) & 255));
                            position += 8;
                        }
                        break;
                    case 1895825408:
                        while (position < limit) {
                            // Reverses the four bytes before reading them as a float, so this case
                            // reads samples stored in the opposite order to the input buffer's
                            // own.
                            float sample = Float.intBitsToFloat(Integer.reverseBytes(inputBuffer.getInt(position)));
                            String tag = PcmFormats.TAG;
                            int clamped = (int) (Math.min(1.0f, Math.max(-1.0f, sample)) * 32767.0f);
                            output.put((byte) (clamped & 255));
                            output.put((byte) ((clamped >> 8) & 255));
                            position += 4;
                        }
                        break;
                    case 1912602624:
                        while (position < limit) {
                            // Same reversal, applied to eight-byte doubles.
                            double sample = Double.longBitsToDouble(Long.reverseBytes(inputBuffer.getLong(position)));
                            int clamped = (int) (Math.min(1.0d, Math.max(-1.0d, sample)) * 32767.0d);
                            output.put((byte) (clamped & 255));
                            output.put((byte) ((clamped >> 8) & 255));
                            position += 8;
                        }
                        break;
                    default:
                        ErrorReporter.illegalState();
                        return;
                }
                ((Buffer) inputBuffer).position(inputBuffer.limit());
                ((Buffer) output).flip();
                break;
            }
            default: {
                int position = inputBuffer.position();
                int limit = inputBuffer.limit();
                // This branch always produces four bytes per sample. Two-byte input doubles size,
                // one-byte input quadruples it, three-byte input scales it by 4/3 and eight-byte
                // input halves it.
                int size = limit - position;
                switch (inputFormat.c) {
                    case 2:
                        size = size + size;
                        break;
                    case 3:
                        size *= 4;
                        break;
                    case 21:
                        size = (size / 3) * 4;
                        break;
                    case 22:
                        break;
                    case 268435456:
                        size += size;
                        break;
                    case 1342177280:
                        size = (size / 3) * 4;
                        break;
                    case 1610612736:
                        break;
                    case 1879048192:
                        size /= 2;
                        break;
                    case 1895825408:
                        break;
                    case 1912602624:
                        size /= 2;
                        break;
                    default:
                        ErrorReporter.illegalState();
                        return;
                }
                ByteBuffer output = allocate(size);
                switch (inputFormat.c) {
                    case 2:
                        while (position < limit) {
                            // Shifts each 16-bit sample into the top of an int before scaling, so
                            // the short range maps onto about [-1, 1]. For example, 16384 becomes
                            // 1 << 30, about 0.5.
                            putNormalizedInt(inputBuffer.getShort(position) << 16, output);
                            position += 2;
                        }
                        break;
                    case 3:
                        while (position < limit) {
                            // Recentres the unsigned byte by 128 and shifts it into the top byte,
                            // so 255 becomes 127 << 24, about 0.99.
                            putNormalizedInt(((inputBuffer.get(position) & 255) - 128) << 24, output);
                            position++;
                        }
                        break;
                    case 21:
                        while (position < limit) {
                            // Assembles a three-byte sample with its low byte at position into the
                            // top 24 bits. Only the top byte is left unmasked, so its sign carries
                            // into the int.
                            putNormalizedInt((inputBuffer.get(position + 2) << 24) | ((inputBuffer.get(position + 1) & 255) << 16) | ((inputBuffer.get(position) & 255) << 8), output);
                            position += 3;
                        }
                        break;
                    case 22:
                        while (position < limit) {
                            // Four-byte integer samples already span the int range and are scaled
                            // directly.
                            putNormalizedInt(inputBuffer.getInt(position), output);
                            position += 4;
                        }
                        break;
                    case 268435456:
                        while (position < limit) {
                            // Byte-swapped two-byte samples are reversed first and then handled
                            // like case 2.
                            putNormalizedInt(Short.reverseBytes(inputBuffer.getShort(position)) << 16, output);
                            position += 2;
                        }
                        break;
                    case 1342177280:
                        while (position < limit) {
                            // Same as case 21 with the byte order reversed: position holds the
                            // signed top byte.
                            putNormalizedInt((inputBuffer.get(position) << 24) | ((inputBuffer.get(position + 1) & 255) << 16) | ((inputBuffer.get(position + 2) & 255) << 8), output);
                            position += 3;
                        }
                        break;
                    case 1610612736:
                        while (position < limit) {
                            // Byte-swapped four-byte integers are reversed and then scaled like
                            // case 22.
                            putNormalizedInt(Integer.reverseBytes(inputBuffer.getInt(position)), output);
                            position += 4;
                        }
                        break;
                    case 1879048192:
                        while (position < limit) {
                            // Doubles are narrowed to float with no clamping in this branch.
                            output.putFloat((float) inputBuffer.getDouble(position));
                            position += 8;
                        }
                        break;
                    case 1895825408:
                        while (position < limit) {
                            // Byte-reversed floats here, and doubles in the next case, are
                            // restored before writing; the doubles are also narrowed to float.
                            output.putFloat(Float.intBitsToFloat(Integer.reverseBytes(inputBuffer.getInt(position))));
                            position += 4;
                        }
                        break;
                    case 1912602624:
                        while (position < limit) {
                            output.putFloat((float) Double.longBitsToDouble(Long.reverseBytes(inputBuffer.getLong(position))));
                            position += 8;
                        }
                        break;
                    default:
                        ErrorReporter.illegalState();
                        return;
                }
                ((Buffer) inputBuffer).position(inputBuffer.limit());
                ((Buffer) output).flip();
                break;
            }
        }
    }

    @Override
    public final gx6 negotiateFormat(gx6 format) throws InvalidValueException {
        // Returns gx6.e when the input already has the target encoding, which is 2 for mode 0 and
        // 4 otherwise. Otherwise it returns a new gx6 carrying the input's a and b with the target
        // encoding. Unsupported encodings throw InvalidValueException.
        int encoding = format.c;
        byte mode = this.mode;
        if (mode == 0) {
            if (PcmFormats.isSupportedEncoding(encoding)) {
                return encoding != 2 ? new gx6(format.a, format.b, 2) : gx6.e;
            }
            throw new InvalidValueException("Unhandled input format:", format);
        }
        if (PcmFormats.isSupportedEncoding(encoding)) {
            return encoding != 4 ? new gx6(format.a, format.b, 4) : gx6.e;
        }
        throw new InvalidValueException("Unhandled input format:", format);
    }
}
