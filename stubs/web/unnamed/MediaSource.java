/* Stand-in for a media format (ExoPlayer's Format) of the ExoPlayer copy inside the ads SDK: the sample MIME type and its initialization data. */
package unnamed;

import java.util.List;

public final class MediaSource {
    public final String mimeType;
    public final List initData;

    public MediaSource(String mimeType, List initData) {
        this.mimeType = mimeType;
        this.initData = initData;
    }
}
