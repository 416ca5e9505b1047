/*
 * Shared download listener that ignores every download start; its callback only reads a constant
 * and discards it.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {

    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int versionCode = SdkConstants.VERSION_CODE;
    }
}
