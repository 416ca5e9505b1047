package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

/**
 * Stand-in for firebase-messaging's ImageDownload (package-private in firebase-messaging): the
 * download of a notification's image (at most 1 MiB), its running future and the task that
 * gives the bitmap.
 */
public final class ImageDownload implements java.io.Closeable {
    private static final int MAX_IMAGE_SIZE_BYTES = 1024 * 1024;

    public final URL url;
    public volatile Future future;
    public Task task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Downloads and decodes the image; fails when it is larger than 1 MiB or not an image. */
    public Bitmap blockingDownload() throws IOException {
        URLConnection connection = url.openConnection();
        if (connection.getContentLength() > MAX_IMAGE_SIZE_BYTES) {
            throw new IOException("Content-Length exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
        }
        byte[] bytes;
        try (InputStream input = connection.getInputStream()) {
            bytes = input.readNBytes(MAX_IMAGE_SIZE_BYTES + 1);
        }
        if (bytes.length > MAX_IMAGE_SIZE_BYTES) {
            throw new IOException("Image exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    /** The download as a task: it completes the source with the bitmap or the failure. */
    public Runnable downloadInto(com.google.android.gms.tasks.TaskCompletionSource source) {
        return () -> {
            try {
                source.setResult(blockingDownload());
            } catch (Exception e) {
                source.setException(e);
            }
        };
    }

    @Override
    public void close() {
        Future running = future;
        if (running != null) {
            running.cancel(true);
        }
    }
}
