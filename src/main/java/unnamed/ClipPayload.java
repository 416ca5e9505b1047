/*
 * Read-only view of clip content: its ClipData, ContentInfo, flags and source.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipPayload {
	ClipData getClip();

	ContentInfo getContentInfo();

	int getFlags();

	int getSource();
}
