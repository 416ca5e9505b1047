package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/** Stands in for Room's multi-process file lock: an exclusive lock on "<database>.lck", held through channel until it is closed. */
public class FileLock {
    public final File lockFile;
    public FileChannel channel;

    public FileLock(String databasePath) {
        this.lockFile = new File(databasePath + ".lck");
    }

    public void lock() throws IOException {
        File parent = lockFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        channel = new RandomAccessFile(lockFile, "rw").getChannel();
        channel.lock();
    }
}
