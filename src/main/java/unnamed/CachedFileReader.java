/*
 * Reads sourceFile into memory on first use, keeps the bytes in cachedBytes, and hands each caller
 * a copy. Reading grows the buffer chunk by chunk and joins the chunks at end of stream. A failed
 * read caches nothing, so the next call tries again.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedFileReader {
    public byte[] cachedBytes;
    public final ConfigSource options;
    public final File primaryFile;
    public final File backupFile;

    public final File sourceFile;

    public CachedFileReader(ConfigSource configSource, File primaryFile, File sourceFile, File backupFile) {
        this.options = configSource;
        this.primaryFile = primaryFile;
        this.backupFile = backupFile;
        this.sourceFile = sourceFile;
    }

    /**
     * Returns null if the file can't be opened or read; otherwise it returns a copy, so callers
     * can't alter the cache.
     */
    public final byte[] readAllBytes() {
        byte[] bytes = this.cachedBytes;
        if (bytes == null) {
            File file = this.sourceFile;
            FileInputStream fileInputStream = null;
            try {
                try {
                    fileInputStream = io.sentry.config.a.c(file, new FileInputStream(file));
                    ByteSlice empty = ByteSequence.EMPTY;
                    ArrayList chunks = new ArrayList<>();
                    // Read in chunks that double in size up to 8 KiB
                    int chunkSize = 256;
                    // Chunks go 256, 512, 1024 and so on, up to 8192 bytes. A 1000-byte file fills
                    // 256 and 512, gets 232 bytes of a 1024 chunk, and then an empty read ends the
                    // loop.
                    while (true) {
                        byte[] buffer = new byte[chunkSize];
                        int filled;
                        int read;
                        // Loops because one read may return fewer bytes than asked, and stops at
                        // end of stream.
                        for (filled = 0; filled < chunkSize; filled += read) {
                            read = fileInputStream.read(buffer, filled, chunkSize - filled);
                            if (read == -1) {
                                break;
                            }
                        }
                        ByteSlice chunk;
                        if (filled == 0) {
                            chunk = null;
                        } else {
                            chunk = ByteSequence.copyOf(buffer, 0, filled);
                        }
                        if (chunk == null) {
                            bytes = ByteSequence.concat(chunks).toBytes();
                            break;
                        }
                        chunks.add(chunk);
                        chunkSize = Math.min(chunkSize + chunkSize, 8192);
                    }
                } finally {
                    StreamUtils.closeQuietly(fileInputStream);
                }
            } catch (IOException e) {
                // Any IOException, including a missing file, gives null. The null is stored, so
                // the next call reads again.
                bytes = null;
            }
            this.cachedBytes = bytes;
        }
        if (bytes != null) {
            return Arrays.copyOf(bytes, bytes.length);
        }
        return null;
    }
}
