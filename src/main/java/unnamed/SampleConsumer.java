/*
 * Receives sample data read from an input, sample metadata and committed timestamps.
 */
package unnamed;

import java.io.IOException;

public interface SampleConsumer {

    void writeSample(int bytesAppended, long sampleTimeUs);

    boolean tryReadSample(ReadableInput input, long length) throws IOException;

    void commitTimestamp(long seekTimeUs);

}
