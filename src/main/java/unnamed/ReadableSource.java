/*
 * Closeable byte source that reads into a DataBuffer and exposes its timeout policy.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    TimeoutPolicy timeout();
}
