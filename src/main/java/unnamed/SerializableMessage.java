/*
 * Serializes a message either into an exact-size byte array or through a buffered stream. Both
 * paths ask for the serialized size first and then hand a coded output to writeTo. Subclasses must
 * also be DataSource, because both methods cast this to it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SerializableMessage
{
    protected transient int cachedSize;

    public final byte[] toByteArray() {
        try {
            int size = ((DataSource) this).getSerializedSize(null);
            // A size of 0 returns the shared EMPTY array without allocating.
            if (size == 0) return EmptyBytes.EMPTY;
            byte[] buffer = new byte[size];
            ByteOutput output = new ByteArrayCodedOutput(buffer, size);
            ((DataSource) this).writeTo(output);
            output.checkNoSpaceLeft();
            return buffer;
        } catch (IOException exception) {
            String sourceName = this.getClass().getName();
            int nameLength = sourceName.length();
            // The 72 is the length of the four fixed text pieces (12 + 6 + 10 + 44 characters), so
            // the builder never grows.
            StringBuilder stringBuilder = new StringBuilder(nameLength + 72);
            ExceptionHelper.appendAll(stringBuilder, "Serializing ", sourceName, " to a ", "byte array");
            ErrorLogger.report(stringBuilder.append(" threw an IOException (should never happen).").toString(), exception);
            // The error is reported rather than rethrown, so callers get null.
            return null;
        }
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        DataSource dataSource = (DataSource) this;
        int messageSize = dataSource.getSerializedSize(null);
        // The buffer is capped at 4096 bytes: a 100-byte message gets a 100-byte buffer, and a
        // 10000-byte one gets 4096.
        int bufferSize = messageSize > 4096 ? 4096 : messageSize;
        ByteOutput output = new StreamCodedOutput(outputStream, bufferSize);
        dataSource.writeTo(output);
        if (((StreamCodedOutput) output).position > 0) {
            ((StreamCodedOutput) output).flushBuffer();
        }
    }

    public abstract int getSerializedSize(SizeVisitor sizeVisitor);
}
